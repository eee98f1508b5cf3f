/*
 * Hilt_FAQActivity casts its component to this and calls it before super.onCreate.
 */
package com.oblavel.bitbak2024.app.ui.faq;

/** Injects its screen through the activity component. */
public interface FaqInjector {
    void injectFaq();
}
