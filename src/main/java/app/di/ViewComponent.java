/*
 * Declares the view-level component, joining the injector interfaces for five text view and button
 * widgets with the view-scope contract.
 */
package app.di;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegularInjector;
import com.oblavel.bitbak2024.app.ui.cv.TextViewMediumInjector;
import com.oblavel.bitbak2024.app.ui.cv.TextViewExtraBoldInjector;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegularInjector;
import com.oblavel.bitbak2024.app.ui.cv.TextViewBoldInjector;

import components.ViewScopeComponent;
import generated.ComponentMarker;

public abstract class ViewComponent implements TextViewRegularInjector, TextViewMediumInjector, TextViewBoldInjector, TextViewExtraBoldInjector, ButtonRegularInjector,
        ViewScopeComponent, ComponentMarker {
}
