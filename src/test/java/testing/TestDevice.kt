package testing

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import apiserver.ApiServer
import app.prefs.AppPrefs
import com.oblavel.bitbak2024.app.R
import java.io.File
import java.nio.file.Files
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Gives the device's active network Wi-Fi, as a phone on a home network has. */
fun onWifi(app: Application) {
    val cm = app.getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** Serves data/api to the app (on the given port, else a free one), with files replaced (or removed, for null) as given. */
fun serveApi(app: Application, vararg files: Pair<String, String?>, port: Int = 0): ApiServer {
    val dir = Files.createTempDirectory("api").toFile()
    File("data/api").copyRecursively(dir)
    for ((name, text) in files) File(dir, name).let { if (text == null) it.delete() else it.writeText(text) }
    val server = ApiServer(dir, app.getString(R.string.config_key), port)
    AppPrefs.baseUrl = server.baseUrl()
    return server
}
