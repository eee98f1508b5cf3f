/*
 * Button that picks its typeface from the layout direction of the default locale, taking
 * typeFaceRTL for right-to-left locales and typeFace otherwise.
 */
package com.oblavel.bitbak2024.app.ui.cv

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import java.util.Locale

class ButtonRegular @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ButtonBase(context, attrs) {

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
