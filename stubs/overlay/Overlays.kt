// Stand-ins for the bundled ad SDK's overlay tasks (renamed, not rebuilt): each shows or hides a part of a ScreenshotView on the main thread.
package overlay

import android.view.View
import com.elvovia.ad.internal.view.ScreenshotView

class ShowLoadingOverlay(private val view: ScreenshotView) : Runnable {
    override fun run() {
        view.loadingView.visibility = View.VISIBLE
    }
}

/** Playing has started again: the loading view and a pause's screenshot go, as with [ShowMovie]. */
class HideLoading(view: ScreenshotView) : Runnable by ShowMovie(view)

class ShowScreenshot(private val view: ScreenshotView) : Runnable {
    override fun run() = ScreenshotView.showScreenshot(view)
}

class ShowMovie(private val view: ScreenshotView) : Runnable {
    override fun run() {
        view.screenshotView.visibility = View.GONE
        view.loadingView.visibility = View.GONE
    }
}
