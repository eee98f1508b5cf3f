/*
 * Packs two string pairs into a new Bundle in argument order. If the two keys are equal, the
 * second putString overwrites the first, leaving one entry holding the second value.
 */
package bundles

import android.os.Bundle

/** Builds the two-entry bundle of an analytics event, e.g. label and detail. */
object BundleFactory {
    fun create(firstKey: String, firstValue: String, secondKey: String, secondValue: String): Bundle {
        val bundle = Bundle()
        bundle.putString(firstKey, firstValue)
        bundle.putString(secondKey, secondValue)
        return bundle
    }
}
