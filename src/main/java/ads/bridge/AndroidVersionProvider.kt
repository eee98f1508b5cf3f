package ads.bridge

import android.os.Build

typealias AndroidVersionProvider = () -> Int

/**
 * Reads the device SDK level on every call. Any () -> Int can stand in for it.
 */
val AndroidVersionProvider: AndroidVersionProvider = { Build.VERSION.SDK_INT }
