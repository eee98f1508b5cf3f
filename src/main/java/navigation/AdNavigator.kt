/*
 * Starts the home screen from the given activity, then finishes that activity.
 */
package navigation

import android.app.Activity
import android.content.Intent
import com.oblavel.bitbak2024.app.ui.home.MainActivity

/** Where the splash goes once its interstitial is over: the home screen. */
object AdNavigator {
    fun afterInterstitial(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // Finishing after starting keeps the splash out of the back stack.
        activity.finish()
    }
}
