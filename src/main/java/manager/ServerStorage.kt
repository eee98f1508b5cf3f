/*
 * Keeps server configs as JSON text in the MMKV store MAIN; every call reopens the store by id and
 * reads or rewrites a whole key.
 */
package manager

import com.tencent.mmkv.MMKV
import org.json.JSONArray
import org.json.JSONObject

/**
 * The server configs in the MMKV store "MAIN": the list under SERVERS (guid, subid, config), the
 * selected config's guid under SELECTED_SERVER and the measured delays under TEST_RESULTS.
 */
object ServerStorage {
    private fun main() = MMKV.mmkvWithID("MAIN")

    /**
     * A missing key reads as an empty list, and each element must be a JSON object.
     */
    fun servers(): List<JSONObject> = JSONArray(main().decodeString("SERVERS") ?: "[]")
        .let { list -> (0 until list.length()).map { list.getJSONObject(it) } }

    fun saveServers(servers: List<JSONObject>) {
        main().encode("SERVERS", JSONArray(servers).toString())
    }

    /** The selected server, or null when none is selected or it is no longer stored. */
    fun selectedServer(): JSONObject? {
        val guid = main().decodeString("SELECTED_SERVER") ?: return null
        return servers().firstOrNull { it.getString("guid") == guid }
    }

    fun selectServer(guid: String) {
        main().encode("SELECTED_SERVER", guid)
    }

    fun saveTestResult(guid: String, delay: Long) {
        // Read, add, write back: an existing guid's delay is replaced, so {g1:120} with (g2, 80)
        // becomes {g1:120, g2:80}.
        main().encode("TEST_RESULTS", JSONObject(main().decodeString("TEST_RESULTS") ?: "{}").put(guid, delay).toString())
    }

    fun clearTestResults() {
        main().removeValueForKey("TEST_RESULTS")
    }
}
