package com.oblavel.bitbak2024.app.ui.home

import app.prefs.AppPrefs

/**
 * Schedules the `AutoDialogRunnable` to run after the delay given by `AppPrefs.getUserAutoHandler()`.
 */
internal fun delayedDialogDismiss(activity: MainActivity): Boolean = activity.handler.postDelayed(
    AutoDialogRunnable(
        activity
    ), AppPrefs.userAutoHandler
)
