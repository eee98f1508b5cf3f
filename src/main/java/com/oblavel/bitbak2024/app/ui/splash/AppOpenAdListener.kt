/*
 * Ends the splash once the ad is dismissed. finish comes before startActivity, and the call still
 * works because the activity remains a valid context until it is destroyed.
 */
package com.oblavel.bitbak2024.app.ui.splash

import android.content.Intent
import com.oblavel.bitbak2024.app.App
import com.oblavel.bitbak2024.app.ui.home.MainActivity

/** When the app-open ad is over, the splash gives way to the home screen. */
internal class AppOpenAdListener(private val activity: SplashActivity) : App.OnAdFinishedListener {
    override fun onDismissed() {
        activity.finish()
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
