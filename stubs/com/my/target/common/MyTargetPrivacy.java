// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk): keeps the privacy values set.
package com.my.target.common;

public class MyTargetPrivacy {
    public static boolean userConsent, userAgeRestricted, ccpaUserConsent;

    public static void setUserConsent(boolean value) { userConsent = value; }

    public static void setUserAgeRestricted(boolean value) { userAgeRestricted = value; }

    public static void setCcpaUserConsent(boolean value) { ccpaUserConsent = value; }
}
