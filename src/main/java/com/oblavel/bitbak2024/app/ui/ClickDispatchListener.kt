/*
 * Routes a view click by mode: 0 dismisses the Dialog target, 1 passes the MainActivity target to
 * handleViewClick, and any other value calls v_2.e with the target and the clicked view.
 */
package com.oblavel.bitbak2024.app.ui

import android.app.Dialog
import android.view.View
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import com.vungle.ads.v_2

/**
 * The target must have the type its mode expects, or the cast throws ClassCastException when the
 * click arrives.
 */
class ClickDispatchListener(private val target: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> (target as Dialog).dismiss()
            1 -> MainActivity.handleViewClick(target as MainActivity)
            else -> v_2.e(target as v_2, v)
        }
    }
}
