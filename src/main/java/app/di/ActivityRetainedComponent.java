/*
 * Declares the retained component type, combining the retained-scope contract with the entry
 * points for activity component builders and for the retained lifecycle.
 */
package app.di;

import components.RetainedScopeComponent;
import generated.ComponentMarker;

public abstract class ActivityRetainedComponent
        implements RetainedScopeComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, ComponentMarker {
}
