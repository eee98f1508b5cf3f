/*
 * Follows the app's chain of screens: each pass builds the activity its intent names, advances the
 * main looper in 50 ms steps while watching for a new dialog and for the next activity the app
 * starts, then draws the screen and moves on to that intent. A dialog's file therefore comes
 * before the file of the screen that showed it.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import java.io.File
import java.io.PrintStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import testing.onWifi

/**
 * The start command (not a test; run by `mvn -Pstart test`): Robolectric has built the Application
 * from the manifest; this starts the launcher activity, runs the main looper, starts each activity
 * the app asks for, and saves a PNG of each screen and dialog and the log under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStart {
    private val out = File("target/start").apply { mkdirs() }
    /**
     * Counts saved PNGs, and save raises it before naming, so the first file is 1-<name>.png. It
     * stays 0 while every view so far had zero size, so the next screen also gets the 30 s wait.
     */
    private var shots = 0

    private fun save(view: View, name: String) {
        // A view not yet laid out has zero width or height, and Bitmap.createBitmap rejects a zero
        // size, so such a view is skipped without using up a number.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(out, "${++shots}-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun start() {
        ShadowLog.stream = PrintStream(File(out, "log.txt"))
        // The device has an id and is on Wi-Fi.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5b0a1c2d3e4f5a6b")
        val app = RuntimeEnvironment.getApplication()
        onWifi(app)

        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // setup() takes the activity through create, start, post-create, resume and visible,
            // so its window has a decor view to draw.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            var dialog: Any? = null
            intent = null
            // The first screen gets up to 30 s to hand over; a later one is shown for 2 s.
            for (i in 0 until if (shots == 0) 600 else 40) {
                // idleFor moves the paused looper's clock on and runs what falls due, while the
                // real sleep lets work on other threads progress in wall-clock time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
                val latest = ShadowDialog.getLatestDialog()
                // getLatestDialog keeps returning the same dialog on later steps, so the identity
                // check saves each dialog once, and only while it is showing.
                if (latest != null && latest !== dialog && latest.isShowing) {
                    dialog = latest
                    save(latest.window!!.decorView, "${type.simpleName}-dialog")
                }
                // Taking the intent off Robolectric's started list means each request is followed
                // once, and the first one found ends this screen's wait.
                intent = shadowOf(app).nextStartedActivity
                if (intent != null) break
            }
            save(activity.window.decorView, type.simpleName)
        }
    }
}
