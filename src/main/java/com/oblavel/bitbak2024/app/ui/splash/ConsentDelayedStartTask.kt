/*
 * Runnable that calls scheduleDelayedStart on the given splash activity when run.
 */
package com.oblavel.bitbak2024.app.ui.splash

internal class ConsentDelayedStartTask(private val activity: SplashActivity) : Runnable {
    override fun run() {
        activity.scheduleDelayedStart()
    }
}
