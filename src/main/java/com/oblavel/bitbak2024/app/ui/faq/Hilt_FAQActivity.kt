/*
 * Injects FAQActivity in onCreate through its activity component before super.onCreate runs, so
 * all later setup sees injected members.
 */
package com.oblavel.bitbak2024.app.ui.faq

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import generated.ComponentManagerHolder

/** FAQActivity's injected base: injects it through its activity component. */
abstract class Hilt_FAQActivity : AppCompatActivity(), ComponentManagerHolder {
    private val componentManager = ActivityComponentManager(this)

    override fun component(): Any = componentManager.component

    /**
     * Throws ClassCastException if the component does not implement FaqInjector.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (component() as FaqInjector).injectFaq()
        super.onCreate(savedInstanceState)
    }
}
