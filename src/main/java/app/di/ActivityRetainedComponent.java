package app.di;

import components.RetainedScopeComponent;
import generated.ComponentMarker;

/**
 * Base type for the retained scope, implemented by ActivityRetainedComponentImpl.
 */
public abstract class ActivityRetainedComponent
        implements RetainedScopeComponent, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, ComponentMarker {
}
