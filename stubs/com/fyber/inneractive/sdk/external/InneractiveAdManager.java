// Stand-in for the Fyber Marketplace SDK (com.fyber:marketplace-sdk): keeps the privacy values set.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static boolean gdprConsent;
    public static String gdprConsentString, usPrivacyString;

    public static void setGdprConsent(boolean value) { gdprConsent = value; }

    public static void setGdprConsentString(String value) { gdprConsentString = value; }

    public static void setUSPrivacyString(String value) { usPrivacyString = value; }
}
