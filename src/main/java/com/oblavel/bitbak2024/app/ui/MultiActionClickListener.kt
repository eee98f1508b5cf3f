/*
 * Routes one click to an action chosen by type, casting the untyped target to what that type
 * expects. Types 0 and 1 call into DisConnectingActivity and MainActivity, type 2 records the
 * current time and dismisses a dialog, type 3 forwards to j4_2.a and every other value goes to
 * y6_2.c.
 */
package com.oblavel.bitbak2024.app.ui

import android.app.Dialog
import android.view.View
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import com.my.target.j4_2
import com.my.target.y6_2
import app.prefs.AppPrefs

class MultiActionClickListener(private val target: Any, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val disconnectingActivity = target as DisConnectingActivity
                disconnectingActivity.finishWithAd()
            }
            1 -> {
                val mainActivity = target as MainActivity
                MainActivity.onVpnConnectClicked(mainActivity)
            }
            2 -> {
                val dialog = target as Dialog
                // The time is saved before the dialog closes, as wall-clock milliseconds from
                // System.currentTimeMillis.
                AppPrefs.lastUpdateTime = System.currentTimeMillis()
                dialog.dismiss()
            }
            3 -> {
                val clickHandler = target as j4_2
                clickHandler.a(view)
            }
            else -> {
                val clickHandler = target as y6_2
                clickHandler.c(view)
            }
        }
    }
}
