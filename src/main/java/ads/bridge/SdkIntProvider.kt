/*
 * Supplies the device's Android API level, Build.VERSION.SDK_INT, when invoked as a function.
 */
package ads.bridge

import android.os.Build
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object SdkIntProvider : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Int {
        return Build.VERSION.SDK_INT
    }
}
