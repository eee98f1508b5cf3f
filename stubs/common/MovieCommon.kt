// Stand-in for the bundled ad SDK's fullscreen content view (renamed, not rebuilt).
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
import request.LoadedAdRequest
import widget.AdPlayer

class FullscreenContentView(
    activity: AdActivity, adRequest: LoadedAdRequest, resources: Any?, controller: AdController, adContext: AdContext,
    layout: LayoutConfig.Fixed, errorLogger: ErrorLogger, fullscreen: FullscreenController, eventLogger: EventLogger, options: Any?,
) {
    @JvmField val content = Content(AdPlayer(Layouter(View(activity), MovieInfo(0))))

    class Content(@JvmField val player: AdPlayer)
}
