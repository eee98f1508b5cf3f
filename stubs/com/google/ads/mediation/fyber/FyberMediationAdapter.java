// Stand-in for the Fyber mediation adapter (com.google.ads.mediation:fyber): the adapter class that keys its extras.
package com.google.ads.mediation.fyber;

public class FyberMediationAdapter {
}
