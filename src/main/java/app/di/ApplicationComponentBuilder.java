package app.di;

import com.oblavel.bitbak2024.data.remote.di.ApiModule;

import checks.BuilderChecks;
import logging.ErrorLogger;
import modules.ContextModule;

/** Строит компонент приложения {@link SingletonComponent}. */
public final class ApplicationComponentBuilder {

    private ContextModule contextModule;
    private ApiModule apiModule;
    private ErrorLogger errorLogger;

    ApplicationComponentBuilder() {
    }

    /**
     * Required. build() fails unless this was set.
     */
    public void setContextModule(ContextModule contextModule) {
        this.contextModule = contextModule;
    }

    /** Возвращает новый {@link SingletonComponent}; недостающие модули создаются по умолчанию. */
    public SingletonComponent build() {
        // apiModule and errorLogger have no setters, so the first build() creates them and later
        // builds reuse the same instances.
        if (apiModule == null) {
            this.apiModule = new ApiModule();
        }
        BuilderChecks.requireSet(ContextModule.class, contextModule);
        if (errorLogger == null) {
            this.errorLogger = new ErrorLogger(0);
        }
        return new SingletonComponentImpl(
                apiModule, contextModule, errorLogger);
    }
}
