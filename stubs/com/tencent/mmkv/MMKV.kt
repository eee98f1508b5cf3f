// Stand-in for MMKV (com.tencent:mmkv, not served on Maven Central): one key-value store per id, kept in memory and in a file under the app's files dir.
package com.tencent.mmkv

import android.content.Context
import org.json.JSONArray
import java.io.File
import java.util.Properties

class MMKV private constructor(private val file: File) {
    private val values = Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }

    @Synchronized
    fun encode(key: String, value: String?): Boolean {
        if (value == null) values.remove(key) else values.setProperty(key, value)
        return save()
    }

    @Synchronized
    fun decodeString(key: String): String? = values.getProperty(key)

    /** A string set is kept as a JSON array. */
    fun encode(key: String, value: Set<String?>?): Boolean = encode(key, value?.let { JSONArray(it).toString() })

    fun decodeStringSet(key: String): Set<String>? =
        decodeString(key)?.let { JSONArray(it) }?.let { list -> (0 until list.length()).mapTo(HashSet()) { list.getString(it) } }

    @Synchronized
    fun removeValueForKey(key: String) {
        values.remove(key)
        save()
    }

    @Synchronized
    fun clearAll() {
        values.clear()
        save()
    }

    /**
     * Each change rewrites the whole file as a Java Properties list, not MMKV's own memory-mapped
     * format, so the real library cannot read these files.
     */
    private fun save(): Boolean = runCatching { file.outputStream().use { values.store(it, null) } }.isSuccess

    companion object {
        private var root: File? = null
        private val stores = HashMap<String, MMKV>()

        /** Initialises MMKV: the stores are kept under files/mmkv. Returns that folder. */
        @JvmStatic
        fun initialize(context: Context): String = File(context.filesDir, "mmkv").also { it.mkdirs(); root = it }.path

        @JvmStatic
        @Synchronized
        fun mmkvWithID(id: String): MMKV {
            val file = File(checkNotNull(root) { "MMKV.initialize(context) must be called first" }, id)
            return stores.getOrPut(file.path) { MMKV(file) }
        }
    }
}
