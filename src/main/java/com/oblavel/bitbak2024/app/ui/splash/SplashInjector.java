/*
 * The hook that Hilt_SplashActivity calls on its activity component before onCreate.
 */
package com.oblavel.bitbak2024.app.ui.splash;

/** Injects its screen through the activity component. */
public interface SplashInjector {
    void injectSplash();
}
