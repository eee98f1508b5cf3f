/*
 * Chained builder: setActivity returns the builder, then build yields the activity-scoped
 * component.
 */
package builders;

import android.app.Activity;

import components.ActivityScopeComponent;

/** Builds the activity component. */
public interface ActivityBuilder {
    ActivityBuilder setActivity(Activity activity);

    ActivityScopeComponent build();
}
