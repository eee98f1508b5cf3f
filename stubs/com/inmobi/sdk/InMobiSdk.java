// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads): the consent key.
package com.inmobi.sdk;

public class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";

    // A deferred init callback, called by app/dispatch2 as c.
    public static void c(SdkInitializationListener listener, String error) {}
}
