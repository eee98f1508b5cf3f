/*
 * Builds the view-model component from the singleton and retained components. Both setOwner and
 * setViewModelStore must be called before build(). build() checks that each value was set, then
 * creates ViewModelComponentImpl from the two parent components.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import builders.ViewModelBuilder;
import checks.BuilderChecks;
import components.ViewModelScopeComponent;
import retained.ViewModelScopeLifecycle;
import viewmodel.ScopeLifecycleImpl;

/**
 * Строит {@link ViewModelComponentImpl}.
 */
final class ViewModelComponentBuilder
        implements ViewModelBuilder {

    private final SingletonComponentImpl application;
    private final ActivityRetainedComponentImpl activityRetained;
    private ViewModelScopeLifecycle viewModelStore;
    private SavedStateHandle owner;

    ViewModelComponentBuilder(
            SingletonComponentImpl application,
            ActivityRetainedComponentImpl activityRetained) {
        this.application = application;
        this.activityRetained = activityRetained;
    }

    @Override
    public final ViewModelBuilder setOwner(SavedStateHandle owner) {
        // No null check is done here, so a null owner is caught only by the check in build().
        this.owner = owner;
        return this;
    }

    /**
     * The parameter is the concrete ScopeLifecycleImpl, but it is stored in a
     * ViewModelScopeLifecycle field, so ScopeLifecycleImpl must be assignable to that type.
     */
    @Override
    public final ViewModelBuilder setViewModelStore(ScopeLifecycleImpl viewModelStore) {
        this.viewModelStore = viewModelStore;
        return this;
    }

    @Override
    public final ViewModelScopeComponent build() {
        // The owner is checked before the store, so a build with neither value set fails on the
        // owner check first.
        BuilderChecks.requireSet(SavedStateHandle.class, owner);
        BuilderChecks.requireSet(ViewModelScopeLifecycle.class, viewModelStore);
        return new ViewModelComponentImpl(application, activityRetained);
    }
}
