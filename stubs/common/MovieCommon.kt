// Stand-ins for the bundled ad SDK's crash reporter, fullscreen content view and state codes (renamed, not rebuilt).
package common

import android.util.Log
import android.view.View
import com.elvovia.ad.AdActivity
import com.elvovia.ad.AdController
import com.elvovia.ad.FullscreenController
import com.elvovia.ad.internal.AdContext
import com.elvovia.ad.internal.layouter.LayoutConfig
import com.elvovia.ad.internal.layouter.Layouter
import com.elvovia.ad.internal.layouter.MovieInfo
import core.EventLogger
import logging.ErrorLogger
import request.AdRequest2
import widget.AdPlayer

object CrashReporter {
    @JvmStatic
    fun report(e: Throwable) {
        Log.e("CrashReporter", "ad SDK error", e)
    }
}

/** State codes are stored one above their ordinal, so that 0 can stand for none. */
object StateCodes {
    @JvmStatic
    fun ordinal(state: Int) = state - 1
}

class FullscreenContentView(
    activity: AdActivity, adRequest: AdRequest2, resources: Any?, controller: AdController, adContext: AdContext,
    layout: LayoutConfig.Fixed, errorLogger: ErrorLogger, fullscreen: FullscreenController, eventLogger: EventLogger, options: Any?,
) {
    @JvmField val content = Content(AdPlayer(Layouter(View(activity), MovieInfo(0))))

    class Content(@JvmField val player: AdPlayer)
}
