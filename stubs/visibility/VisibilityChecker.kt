// Stand-in for the bundled ad SDK's visibility check (renamed, not rebuilt): the share of a view's area that shows on screen.
package visibility

import android.graphics.Rect
import android.view.View

class VisibilityChecker(private val view: View) {
    fun isVisible(threshold: Double): Boolean {
        val rect = Rect()
        if (!view.isShown || view.width == 0 || view.height == 0 || !view.getGlobalVisibleRect(rect)) return false
        return rect.width().toDouble() * rect.height() >= threshold * view.width * view.height
    }
}
