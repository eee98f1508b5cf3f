// Stand-ins for the bundled ad SDK's fullscreen activity and controller (renamed com.elvovia.ad, not rebuilt).
package com.elvovia.ad

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.elvovia.ad.internal.AdContext
import common.FullscreenContentView
import core.EventLogger
import fullscreen.FullscreenSpec
import logging.ErrorLogger
import request.LoadedAdRequest

open class AdActivity : Activity()

class FullscreenController(
    @JvmField val activity: AdActivity, @JvmField val adRequest: LoadedAdRequest, @JvmField val resources: Any?,
    @JvmField val controller: AdController, @JvmField val adContext: AdContext, @JvmField val errorLogger: ErrorLogger,
    @JvmField val eventLogger: EventLogger, @JvmField val options: Any?, @JvmField val spec: FullscreenSpec,
    @JvmField val rootLayout: ViewGroup,
) {
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var movieView: FullscreenContentView? = null
    @JvmField var endCardView: FullscreenContentView? = null

    companion object {
        /** 1 portrait, 2 landscape, anything else as the device likes. */
        @JvmStatic
        fun toRequestedOrientation(activity: Activity, orientation: Int) = when (orientation) {
            1 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            2 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
}
