/*
 * The hook that Hilt_PrivacyActivity calls on its activity component before onCreate.
 */
package com.oblavel.bitbak2024.app.ui.privacy;

/** Injects its screen through the activity component. */
public interface PrivacyInjector {
    void injectPrivacy();
}
