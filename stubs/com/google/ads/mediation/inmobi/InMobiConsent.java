// Stand-in for the InMobi mediation adapter (com.google.ads.mediation:inmobi): keeps the GDPR consent object.
package com.google.ads.mediation.inmobi;

import org.json.JSONObject;

public class InMobiConsent {
    public static JSONObject consent;

    public static void updateGDPRConsent(JSONObject value) { consent = value; }
}
