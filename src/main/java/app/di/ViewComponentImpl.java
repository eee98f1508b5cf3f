/*
 * Gives the custom text views and the button their typefaces. Each inject method picks a font name
 * and sets both typeFace and typeFaceRTL through font. font resolves the name through viewBinder,
 * using the application's Context from SingletonComponentImpl's contextModule rather than the
 * view's own Context.
 */
package app.di;

import android.content.Context;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewExtraBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewMedium;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import modules.ContextModuleProvision;
import widget.ViewBinder;

/** The view component: sets each custom view's typeFace and typeFaceRTL. */
final class ViewComponentImpl extends ViewComponent {

    private final SingletonComponentImpl application;
    private final ViewBinder viewBinder;

    ViewComponentImpl(SingletonComponentImpl application, ViewBinder viewBinder) {
        this.application = application;
        this.viewBinder = viewBinder;
    }

    /**
     * Resolves the Context again on every call, so each inject method does two lookups for the
     * same name.
     */
    private android.graphics.Typeface font(String name) {
        Context context = ContextModuleProvision.provide(application.contextModule);
        return viewBinder.provideTypeFace(context, name);
    }

    @Override
    public final void injectButtonRegular(ButtonRegular view) {
        // typeFace and typeFaceRTL get separate font calls with the same name; the name passed for
        // each view is the only thing that differs among these methods.
        view.setTypeFace(font("regular"));
        view.setTypeFaceRTL(font("regular"));
    }

    @Override
    public final void injectTextViewRegular(TextViewRegular view) {
        view.setTypeFace(font("regular"));
        view.setTypeFaceRTL(font("regular"));
    }

    @Override
    public final void injectTextViewMedium(TextViewMedium view) {
        view.setTypeFace(font("regular"));
        view.setTypeFaceRTL(font("regular"));
    }

    @Override
    public final void injectTextViewBold(TextViewBold view) {
        view.setTypeFace(font("bold"));
        view.setTypeFaceRTL(font("bold"));
    }

    @Override
    public final void injectTextViewExtraBold(TextViewExtraBold view) {
        view.setTypeFace(font("bold"));
        view.setTypeFaceRTL(font("bold"));
    }
}
