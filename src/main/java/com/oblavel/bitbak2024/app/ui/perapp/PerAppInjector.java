/*
 * The hook that Hilt_PerAppProxyActivity calls on its activity component before onCreate.
 */
package com.oblavel.bitbak2024.app.ui.perapp;

/** Injects its screen through the activity component. */
public interface PerAppInjector {
    void injectPerApp();
}
