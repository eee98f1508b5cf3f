/*
 * Declares the activity-level component as an abstract class with no members of its own. It joins
 * the per-screen injector interfaces with the activity-scope contract, the view-model factory
 * entry point and the view component builder entry point. ActivityComponentImpl is a concrete
 * subclass, so it supplies the method bodies these interfaces require.
 */
package app.di;

import com.oblavel.bitbak2024.app.ui.ConnectingInjector;
import com.oblavel.bitbak2024.app.ui.DisConnectingInjector;
import com.oblavel.bitbak2024.app.ui.about.AboutInjector;
import com.oblavel.bitbak2024.app.ui.faq.FaqInjector;
import com.oblavel.bitbak2024.app.ui.home.HomeInjector;
import com.oblavel.bitbak2024.app.ui.perapp.PerAppInjector;
import com.oblavel.bitbak2024.app.ui.privacy.PrivacyInjector;
import com.oblavel.bitbak2024.app.ui.servers.ServersInjector;
import com.oblavel.bitbak2024.app.ui.setting.SettingInjector;
import com.oblavel.bitbak2024.app.ui.splash.SplashInjector;

import components.ActivityScopeComponent;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import generated.ComponentMarker;
import viewmodel.FactoryRegistry;

public abstract class ActivityComponent implements ConnectingInjector, DisConnectingInjector, AboutInjector, FaqInjector, HomeInjector, PerAppInjector, PrivacyInjector, ServersInjector, SettingInjector,
        SplashInjector, ActivityScopeComponent, FactoryRegistry.ActivityFactoryEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, ComponentMarker {
}
