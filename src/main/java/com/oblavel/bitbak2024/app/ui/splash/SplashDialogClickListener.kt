/*
 * Dismisses the dialog first and opens the link only when advertiseInfo is set. It finishes the
 * splash in every case, so the home screen is never opened from here.
 */
package com.oblavel.bitbak2024.app.ui.splash

import android.app.Dialog
import android.view.View
import app.prefs.AppPrefs

/** The blocking advertise dialog's button: opens the advertised link and closes the splash. */
internal class SplashDialogClickListener(private val dialog: Dialog, private val activity: SplashActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        AppPrefs.advertiseInfo?.let { activity.openUrl(it) }
        activity.finish()
    }
}
