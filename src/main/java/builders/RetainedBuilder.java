package builders;

import components.RetainedScopeComponent;
import dagger.hilt.android.internal.managers.f_2;

/** Builds the activity-retained component. */
public interface RetainedBuilder {
    RetainedBuilder setSavedStateHandleHolder(f_2 savedStateHandleHolder);

    RetainedScopeComponent build();
}
