/*
 * Supplies the activity-level component. Each of its ten screen inject methods has an empty body,
 * so calling one changes nothing. getFactorySource pairs a class-keyed map of three view-model
 * classes with a new ViewModelComponentBuilder that shares this component's singleton and retained
 * parents. viewComponentBuilder hands out view-level builders tied to the same parents and to this
 * component.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import com.oblavel.bitbak2024.app.ui.home.MainViewModel;
import com.oblavel.bitbak2024.app.ui.servers.ServerViewModel;
import com.oblavel.bitbak2024.app.ui.splash.SplashViewModel;

import builders.ViewBuilder;
import providers.ClassKeyMap;
import viewmodel.FactoryRegistry;
import viewmodel.FactorySources;

/** Реализация {@link ActivityComponent}. */
final class ActivityComponentImpl extends ActivityComponent {

    private final SingletonComponentImpl application;
    private final ActivityRetainedComponentImpl activityRetained;

    ActivityComponentImpl(
            SingletonComponentImpl application,
            ActivityRetainedComponentImpl activityRetained) {
        this.application = application;
        this.activityRetained = activityRetained;
    }

    /**
     * Empty, like the nine other inject methods below.
     */
    @Override
    public final void injectSplash() {}
    @Override
    public final void injectSetting() {}

    @Override
    public final void injectPerApp() {}

    @Override
    public final void injectFaq() {}

    @Override
    public final void injectHome() {}

    @Override
    public final void injectConnecting() {}
    @Override
    public final void injectAbout() {}
    @Override
    public final void injectPrivacy() {}

    @Override
    public final void injectDisConnecting() {}
    @Override
    public final void injectServers() {}

    /**
     * Each call builds a fresh key map and a fresh ViewModelComponentBuilder. Every value in the
     * map is Boolean.TRUE, so the map records only which view-model classes are keyed:
     * MainViewModel, ServerViewModel and SplashViewModel.
     */
    @Override
    public final FactoryRegistry.FactorySource getFactorySource() {
        return FactorySources.create(
                ClassKeyMap.of(
                        ImmutableMap.of(
                                MainViewModel.class, Boolean.TRUE,
                                ServerViewModel.class, Boolean.TRUE,
                                SplashViewModel.class, Boolean.TRUE
                        )),
                new ViewModelComponentBuilder(application, activityRetained));
    }

    @Override
    public final ViewBuilder viewComponentBuilder() {
        // Each call returns a new builder, and it is linked to this activity component.
        return new ViewComponentBuilder(application, activityRetained, this);
    }

}
