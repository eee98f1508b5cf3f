/*
 * Chained builder: setView returns the builder, then build yields the view component.
 */
package builders;

import android.view.View;

import components.ViewScopeComponent;

/** Builds the view component. */
public interface ViewBuilder {
    ViewBuilder setView(View view);

    ViewScopeComponent build();
}
