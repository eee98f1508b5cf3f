/*
 * Declares the hook that injects the settings screen through its activity component.
 */
package com.oblavel.bitbak2024.app.ui.setting;

/** Injects its screen through the activity component. */
public interface SettingInjector {
    void injectSetting();
}
