/*
 * Carries a context, a display measurement and device fields together as one value.
 */
package ads.bridge

import android.content.Context

class DeviceInfo(
    val context: Context,
    val displayMeasurement: DisplayMeasurement,
    val deviceFieldsWrapper: DeviceFields,
)
