/*
 * One single-method interface per custom view. The CvBases init blocks cast the view component to
 * these interfaces, and ViewComponentImpl defines methods with the same names.
 */
package com.oblavel.bitbak2024.app.ui.cv

/** The view component's injectors of the custom views: each sets its view's typefaces. */
interface ButtonRegularInjector {
    fun injectButtonRegular(view: ButtonRegular)
}

interface TextViewRegularInjector {
    fun injectTextViewRegular(view: TextViewRegular)
}

interface TextViewMediumInjector {
    fun injectTextViewMedium(view: TextViewMedium)
}

interface TextViewBoldInjector {
    fun injectTextViewBold(view: TextViewBold)
}

interface TextViewExtraBoldInjector {
    fun injectTextViewExtraBold(view: TextViewExtraBold)
}
