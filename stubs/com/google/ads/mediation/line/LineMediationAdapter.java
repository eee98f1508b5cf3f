// Stand-in for the LINE mediation adapter (com.google.ads.mediation:line): the adapter class that keys its extras.
package com.google.ads.mediation.line;

public class LineMediationAdapter {
}
