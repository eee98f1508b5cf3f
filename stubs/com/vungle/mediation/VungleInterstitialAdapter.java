// Stand-in for the Vungle mediation adapter (com.google.ads.mediation:vungle): the adapter class that keys its extras.
package com.vungle.mediation;

public class VungleInterstitialAdapter {
}
