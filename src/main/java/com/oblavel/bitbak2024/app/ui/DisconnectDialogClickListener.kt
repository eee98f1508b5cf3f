/*
 * Handles the confirm button of a disconnect dialog and picks the action by type. A type of 0
 * stops the service and finishes DisConnectingActivity; any other value defers to
 * MainActivity.onDialogButtonClick.
 */
package com.oblavel.bitbak2024.app.ui

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.oblavel.bitbak2024.app.ui.home.MainActivity

class DisconnectDialogClickListener(
    private val dialog: Dialog,
    private val activity: AppCompatActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if type 0 is paired with an activity that is
                // not a DisConnectingActivity.
                val disconnectingActivity = activity as DisConnectingActivity
                dialog.dismiss()
                disconnectingActivity.sendBroadcast(Intent("pinarvpnStopV2rayServiceAndDisconnectIntentFilter"))
                disconnectingActivity.finish()
            }
            else -> {
                val mainActivity = activity as MainActivity
                MainActivity.onDialogButtonClick(dialog, mainActivity)
            }
        }
    }
}
