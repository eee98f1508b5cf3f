// Stand-in for the AppLovin SDK privacy settings (com.applovin:applovin-sdk): keeps the values set.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static boolean hasUserConsent, ageRestrictedUser, doNotSell;

    public static void setHasUserConsent(boolean value, Context context) { hasUserConsent = value; }

    public static void setIsAgeRestrictedUser(boolean value, Context context) { ageRestrictedUser = value; }

    public static void setDoNotSell(boolean value, Context context) { doNotSell = value; }
}
