/*
 * Builds a view-level component for one view. setView stores a non-null view, and build() checks
 * that a view was set before creating ViewComponentImpl from the singleton component and a
 * ViewBinder.
 */
package app.di;

import android.view.View;

import java.util.Objects;

import builders.ViewBuilder;
import checks.BuilderChecks;
import components.ViewScopeComponent;
import widget.ViewBinder;

/** Строит {@link ViewComponentImpl} для заданного представления. */
final class ViewComponentBuilder
        implements ViewBuilder {

    private final SingletonComponentImpl application;
    private View view;

    ViewComponentBuilder(
            SingletonComponentImpl application,
            ActivityRetainedComponentImpl activityRetained,
            ActivityComponentImpl activity) {
        this.application = application;
    }

    @Override
    public final ViewBuilder setView(View view) {
        // A null view fails here with NullPointerException.
        this.view = Objects.requireNonNull(view);
        return this;
    }

    @Override
    public final ViewScopeComponent build() {
        // Calling build() before setView fails here, and each build() call creates a fresh
        // ViewBinder.
        BuilderChecks.requireSet(View.class, view);
        return new ViewComponentImpl(
                application, new ViewBinder());
    }
}
