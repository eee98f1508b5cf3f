/*
 * Records whether a single tap was seen, using a gesture detector bound to this listener.
 */
package ads.bridge

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

internal class TapGestureListener(context: Context) : GestureDetector.SimpleOnGestureListener() {
    var tapped = false
    /**
     * Only sets `tapped` when callers feed touches to it; nothing clears the flag here.
     */
    val detector = GestureDetector(context, this)

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        tapped = true
        return super.onSingleTapUp(e)
    }
}
