/*
 * Inflates PagerScreenBinding under R.style.Theme_App. It checks that the view pager, the tab
 * layout and the root of the included app bar carry the resource ids the test pins, and that one
 * pinned layout id resolves to the entry name activity_server. The ids are fixed numbers, so any
 * change to the generated resources shows up here.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.oblavel.bitbak2024.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagerScreenBindingTest {
    @Test
    fun inflatesTheServerScreenWithItsPinnedIdsUnderTheAppTheme() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_App)
        val binding = PagerScreenBinding.inflate(LayoutInflater.from(context))

        assertEquals(2131362635, binding.viewPager.id)
        assertEquals(2131362783, binding.tabLayout.id)
        assertEquals(2131361847, binding.appBar.root.id)
        assertEquals("activity_server", context.resources.getResourceEntryName(2131558439))
    }
}
