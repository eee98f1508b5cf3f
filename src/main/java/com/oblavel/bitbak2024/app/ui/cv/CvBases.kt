/*
 * Each abstract base runs an init block that fetches the view component through a new
 * ViewComponentManager and hands itself to the matching injector, which sets its typefaces. Kotlin
 * runs these blocks after the AppCompat super constructor and before any subclass's init.
 */
package com.oblavel.bitbak2024.app.ui.cv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import dagger.hilt.android.internal.managers.ViewComponentManager

/** The injected bases of the custom views: the view component sets the typefaces before the view's own init reads them. */
private fun View.viewComponent(): Any = ViewComponentManager(this).generatedComponent()

abstract class ButtonBase(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    // The cast to ButtonRegular means only ButtonRegular may extend this base; any other subclass
    // throws ClassCastException during construction.
    init {
        (viewComponent() as ButtonRegularInjector).injectButtonRegular(this as ButtonRegular)
    }
}

abstract class RegularTextViewBase(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    /**
     * The same rule applies here: the cast admits only TextViewRegular, and the component must
     * implement TextViewRegularInjector.
     */
    init {
        (viewComponent() as TextViewRegularInjector).injectTextViewRegular(this as TextViewRegular)
    }
}

abstract class MediumTextViewBase(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        (viewComponent() as TextViewMediumInjector).injectTextViewMedium(this as TextViewMedium)
    }
}

abstract class BoldTextViewBase(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        (viewComponent() as TextViewBoldInjector).injectTextViewBold(this as TextViewBold)
    }
}

abstract class ExtraBoldTextViewBase(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        (viewComponent() as TextViewExtraBoldInjector).injectTextViewExtraBold(this as TextViewExtraBold)
    }
}
