/*
 * Decrypts an encrypted server list, parses it into operator models and hands them to
 * loadServersCoroutine. Any failure other than cancellation hides the auto dialog, marks it as
 * shown and shows a not-response toast.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.util.Log
import android.widget.Toast
import com.oblavel.bitbak2024.R
import com.oblavel.bitbak2024.app.dto.OperatorModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import crypto.CryptoUtils
import app.prefs.AppPrefs
import kotlinx.coroutines.CancellationException

internal suspend fun decryptServersCoroutine(activity: MainActivity, encrypted: String) {
    try {
        activity.autoDialogBinding?.regularText?.text = 
            activity.getText(R.string.verify_servers)
        // The TypeToken keeps the generic element type, so Gson builds OperatorModel items instead
        // of untyped maps.
        val serverType = object : TypeToken<List<OperatorModel>>() {}.type
        val decryptedString = CryptoUtils.decrypt(activity, encrypted)
        val operators: List<OperatorModel> = Gson().fromJson(decryptedString, serverType)
        // Errors thrown inside loadServersCoroutine also land in the catch below, such as indexing
        // into an empty operator list.
        loadServersCoroutine(operators, activity)
    } catch (e: CancellationException) {
        // The screen is gone: nothing is shown or kept.
        throw e
    } catch (e: Exception) {
        activity.autoDialog?.hide()
        Log.d("show-auto-dialog", "7")
        AppPrefs.setAutoDialogShowed()
        Toast.makeText(
            activity, activity.getString(R.string.not_response), Toast.LENGTH_LONG
        ).show()
    }
}
