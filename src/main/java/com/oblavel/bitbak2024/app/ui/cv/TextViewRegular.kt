/*
 * Regular-weight text view that selects typeFaceRTL when the default locale reads right to left
 * and typeFace otherwise.
 */
package com.oblavel.bitbak2024.app.ui.cv

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import java.util.Locale

class TextViewRegular @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RegularTextViewBase(context, attrs) {

    /**
     * Typeface meant for left-to-right locales.
     */
    lateinit var typeFace: Typeface
    /**
     * Typeface meant for right-to-left locales.
     */
    lateinit var typeFaceRTL: Typeface

    init {
        typeface =
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)
                typeFaceRTL
            else
                typeFace
    }
}
