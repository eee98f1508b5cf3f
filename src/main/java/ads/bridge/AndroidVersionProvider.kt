/*
 * Gives the running device's SDK level, read again on every call.
 */
package ads.bridge

import android.os.Build

val AndroidVersionProvider: () -> Int = { Build.VERSION.SDK_INT }
