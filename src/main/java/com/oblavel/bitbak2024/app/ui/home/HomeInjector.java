/*
 * Hilt_MainActivity casts its component to this and calls it before super.onCreate.
 */
package com.oblavel.bitbak2024.app.ui.home;

/** Injects its screen through the activity component. */
public interface HomeInjector {
    void injectHome();
}
