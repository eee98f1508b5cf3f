/*
 * Chained builder that SingletonComponentImpl hands out: set the SavedStateHandleHolder, then
 * build the retained component.
 */
package builders;

import components.RetainedScopeComponent;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Builds the activity-retained component. */
public interface RetainedBuilder {
    RetainedBuilder setSavedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);

    RetainedScopeComponent build();
}
