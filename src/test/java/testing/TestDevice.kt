/*
 * Puts a Robolectric device into a known state: Wi-Fi, a local API server over a fresh copy of
 * data/api with chosen files edited, and the app launched from its icon past the splash. serveApi
 * also points AppPrefs.baseUrl at its server, so a test that edits files builds its server with
 * edit and serveApi and hands it to launch.
 */
package testing

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import apiserver.ApiServer
import app.prefs.AppPrefs
import com.oblavel.bitbak2024.app.R
import com.oblavel.bitbak2024.app.ui.splash.SplashActivity
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService

/** Gives the device's active network Wi-Fi, as a phone on a home network has, and the other transports given. */
fun onWifi(app: Application, vararg more: Int) {
    val cm = app.getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    // Wi-Fi is always present, and extra transports such as TRANSPORT_VPN join it on the same
    // network's capabilities rather than adding a second network.
    for (transport in more) shadowOf(caps).addTransportType(transport)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** Serves data/api to the app (on the given port, else a free one), with files replaced (or removed, for null) as given. */
fun serveApi(app: Application, vararg files: Pair<String, String?>, port: Int = 0): ApiServer {
    val dir = Files.createTempDirectory("api").toFile()
    File("data/api").copyRecursively(dir)
    // A null text deletes the copied file, so that path answers as if it had no file, and the
    // data/api folder itself is never touched.
    for ((name, text) in files) File(dir, name).let { if (text == null) it.delete() else it.writeText(text) }
    val server = ApiServer(dir, app.getString(R.string.config_key), port)
    AppPrefs.baseUrl = server.baseUrl()
    return server
}

/** A file of data/api with each change's first part replaced by its second, to serve in its place. */
fun edit(name: String, vararg changes: Pair<String, String>) =
    name to changes.fold(File("data/api/$name").readText()) { text, (from, to) -> text.replace(from, to) }

/**
 * Opens the app from its launcher icon, as a user does, against [server] on a device that has not
 * granted the VPN permission, and runs it until the splash opens the next screen, which it takes
 * off the started list. Gives the server.
 */
fun launch(app: Application, server: ApiServer = serveApi(app)): ApiServer {
    // A non-null prepare result means VpnService.prepare asks for consent, which is how the device
    // looks when the VPN permission is not yet granted.
    ShadowVpnService.setPrepareResult(Intent("android.net.VpnService"))
    Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    // At most 400 steps, each 50 ms on the looper clock and 20 ms of real sleep, which is 20 s of
    // app time and about 8 s of waiting.
    for (i in 0 until 400) {
        // Checked before idling, so an activity the splash started during setup() is found at
        // once, and removing it leaves the started list empty for the test.
        if (shadowOf(app).nextStartedActivity != null) return server
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
    throw AssertionError("the splash opened no screen")
}
