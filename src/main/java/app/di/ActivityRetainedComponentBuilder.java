/*
 * Builds the retained component from the singleton component. setSavedStateHandleHolder must be
 * called before build(), because build() checks that a holder was set.
 */
package app.di;

import builders.RetainedBuilder;
import checks.BuilderChecks;
import components.RetainedScopeComponent;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Строит {@link ActivityRetainedComponentImpl}.
 */
final class ActivityRetainedComponentBuilder
        implements RetainedBuilder {

    private final SingletonComponentImpl application;
    private SavedStateHandleHolder savedStateHandleHolder;

    ActivityRetainedComponentBuilder(
            SingletonComponentImpl application) {
        this.application = application;
    }

    @Override
    public final RetainedBuilder setSavedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // The holder is stored without a null check here; build() is where an unset holder is
        // caught.
        this.savedStateHandleHolder = savedStateHandleHolder;
        return this;
    }

    @Override
    public final RetainedScopeComponent build() {
        // The new impl receives only the singleton component, and the holder is used for this
        // set-check.
        BuilderChecks.requireSet(SavedStateHandleHolder.class, savedStateHandleHolder);
        return new ActivityRetainedComponentImpl(application);
    }
}
