// Stand-in for the V2Ray core (a native library, not served on Maven Central): it takes a config, reports whether it runs, and measures delay by a TCP connect to the config's server.
package libv2ray

import android.util.Base64
import org.json.JSONObject
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI

class V2RayCore {
    var isRunning = false
        private set
    private var server: InetSocketAddress? = null

    /** Runs on a config that names a server; false when it names none. */
    fun start(config: String): Boolean {
        server = serverOf(config)
        isRunning = server != null
        return isRunning
    }

    fun stop() {
        isRunning = false
    }

    /** Milliseconds that a TCP connect to the running config's server takes, -1 on failure. */
    fun measureDelay(): Long {
        val address = server?.takeIf { isRunning } ?: return -1
        val start = System.nanoTime()
        return try {
            Socket().use { it.connect(InetSocketAddress(address.hostString, address.port), 5000) }
            (System.nanoTime() - start + 999_999) / 1_000_000
        } catch (e: IOException) {
            -1
        }
    }

    companion object {
        private val SCHEMES = setOf("vless", "trojan", "ss", "socks")

        /** The server of a share link (vmess, vless, trojan, ss, socks) or of a JSON config's first outbound; null when there is none. */
        @JvmStatic
        fun serverOf(config: String): InetSocketAddress? = try {
            val text = config.trim()
            val (host, port) = when {
                text.startsWith("{") -> JSONObject(text).getJSONArray("outbounds").getJSONObject(0).getJSONObject("settings")
                    .let { (it.optJSONArray("vnext") ?: it.getJSONArray("servers")).getJSONObject(0) }
                    .let { it.getString("address") to it.getInt("port") }
                text.startsWith("vmess://") -> JSONObject(String(Base64.decode(text.substring(8), Base64.DEFAULT)))
                    .let { it.getString("add") to it.getInt("port") }
                else -> URI(text.substringBefore('#').substringBefore('?')).takeIf { it.scheme in SCHEMES }
                    ?.let { it.host to it.port } ?: return null
            }
            if (host.isNullOrEmpty() || port !in 1..65535) null else InetSocketAddress.createUnresolved(host, port)
        } catch (e: Exception) {
            null
        }
    }
}
