// Stand-in for the AppLovin mediation adapter (com.google.ads.mediation:applovin): the adapter class that keys its extras.
package com.applovin.mediation;

public class ApplovinAdapter {
}
