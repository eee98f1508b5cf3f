/*
 * Base application class that owns the singleton component and injects the app once. Its
 * ApplicationComponentManager is given a supplier that builds the component with a ContextModule
 * wrapping this application. component() returns whatever the manager yields. onCreate casts that
 * result to AppInjector and calls injectApp, then hands over to CoreApplication's onCreate.
 */
package app.di;

import androidx.annotation.CallSuper;

import com.oblavel.bitbak2024.app.App;

import application.CoreApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import generated.ComponentManagerHolder;
import modules.ContextModule;

/**
 * Базовый класс приложения: строит компонент синглтона и выполняет внедрение в {@link App}.
 */
public abstract class BaseApp extends CoreApplication
        implements ComponentManagerHolder {

    // Менеджер компонента строит компонент приложения через ApplicationComponentBuilder.
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public final Object get() {
                            // Each supplier call makes a new builder, and build() requires the
                            // ContextModule set on the next line.
                            ApplicationComponentBuilder builder = new ApplicationComponentBuilder();
                            builder.setContextModule(new ContextModule(BaseApp.this));
                            return builder.build();
                        }
                    });

    @Override
    public final Object component() {
        return componentManager.generatedComponent();
    }

    /**
     * Once set, this flag makes later onCreate calls skip injection while still reaching
     * super.onCreate().
     */
    private boolean injected = false;
    @Override
    @CallSuper
    public void onCreate() {
        if (!injected) {
            injected = true;
            // The cast works only if the built component implements AppInjector; otherwise
            // onCreate throws ClassCastException.
            AppInjector injector = (AppInjector) component();
            injector.injectApp();
        }
    // Injection runs before super.onCreate(), so injectApp has finished before CoreApplication's
    // onCreate starts.
    super.onCreate();
    }
}
