/*
 * Chained builder: setOwner and setViewModelStore each return the builder, then build yields the
 * view-model component.
 */
package builders;

import androidx.lifecycle.SavedStateHandle;

import components.ViewModelScopeComponent;
import viewmodel.ScopeLifecycleImpl;

/** Builds the view-model component. */
public interface ViewModelBuilder {
    ViewModelBuilder setOwner(SavedStateHandle owner);

    ViewModelBuilder setViewModelStore(ScopeLifecycleImpl viewModelStore);

    ViewModelScopeComponent build();
}
