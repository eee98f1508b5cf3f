// Stand-in for the InMobi mediation adapter (com.google.ads.mediation:inmobi): the adapter class that keys its extras.
package com.google.ads.mediation.inmobi;

public class InMobiAdapter {
}
