// Stand-in for the Mintegral SDK (com.mbridge.msdk): the consent calls the app makes; it keeps the values.
package com.mbridge.msdk;

import android.content.Context;

public class MBridgeSDK {
    public int consentStatus = -1;
    public boolean doNotTrack;

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }

    public void setDoNotTrackStatus(boolean doNotTrack) {
        this.doNotTrack = doNotTrack;
    }
}
