/*
 * Opens the app's secondary screens from the home screen, checks what they show, and checks that
 * each closes from its own button, tapped through the window's touch path. Navigation works by
 * clicking a home view, reading the activity it started from the Robolectric queue and building
 * that activity with the same intent. The per-app screen's choices are also followed into the VPN
 * service, where a shadow of VpnService.Builder records which packages the tunnel is built for.
 */
package com.oblavel.bitbak2024.app.ui

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.VpnService
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oblavel.bitbak2024.R
import com.oblavel.bitbak2024.app.ui.about.AboutActivity
import com.oblavel.bitbak2024.app.ui.faq.FAQActivity
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import com.oblavel.bitbak2024.app.ui.perapp.PerAppProxyActivity
import com.oblavel.bitbak2024.app.ui.privacy.PrivacyActivity
import com.oblavel.bitbak2024.app.ui.servers.ServerActivity
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.experimental.LazyApplication
import util.ConfigManager

/** Records the apps that a VPN tunnel is built for (the real check asks the system's package service). */
@Implements(VpnService.Builder::class)
class TunnelBuilderShadow {
    /**
     * Robolectric injects the real builder being shadowed, so the method can return it and chained
     * builder calls go on.
     */
    @RealObject
    private lateinit var builder: VpnService.Builder

    @Implementation
    fun addAllowedApplication(packageName: String): VpnService.Builder {
        allowed += packageName
        return builder
    }

    companion object {
        /**
         * Package names in call order, shared by every builder instance; the per-app test expects
         * exactly one entry.
         */
        val allowed = mutableListOf<String>()
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [TunnelBuilderShadow::class])
class ScreensTest {
    private val app: Application by lazy { RuntimeEnvironment.getApplication() }

    @Before
    fun androidId() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /** The package names on the list's rows, and the rows by package. */
    private fun rows(screen: Activity): Map<String, View> {
        val list = screen.findViewById<RecyclerView>(R.id.faqList)
        // Only rows with a text view are kept, keyed by their text; a RecyclerView counts only
        // laid-out rows, so rows off screen are missing, and of two rows with the same text the
        // later one wins.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.text) != null }
            .associateBy { it.findViewById<TextView>(R.id.text).text.toString() }
    }

    /** Opens the screen that a click on the home screen's view starts. */
    private fun <T : Activity> openFromHome(view: (MainActivity) -> View, screen: Class<T>): ActivityController<T> {
        // A fresh home screen is built on each call; the next started activity must be the
        // expected class before it is built with the same intent.
        view(Robolectric.buildActivity(MainActivity::class.java).setup().get()).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, started.component?.className)
        return Robolectric.buildActivity(screen, started).setup()
    }

    /** Taps the button as a finger does (down and up at its centre, through the window); the screen closes. */
    private fun closesFromItsButton(screen: Activity, button: Int) {
        val view = screen.findViewById<View>(button)
        // Window coordinates place the touch where the view is drawn: a view at (40, 100) of 200
        // by 48 is touched at (140, 124).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Sent through the decor view, the events take the same dispatch path as a finger, so
            // a view covering the button would receive them.
            screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        // The view posts its click on ACTION_UP, so the looper must run before the screen can
        // finish.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    /**
     * Collects the text of every TextView, buttons included, in depth-first order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aboutOpensFromHomeShowsTheAppsNameAndVersionAndCloses() {
        val about = openFromHome({ it.mainBinding.includedTabs.firstCard }, AboutActivity::class.java).get()
        val shown = texts(about.findViewById(android.R.id.content))
        assertTrue(shown.contains(about.getString(R.string.app_name)))
        // Any prefix is allowed; only the ending is matched against the installed versionName.
        assertTrue(shown.any { it.endsWith(app.packageManager.getPackageInfo(app.packageName, 0).versionName!!) })
        closesFromItsButton(about, R.id.closeButton)
    }

    @Test
    fun privacyAndTheServerListOpenFromHomeAndClose() {
        closesFromItsButton(openFromHome({ it.mainBinding.includedTabs.thirdCard }, PrivacyActivity::class.java).get(), R.id.privacyButton)
        closesFromItsButton(openFromHome({ it.mainBinding.includedRow.root }, ServerActivity::class.java).get(), R.id.closeButton)
    }

    @Test
    @Config(qualifiers = "h1500dp") // room for all five rows
    fun faqOpensFromHomeShowsFiveQuestionsWithTheirAnswersAndCloses() {
        val faq = openFromHome({ it.mainBinding.includedTabs.secondCard }, FAQActivity::class.java).get()
        val list = faq.findViewById<RecyclerView>(R.id.faqList)
        // The i-th laid-out row must show the strings at offset i from the two raw resource ids,
        // question and answer in that order.
        val shown = (0 until list.childCount).map { list.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.mediumText).text.toString() to it.findViewById<TextView>(R.id.regularText).text.toString() }
        val expected = (0 until 5).map { faq.getString(2131951877 + it) to faq.getString(2131951872 + it) }
        assertEquals(expected, shown)
        closesFromItsButton(faq, R.id.closeButton)
    }

    @Test
    fun perAppSelectionIsKeptAndOnlyTheSelectedAppGoesThroughTheTunnel() {
        val apps = listOf("org.example.mail", "org.example.maps")
        for (name in apps) {
            // Installing the two packages in the shadow package manager gives the list rows with
            // known names.
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name }
            })
        }
        // The home view clicked here is the app bar's closeButton, and it opens the per-app
        // screen.
        val controller = openFromHome({ it.mainBinding.appBar.closeButton }, PerAppProxyActivity::class.java)
        val first = controller.get()
        assertTrue(rows(first).keys.containsAll(apps))
        rows(first).getValue("org.example.maps").performClick()
        assertTrue(rows(first).getValue("org.example.maps").findViewById<CheckBox>(R.id.cbCheck).isChecked)
        closesFromItsButton(first, R.id.closeButton)
        // Destroying the first screen before building the second shows that the selection outlives
        // the activity.
        controller.pause().stop().destroy()

        val second = Robolectric.buildActivity(PerAppProxyActivity::class.java).setup().get()
        assertTrue(rows(second).getValue("org.example.maps").findViewById<CheckBox>(R.id.cbCheck).isChecked)
        assertFalse(rows(second).getValue("org.example.mail").findViewById<CheckBox>(R.id.cbCheck).isChecked)

        // The VPN is started here only so that the tunnel builder runs and the shadow records its
        // allowed apps.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { listener ->
            ConfigManager.importBatchConfig("vless://id@${listener.inetAddress.hostAddress}:${listener.localPort}?type=tcp#local", "", true)
            V2RayServiceManager.startV2Ray(app, true)
            Robolectric.buildService(V2RayVpnService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        }
        // Only the selected package is added; the unchecked one never reaches
        // addAllowedApplication.
        assertEquals(listOf("org.example.maps"), TunnelBuilderShadow.allowed)
    }
}
