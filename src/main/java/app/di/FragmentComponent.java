package app.di;

import generated.ComponentMarker;

/**
 * Type of the application component; BaseApp casts it to AppInjector.
 */
public abstract class FragmentComponent
        implements AppInjector, dagger.hilt.android.internal.managers.c_2.a_2, ComponentMarker {
}
