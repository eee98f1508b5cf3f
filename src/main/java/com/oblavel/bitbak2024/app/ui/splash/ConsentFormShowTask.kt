package com.oblavel.bitbak2024.app.ui.splash

/**
 * If the form cannot be shown, the splash falls through to scheduleDelayedStart. If it is shown,
 * the dismiss listener gets there.
 */
class ConsentFormShowTask(private val activity: SplashActivity) : Runnable {
    override fun run() {
        try {
            // Show the form. The listener will be called once the form is dismissed.
            activity.consentForm!!.show(activity, ConsentDismissListener(activity))
        } catch (e: Exception) {
            // If the form cannot be shown, continue with the delayed start.
            activity.scheduleDelayedStart()
        }
    }
}
