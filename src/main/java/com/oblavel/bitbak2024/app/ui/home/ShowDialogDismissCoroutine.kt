/*
 * Hides the auto dialog when one exists, resets the stored flag for it, and shows the no-network
 * toast.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.util.Log
import android.widget.Toast
import com.oblavel.bitbak2024.R
import app.prefs.AppPrefs

fun showDialogDismissCoroutine(activity: MainActivity) {
    activity.autoDialog?.hide()
    Log.d("show-auto-dialog", "5")
    AppPrefs.resetAutoDialogShowed()

    Toast.makeText(activity, activity.getString(R.string.no_network), Toast.LENGTH_LONG).show()
}
