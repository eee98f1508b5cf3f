/*
 * Holds one installed app's label, package name, icon and system flag. All four are set in the
 * constructor and only read afterwards; PerAppProxyActivity builds one for each ApplicationInfo.
 */
package com.oblavel.bitbak2024.app.v2ray.dto;

import android.graphics.drawable.Drawable;

/** An installed app in the per-app proxy list, as PackageManager gives it. */
public class AppInfo {
    private final String appName;
    private final String packageName;
    private final Drawable appIcon;
    /**
     * True when FLAG_SYSTEM is set in the app's flags, as PerAppProxyActivity computes it.
     */
    private final boolean systemApp;

    public AppInfo(String appName, String packageName, Drawable appIcon, boolean systemApp) {
        this.appName = appName;
        this.packageName = packageName;
        this.appIcon = appIcon;
        this.systemApp = systemApp;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public boolean isSystemApp() {
        return systemApp;
    }
}
