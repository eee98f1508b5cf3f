package app.di;

import com.oblavel.bitbak2024.data.remote.di.ApiModule;

import checks.BuilderChecks;
import logging.ErrorLogger;
import modules.ContextModule;

/** Строит компонент приложения {@link FragmentComponent}. */
public final class ApplicationComponentBuilder {

    private ContextModule authModule;
    private ApiModule apiModule;
    private ErrorLogger appModule;

    ApplicationComponentBuilder() {
    }

    /**
     * Required. build() fails unless this was set.
     */
    public void setAuthModule(ContextModule authModule) {
        this.authModule = authModule;
    }

    /** Возвращает новый {@link FragmentComponent}; недостающие модули создаются по умолчанию. */
    public FragmentComponent build() {
        // apiModule and appModule have no setters, so the first build() creates them and later
        // builds reuse the same instances.
        if (apiModule == null) {
            this.apiModule = new ApiModule();
        }
        BuilderChecks.requireSet(ContextModule.class, authModule);
        if (appModule == null) {
            this.appModule = new ErrorLogger(0);
        }
        return new SingletonComponentImpl(
                apiModule, authModule, appModule);
    }
}
