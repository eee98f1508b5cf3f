// Stand-ins for the bundled ad SDK's ad view base and its parts (renamed, not rebuilt): a view group holding a container for the movie's views, a loading view, and the task that adds a view to a ScreenshotView's container.
package widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.elvovia.ad.AdController
import com.elvovia.ad.internal.AdContext
import com.elvovia.ad.internal.layouter.Layouter
import com.elvovia.ad.internal.view.ScreenshotView
import logging.ErrorLogger
import request.LoadedAdRequest
import visibility.VisibilityChecker

abstract class AdPlaybackController(
    context: Context, @JvmField val adRequest: LoadedAdRequest, @JvmField val adContext: AdContext,
    @JvmField val controller: AdController, @JvmField val errorLogger: ErrorLogger,
) : FrameLayout(context) {
    @JvmField val container = ContainerView(context).also { addView(it) }

    abstract fun onVisibilityChanged(checker: VisibilityChecker)
    abstract fun setMuted(muted: Boolean)
    abstract fun isPlaybackCompleted(): Boolean
    abstract fun isPlaying(): Boolean
    abstract fun getMuted(): Boolean
    abstract fun prepareMovie()
    abstract fun releaseMovie()
    abstract fun getPosition(): Int
    abstract fun getMovieType(): Int
    abstract fun replay()
    abstract fun onUserClick()
}

class ContainerView(context: Context) : FrameLayout(context)

class LoadingView(context: Context) : ProgressBar(context)

class AdPlayer(@JvmField val layouter: Layouter)

class AddViewTask(private val view: ScreenshotView, private val child: View) : Runnable {
    override fun run() = view.container.addView(child, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
}
