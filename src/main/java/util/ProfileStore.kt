/*
 * Clears, in one call, the whole MAIN store that ServerStorage reads.
 */
package util

import com.tencent.mmkv.MMKV

object ProfileStore {
    /** Drops every stored server config, the selection and the test results. */
    fun reset() {
        MMKV.mmkvWithID("MAIN").clearAll()
    }
}
