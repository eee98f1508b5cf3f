// Stand-in for the ironSource SDK (com.ironsource.sdk:mediationsdk): keeps consent and meta data; pause and resume do nothing.
package com.ironsource.mediationsdk;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class IronSource {
    public static boolean consent;
    public static final Map<String, String> metaData = new HashMap<>();

    public static void setConsent(boolean value) { consent = value; }

    public static void setMetaData(String key, String value) { metaData.put(key, value); }

    public static void onPause(Activity activity) {}

    public static void onResume(Activity activity) {}
}
