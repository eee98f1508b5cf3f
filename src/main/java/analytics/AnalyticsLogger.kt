/*
 * Logs one named event with its bundle, and fetches the FirebaseAnalytics instance for
 * App.appContext on every call rather than holding it.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.oblavel.bitbak2024.app.App

/** Sends an ad event with its bundle to Firebase Analytics. */
object AnalyticsLogger {
    fun logEvent(bundle: Bundle, name: String) {
        FirebaseAnalytics.getInstance(App.appContext).logEvent(name, bundle)
    }
}
