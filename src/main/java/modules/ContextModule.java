/*
 * Carries the context that ContextModuleProvision reads through the package-private field.
 */
package modules;

import android.content.Context;

/** Holds the application context for the graph. */
public final class ContextModule {
    final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
