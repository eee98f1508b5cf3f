package com.oblavel.bitbak2024.app.ui.cv

/** The view component's injectors of the custom views: each sets its view's typefaces. */
interface ControlInjector {
    fun injectButtonRegular(view: ButtonRegular)
}

interface ViewInjector {
    fun injectTextViewRegular(view: TextViewRegular)
}

interface LayoutInjector {
    fun injectTextViewMedium(view: TextViewMedium)
}

interface WidgetInjector {
    fun injectTextViewBold(view: TextViewBold)
}

interface PanelInjector {
    fun injectTextViewExtraBold(view: TextViewExtraBold)
}
