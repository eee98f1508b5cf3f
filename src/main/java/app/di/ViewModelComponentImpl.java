/*
 * Holds one provider for each of three view models and exposes them as a class-keyed map.
 * initialize gives each provider a fixed id. On every get() call, a provider builds a new view
 * model from the singleton component's context module and use-case providers. The assisted map is
 * always empty.
 */
package app.di;

import com.oblavel.bitbak2024.app.ui.home.MainViewModel;
import com.oblavel.bitbak2024.app.ui.servers.ServerViewModel;
import com.oblavel.bitbak2024.app.ui.splash.SplashViewModel;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import modules.ContextModuleProvision;
import providers.ClassKeyMap;
import providers.InstanceProvider;

/** Реализация {@link ViewModelComponent}. */
final class ViewModelComponentImpl
        extends ViewModelComponent {

    private InstanceProvider<MainViewModel> mainViewModelProvider;

    private InstanceProvider<ServerViewModel> serverViewModelProvider;

    private InstanceProvider<SplashViewModel> splashViewModelProvider;

    ViewModelComponentImpl(
            SingletonComponentImpl application,
            ActivityRetainedComponentImpl activityRetained) {
        initialize(application);
    }

    @SuppressWarnings("unchecked")
    private void initialize(SingletonComponentImpl application) {
        // These ids must match the cases in SwitchingProvider.get(): 0 builds MainViewModel, 1
        // builds ServerViewModel and 2 builds SplashViewModel. A mismatched id would return an
        // object of the wrong type, which fails when the caller uses it.
        this.mainViewModelProvider = new SwitchingProvider<>(application, 0);
        this.serverViewModelProvider = new SwitchingProvider<>(application, 1);
        this.splashViewModelProvider = new SwitchingProvider<>(application, 2);
    }

    @Override
    public final ClassKeyMap getViewModelMap() {
        // Each call builds a new immutable map but reuses the same three provider objects.
        return ClassKeyMap.of(ImmutableMap.of(MainViewModel.class, mainViewModelProvider, ServerViewModel.class, serverViewModelProvider, SplashViewModel.class, splashViewModelProvider));
    }

    @Override
    public final Map<Class<?>, Object> getAssistedViewModelMap() {
        // No view model is registered for assisted creation, so every call returns an empty map.
        return ImmutableMap.of();
    }

    /**
     * One provider class serves all three view models and picks which one to construct by its id.
     */
    private static final class SwitchingProvider<T> implements InstanceProvider<T> {

        private final SingletonComponentImpl application;
        private final int id;
        SwitchingProvider(SingletonComponentImpl application, int id) {
            this.application = application;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (id) {
    // For example, id 0 passes the context and then five use cases to the constructor, in this
    // order: operators list, connection, session, preferences, status.
    case 0: return (T) new MainViewModel(ContextModuleProvision.provide(application.contextModule), application.getOperatorsListUseCaseProvider.get(), application.connectionUseCaseProvider.get(), application.sessionUseCaseProvider.get(), application.preferencesUseCaseProvider.get(), application.statusUseCaseProvider.get());
    case 1: return (T) new ServerViewModel(ContextModuleProvision.provide(application.contextModule), application.getOperatorsListUseCaseProvider.get());
    case 2: return (T) new SplashViewModel(ContextModuleProvision.provide(application.contextModule), application.configUseCaseProvider.get(), application.updateUseCaseProvider.get(), application.sessionUseCaseProvider.get(), application.preferencesUseCaseProvider.get());
  // Reached only with an id outside 0 to 2, which initialize() never passes.
  default: throw new AssertionError(id);
            }
        }
    }
}
