// Stand-in for the Vungle SDK (com.vungle:vungle-ads): keeps the privacy values set.
package com.vungle.ads;

public class VunglePrivacySettings {
    public static boolean gdprStatus, ccpaStatus;
    public static String gdprMessageVersion;

    public static void setGDPRStatus(boolean value, String messageVersion) { gdprStatus = value; gdprMessageVersion = messageVersion; }

    public static void setCCPAStatus(boolean value) { ccpaStatus = value; }
}
