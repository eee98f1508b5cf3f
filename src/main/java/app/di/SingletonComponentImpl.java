/*
 * Builds the application's dependency graph by hand. The constructor wraps the construction of
 * each use case in a MemoizedProvider, and the four API-backed use cases all draw their ApiService
 * from one shared api provider. The ContextModule is kept so ViewComponentImpl can fetch the app
 * Context for fonts. Each retained component builder handed out holds this component as its
 * parent.
 */
package app.di;

import com.oblavel.bitbak2024.data.remote.ApiService;
import com.oblavel.bitbak2024.data.remote.di.ApiModule;

import builders.RetainedBuilder;
import domain.ConfigUseCase;
import domain.ConnectionUseCase;
import domain.GetOperatorsListUseCase;
import domain.PreferencesUseCase;
import domain.SessionUseCase;
import domain.StatusUseCase;
import domain.UpdateUseCase;
import logging.ErrorLogger;
import modules.ContextModule;
import modules.ContextModuleProvision;
import providers.InstanceProvider;
import providers.MemoizedProvider;

/** The app component: the API service and the use cases, each built once on first use. */
final class SingletonComponentImpl extends SingletonComponent {

    /**
     * Package-visible because ViewComponentImpl reads it to get the Context for typeface lookup.
     */
    final ContextModule contextModule;
    final InstanceProvider<GetOperatorsListUseCase> getOperatorsListUseCaseProvider;
    final InstanceProvider<ConnectionUseCase> connectionUseCaseProvider;
    final InstanceProvider<SessionUseCase> sessionUseCaseProvider;
    final InstanceProvider<PreferencesUseCase> preferencesUseCaseProvider;
    final InstanceProvider<StatusUseCase> statusUseCaseProvider;
    final InstanceProvider<ConfigUseCase> configUseCaseProvider;
    final InstanceProvider<UpdateUseCase> updateUseCaseProvider;

    SingletonComponentImpl(ApiModule apiModule, ContextModule contextModule, ErrorLogger errorLogger) {
        this.contextModule = contextModule;
        // Only this provider calls apiModule, passing it the Context from contextModule. The
        // GetOperatorsList, Session, Config and Update use cases share whatever ApiService it
        // returns.
        InstanceProvider<ApiService> api = MemoizedProvider.wrap(
                () -> apiModule.provideApiService(ContextModuleProvision.provide(contextModule)));
        this.getOperatorsListUseCaseProvider = MemoizedProvider.wrap(() -> new GetOperatorsListUseCase(api.get()));
        // The Connection, Preferences and Status use cases take no arguments and are built without
        // the api provider.
        this.connectionUseCaseProvider = MemoizedProvider.wrap(ConnectionUseCase::new);
        this.sessionUseCaseProvider = MemoizedProvider.wrap(() -> new SessionUseCase(api.get()));
        this.preferencesUseCaseProvider = MemoizedProvider.wrap(PreferencesUseCase::new);
        this.statusUseCaseProvider = MemoizedProvider.wrap(StatusUseCase::new);
        this.configUseCaseProvider = MemoizedProvider.wrap(() -> new ConfigUseCase(api.get()));
        this.updateUseCaseProvider = MemoizedProvider.wrap(() -> new UpdateUseCase(api.get()));
    }

    /** App has no injected fields. */
    @Override
    public final void injectApp() {
    }

    @Override
    public final RetainedBuilder retainedComponentBuilder() {
        // Each call returns a new builder bound to this component.
        return new ActivityRetainedComponentBuilder(this);
    }
}
