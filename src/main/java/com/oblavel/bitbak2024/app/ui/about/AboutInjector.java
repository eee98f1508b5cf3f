/*
 * Hilt_AboutActivity casts its component to this and calls it before super.onCreate.
 */
package com.oblavel.bitbak2024.app.ui.about;

/** Injects its screen through the activity component. */
public interface AboutInjector {
    void injectAbout();
}
