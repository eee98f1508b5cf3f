/*
 * Tests BundleListBinder's paging for transaction code 1, where the data parcel carries the start
 * index. In the reply, each bundle is preceded by the marker 1, and the reply ends with 2 if more
 * bundles remain or 0 if the list is exhausted. The first test clears the caller's list right
 * after building the binder and still expects all three bundles back.
 */
package app.bundle

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BundleListBinderTest {
    /**
     * The 40,000-byte padding makes each bundle large enough that a reply can hold only a couple
     * of them, which forces paging.
     */
    private fun bundle(i: Int) = Bundle().apply { putInt("i", i); putByteArray("pad", ByteArray(40_000)) }

    /** Asks from [start]; gives the indices of the entries in the reply and the final marker. */
    private fun ask(binder: BundleListBinder, start: Int): Pair<List<Int>, Int> {
        // Rewinding puts the data position back at the start, so the binder reads the start index
        // that was just written.
        val data = Parcel.obtain().apply { writeInt(start); setDataPosition(0) }
        val reply = Parcel.obtain()
        assertTrue(binder.transact(1, data, reply, 0))
        // The reply is rewound the same way before it is read.
        reply.setDataPosition(0)
        val got = mutableListOf<Int>()
        var marker = reply.readInt()
        // Each marker 1 is followed by one bundle. The first other marker ends the page and is
        // returned, so a caller can tell 2 (ask again) from 0 (done).
        while (marker == 1) {
            got += reply.readBundle(javaClass.classLoader)!!.getInt("i")
            marker = reply.readInt()
        }
        return got to marker
    }

    @Test
    fun code1PagesTheBundlesWith1BeforeEachAnd2Or0AtTheEnd() {
        val source = arrayListOf(bundle(0), bundle(1), bundle(2))
        val binder = BundleListBinder(source)
        source.clear()
        // A reply stops once it passes the IPC size limit (64 KB): two 40 KB bundles, then 2.
        assertEquals(listOf(0, 1) to 2, ask(binder, 0))
        assertEquals(listOf(2) to 0, ask(binder, 2))
        assertEquals(emptyList<Int>() to 0, ask(binder, 3))
    }

    @Test
    fun aOneWayCallIsNotHandled() {
        val data = Parcel.obtain().apply { writeInt(0); setDataPosition(0) }
        // With a null reply parcel, transact is expected to return false.
        assertFalse(BundleListBinder(arrayListOf(bundle(0))).transact(1, data, null, 0))
    }
}
