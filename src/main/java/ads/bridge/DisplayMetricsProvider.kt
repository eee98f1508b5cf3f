/*
 * Supplies the display metrics of the host context's resources, looked up on each call.
 */
package ads.bridge

import android.util.DisplayMetrics

typealias DisplayMetricsProvider = () -> DisplayMetrics

fun DisplayMetricsProvider(host: AppServices): DisplayMetricsProvider =
    {
        host.context.resources.displayMetrics
    }
