/*
 * Turns a ContextModule's context into the Application.
 */
package modules;

import android.app.Application;
import android.content.Context;

/** Provides the Application from a ContextModule. */
public final class ContextModuleProvision {
    private ContextModuleProvision() {
    }

    public static Application provide(ContextModule module) {
        Context context = module.context;
        // Any context that is not the Application, such as an activity, is replaced by its
        // application context before the cast.
        return context instanceof Application ? (Application) context : (Application) context.getApplicationContext();
    }
}
