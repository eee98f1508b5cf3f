// Stand-in for Firebase In-App Messaging's Logging (renamed, not rebuilt): logd / logi.
package logging

import android.util.Log

object AppLog {
    /**
     * Always logs, without the Log.isLoggable check that Firebase's Logging makes first.
     */
    @JvmStatic fun debug(message: String?) { Log.d("FIAM.Headless", message.toString()) }
    @JvmStatic fun info(message: String?) { Log.i("FIAM.Headless", message.toString()) }
}
