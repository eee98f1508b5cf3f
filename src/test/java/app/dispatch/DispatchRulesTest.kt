/*
 * Checks argument rules in the dispatch code. Size validates width before height and gives exact
 * messages. PlaybackLogSession needs a LogSessionId. A tag-5 TaggedDispatchRunnableB reads its
 * ValueSource when it runs. PlayerEventListener.EventFlags needs an event time for every flag in
 * its FlagSet. The tests share no state.
 */
package app.dispatch

import android.media.metrics.LogSessionId
import android.util.SparseArray
import app.bundle.Size
import app.dispatch2.TaggedDispatchRunnableB
import store.ValueSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DispatchRulesTest {
    @Test
    fun sizeNeedsAPositiveWidthThenAPositiveHeight() {
        Size(1, 1).validateDimensions()
        // Both dimensions are zero here, yet only width is reported, which shows width is checked
        // first.
        assertEquals("width must be positive, but is: 0",
            assertThrows(IllegalArgumentException::class.java) { Size(0, 0).validateDimensions() }.message)
        assertEquals("height must be positive, but is: -2",
            assertThrows(IllegalArgumentException::class.java) { Size(3, -2).validateDimensions() }.message)
    }

    @Test
    fun aLogSessionNeedsAnIdFromApi31On() {
        // The no-argument constructor is expected to throw IllegalStateException under the SDK
        // these tests run on.
        assertThrows(IllegalStateException::class.java) { PlaybackLogSession() }
        val id = LogSessionId("abc")
        assertSame(id, PlaybackLogSession(id).logSessionId)
    }

    @Test
    fun tag5OfBHandsTheListenerTheValueCurrentWhenItRuns() {
        var value = "queued"
        val seen = mutableListOf<Any?>()
        val task = TaggedDispatchRunnableB(5, object : ValueSource {
            override fun currentValue(): Any? = value
        }, object : ValueSource.Listener {
            override fun onValue(value: Any?) { seen += value }
        })
        // The value changes after the task is built, so the listener's "current" shows it was read
        // inside run() and not captured at construction.
        value = "current"
        task.run()
        assertEquals(listOf<Any?>("current"), seen)
    }

    @Test
    fun eventFlagsNeedAnEventTimeForEverySetFlag() {
        val flags = object : androidx.media3.common.FlagSet {
            val set = intArrayOf(3, 7)
            override fun contains(flag: Int) = flag in set
            override fun get(index: Int) = set[index]
            override fun size() = set.size
        }
        val time = PlayerEventListener.EventTime(1, null, 0, null, 0, null, 0, null, 0, 0)
        val times = SparseArray<PlayerEventListener.EventTime>().apply { put(3, time) }
        // Flag 7 is in the set but has no event time yet, so construction throws
        // NullPointerException.
        assertThrows(NullPointerException::class.java) { PlayerEventListener.EventFlags(flags, times) }
        times.put(7, time)
        val events = PlayerEventListener.EventFlags(flags, times)
        assertTrue(events.contains(7))
        // get takes a position in the flag set, not a flag: index 1 of [3, 7] gives 7.
        assertEquals(7, events.get(1))
        assertSame(time, events.getEventTime(3))
        // Flag 5 has no entry in the times array, so asking for its time throws as well.
        assertThrows(NullPointerException::class.java) { events.getEventTime(5) }
    }
}
