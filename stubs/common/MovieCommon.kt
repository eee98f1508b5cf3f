// Stand-ins for the bundled ad SDK's crash reporter, fullscreen content view and state codes (renamed, not rebuilt); the reporter and the codes are ad.actions.ErrorReporter and core.StateUtil under other names.
package common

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

/** The SDK's error reporter under the name the video parts use. */
object CrashReporter {
    @JvmStatic
    fun report(e: Throwable) = ad.actions.ErrorReporter.report(e)
}

/** core.StateUtil under the name the movie player uses. */
object StateCodes {
    @JvmStatic
    fun ordinal(state: Int) = core.StateUtil.ordinal(state)
}

class FullscreenContentView(
    activity: AdActivity, adRequest: AdRequest2, resources: Any?, controller: AdController, adContext: AdContext,
    layout: LayoutConfig.Fixed, errorLogger: ErrorLogger, fullscreen: FullscreenController, eventLogger: EventLogger, options: Any?,
) {
    @JvmField val content = Content(AdPlayer(Layouter(View(activity), MovieInfo(0))))

    class Content(@JvmField val player: AdPlayer)
}
