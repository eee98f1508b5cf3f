/*
 * Hilt_DisConnectingActivity casts its component to this and calls it before super.onCreate.
 */
package com.oblavel.bitbak2024.app.ui;

/** Injects its screen through the activity component. */
public interface DisConnectingInjector {
    void injectDisConnecting();
}
