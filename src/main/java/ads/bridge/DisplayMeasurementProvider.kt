/*
 * Returns a factory that builds a new DisplayMeasurement from the services' window manager and
 * display metrics on each call.
 */
package ads.bridge

typealias DisplayMeasurementProvider =

    () -> DisplayMeasurement

fun DisplayMeasurementProvider(
    services: AppServices,
): DisplayMeasurementProvider =
    {
        DisplayMeasurement(
            windowManager = services.windowManager,
            displayMetrics = services.displayMetrics,
        )
    }
