/*
 * Holds the minimum width, height, duration and pixel threshold for an anchor view, along with the
 * mutable state used by a VisibilityChecker built from this instance. That state is the activity
 * references, a fired flag, a polling job, a start time, a listener and a reusable rectangle.
 */
package ads.bridge

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import kotlinx.coroutines.Job
import java.lang.ref.WeakReference

class ViewTracker(
    context: Context,
    anchorView: WebViewContainer?,
    val parentView: View?,
    val minWidth: Int,
    val minHeight: Int,
    val minDurationMs: Long,
    val pixelThreshold: Int,
) {
    val anchorView: View? = anchorView
    /**
     * Holds null unless the context is an Activity, and does not keep that activity alive.
     */
    val contextRef = WeakReference(context as? Activity)
    var activityRef = WeakReference<Activity?>(null)
    var checker: VisibilityChecker = VisibilityChecker(this)
    var hasFired = false
    var pollTask: Job? = null
    var startTime: Long? = null
    var listener: Listener? = null
    val visibleRect = Rect()

    interface Listener
}
