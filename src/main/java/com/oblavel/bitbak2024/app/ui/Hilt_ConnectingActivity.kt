/*
 * Injects in onCreate before super.onCreate, so AppCompatActivity's setup and everything after it
 * see injected members. View models are created through FactoryRegistry.
 */
package com.oblavel.bitbak2024.app.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.ActivityComponentManager
import generated.ComponentManagerHolder
import viewmodel.FactoryRegistry

/** ConnectingActivity's injected base: injects it through its activity component and gives `by viewModels()` the graph's factory. */
abstract class Hilt_ConnectingActivity : AppCompatActivity(), ComponentManagerHolder {
    /**
     * Bound to this activity at construction; it supplies the activity component.
     */
    private val componentManager = ActivityComponentManager(this)

    override fun component(): Any = componentManager.component

    /**
     * Throws ClassCastException if the component does not implement ConnectingInjector.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (component() as ConnectingInjector).injectConnecting()
        super.onCreate(savedInstanceState)
    }

    /**
     * Recomputed on every read, handing FactoryRegistry this activity and the superclass default
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FactoryRegistry.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
