/*
 * Checks AppPrefs on a fresh Robolectric context. Unset keys read as their defaults: autoConnect
 * true, updateLink null, appLaunchCount 0. Written values read back. Assigning null to updateLink
 * removes the UPDATE_LINK key instead of storing a value.
 */
package app.prefs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppPrefsTest {
    @Test
    fun missingKeysReadTheirDefaultsAndNullRemovesAString() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // init runs before any property is touched, because preferences is nullable and the final
        // check dereferences it.
        AppPrefs.init(context)
        assertTrue(AppPrefs.autoConnect)
        assertNull(AppPrefs.updateLink)
        assertEquals(0, AppPrefs.appLaunchCount)

        AppPrefs.autoConnect = false
        AppPrefs.updateLink = "https://example.org/app"
        assertFalse(AppPrefs.autoConnect)
        assertEquals("https://example.org/app", AppPrefs.updateLink)

        AppPrefs.updateLink = null
        assertNull(AppPrefs.updateLink)
        assertFalse(AppPrefs.preferences!!.contains("UPDATE_LINK"))
    }
}
