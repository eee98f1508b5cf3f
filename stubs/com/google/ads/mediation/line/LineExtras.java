// Stand-in for the LINE mediation adapter (com.google.ads.mediation:line): network extras for the ad request.
package com.google.ads.mediation.line;

import android.os.Bundle;

public class LineExtras {
    private final boolean enableAdSound;

    public LineExtras(boolean enableAdSound) { this.enableAdSound = enableAdSound; }

    public Bundle build() {
        Bundle extras = new Bundle();
        extras.putBoolean("enable_ad_sound", enableAdSound);
        return extras;
    }
}
