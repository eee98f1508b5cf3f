/*
 * Injects PerAppProxyActivity before its own setup runs: onCreate casts the activity component to
 * PerAppInjector and calls the hook ahead of super.onCreate.
 */
package com.oblavel.bitbak2024.app.ui.perapp

import android.os.Bundle
import com.oblavel.bitbak2024.app.base.BaseActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import generated.ComponentManagerHolder

/** PerAppProxyActivity's injected base: injects it through its activity component. */
abstract class Hilt_PerAppProxyActivity : BaseActivity(), ComponentManagerHolder {
    private val componentManager = ActivityComponentManager(this)

    override fun component(): Any = componentManager.component

    override fun onCreate(savedInstanceState: Bundle?) {
        (component() as PerAppInjector).injectPerApp()
        // Runs after injection, so the subclass's onCreate already sees its injected fields.
        super.onCreate(savedInstanceState)
    }
}
