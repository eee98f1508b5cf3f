/*
 * Copies the geosite.dat and geoip.dat assets into the directory given by path, skipping any file
 * already there so existing copies are never overwritten; the I/O runs on the calling thread and
 * any failure is logged, not rethrown.
 */
package com.oblavel.bitbak2024.app.ui.home

import logging.AppLogger
import java.io.File

class CopyAssetsCoroutine(
    private val activity: MainActivity,
    private val path: String
) {
    fun run() {
        try {
            val assets = arrayOf("geosite.dat", "geoip.dat")
            // A null asset listing ends the copy with nothing written.
            val extFiles = activity.assets.list("") ?: return
            val filtered = extFiles.filter { it in assets }
            val newFiles = filtered.filterNot { File(path, it).exists() }
            newFiles.forEach { filename ->
                val file = File(path, filename)
                activity.assets.open(filename).use { input ->
                    file.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.logError(activity.logTag, "copyAssets", "lifecycleScope.launch", e)
        }
    }
}
