/*
 * Adapts a ComponentActivity to a no-argument function, so code that expects a factory lambda
 * reads the activity's default factory on every invoke.
 */
package com.oblavel.bitbak2024.app.ui.home

import androidx.activity.ComponentActivity

/**
 * Supplies the activity's default ViewModel factory.
 */
class DefaultFactoryProvider(
    private val activity: ComponentActivity,
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
