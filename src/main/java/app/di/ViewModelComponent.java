/*
 * Declares the view-model component, combining the view-model scope contract with the view-model
 * map entry point.
 */
package app.di;

import components.ViewModelScopeComponent;
import generated.ComponentMarker;
import viewmodel.ViewModelRegistry;

public abstract class ViewModelComponent implements ViewModelScopeComponent, ViewModelRegistry.MapEntryPoint, ComponentMarker {
}
