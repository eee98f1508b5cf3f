/*
 * One abstract type joining AppInjector, Hilt's retained-component builder entry point and
 * ComponentMarker.
 */
package app.di;

import generated.ComponentMarker;

public abstract class SingletonComponent
        implements AppInjector, dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, ComponentMarker {
}
