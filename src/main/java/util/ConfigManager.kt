/*
 * Feeds imported text into ServerStorage as entries with fresh guids; the legacy migration goes
 * through the same import.
 */
package util

import android.content.Context
import libv2ray.V2RayCore
import manager.ServerStorage
import org.json.JSONObject
import java.util.UUID

object ConfigManager {
    /**
     * Imports share links, one a line (lines the core can't read are skipped), or one JSON config,
     * kept whole. Without append, the stored configs of the same subid are dropped first. The
     * first imported config is selected when no stored config is. Returns how many were imported.
     */
    fun importBatchConfig(server: String?, subid: String, append: Boolean): Int {
        val text = server?.trim().orEmpty()
        // Text starting with { is one JSON config or nothing; a failed parse never falls back to
        // line splitting.
        val configs = if (text.startsWith("{")) listOf(text).filter { runCatching { JSONObject(it) }.isSuccess }
        else text.lines().map { it.trim() }.filter { V2RayCore.serverOf(it) != null }
        if (configs.isEmpty()) return 0
        // optString gives an empty subid for entries without one, so replacing subid "" also drops
        // those.
        val servers = ServerStorage.servers().filter { append || it.optString("subid") != subid }.toMutableList()
        val added = configs.map { JSONObject().put("guid", UUID.randomUUID().toString()).put("subid", subid).put("config", it) }
        ServerStorage.saveServers(servers + added)
        // Checked after saving, so a selection dropped by the replace also leads to the first new
        // config being selected.
        if (ServerStorage.selectedServer() == null) ServerStorage.selectServer(added[0].getString("guid"))
        return added.size
    }

    /**
     * Moves the configs that older versions kept in the default preferences (key v2ray_config)
     * into the store. Null when there are none; otherwise whether any config was imported.
     */
    fun migrateLegacyConfig(context: Context): Boolean? {
        val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        val legacy = prefs.getString("v2ray_config", null) ?: return null
        // The key is removed before importing, so a value that imports nothing is not read again.
        prefs.edit().remove("v2ray_config").apply()
        return importBatchConfig(legacy, "", true) > 0
    }
}
