/*
 * Builds one activity-level component. It is created with the singleton and retained components
 * and takes an activity through setActivity. build() checks that an activity was set, then
 * constructs ActivityComponentImpl from the two parent components.
 */
package app.di;

import android.app.Activity;

import java.util.Objects;

import builders.ActivityBuilder;
import checks.BuilderChecks;
import components.ActivityScopeComponent;

/**
 * Строит {@link ActivityComponentImpl} для заданной активности.
 */
final class ActivityComponentBuilder implements ActivityBuilder {

    private final SingletonComponentImpl application;
    private final ActivityRetainedComponentImpl activityRetained;
    private Activity activity;

    ActivityComponentBuilder(
            SingletonComponentImpl application, ActivityRetainedComponentImpl activityRetained) {
        this.application = application;
        this.activityRetained = activityRetained;
    }

    @Override
    public final ActivityBuilder setActivity(Activity activity) {
        // A null activity fails here with NullPointerException instead of being stored.
        this.activity = Objects.requireNonNull(activity);
        return this;
    }

    @Override
    public final ActivityScopeComponent build() {
        // Calling build() before setActivity fails this check, so the setter must be called first.
        BuilderChecks.requireSet(Activity.class, activity);
        return new ActivityComponentImpl(application, activityRetained);
    }
}
