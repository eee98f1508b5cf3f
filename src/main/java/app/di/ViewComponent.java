package app.di;

import com.oblavel.bitbak2024.app.ui.cv.ControlInjector;
import com.oblavel.bitbak2024.app.ui.cv.LayoutInjector;
import com.oblavel.bitbak2024.app.ui.cv.PanelInjector;
import com.oblavel.bitbak2024.app.ui.cv.ViewInjector;
import com.oblavel.bitbak2024.app.ui.cv.WidgetInjector;

import components.ViewScopeComponent;
import generated.ComponentMarker;

/**
 * Base type for view-scoped injection that joins the custom view injectors.
 */
public abstract class ViewComponent implements ViewInjector, LayoutInjector, WidgetInjector, PanelInjector, ControlInjector,
        ViewScopeComponent, ComponentMarker {
}
