/*
 * Robolectric tests for HomeScreenHelper's many constructor forms and for CrossProcessLock,
 * checked only through what ends up in SDK types and platform objects. That means recorded
 * listener calls, queue fields, maps and started intents. The tests build those SDK types directly
 * and read the values they keep (da0.told, pf1's c, d and e, u3_2.tools), so the assertions depend
 * on those types recording calls in order. The chain test uses an executor that runs each task on
 * the calling thread, so the callback's record can be asserted right after a future is completed.
 */
package app

import android.content.Intent
import android.os.Looper
import android.util.SparseArray
import android.util.SparseBooleanArray
import app.crossprocess.CrossProcessLock
import app.ui.HomeScreenHelper
import com.google.android.gms.internal.ads.ae1
import com.google.android.gms.internal.ads.ar1
import com.google.android.gms.internal.ads.bg2
import com.google.android.gms.internal.ads.d41
import com.google.android.gms.internal.ads.da0
import com.google.android.gms.internal.ads.ds1
import com.google.android.gms.internal.ads.eg2
import com.google.android.gms.internal.ads.ei0
import com.google.android.gms.internal.ads.f90
import com.google.android.gms.internal.ads.f92
import com.google.android.gms.internal.ads.hi0
import com.google.android.gms.internal.ads.ii2
import com.google.android.gms.internal.ads.jl1
import com.google.android.gms.internal.ads.jp
import com.google.android.gms.internal.ads.of1
import com.google.android.gms.internal.ads.pf1
import com.google.android.gms.internal.ads.uq1
import com.google.android.gms.internal.ads.yd1
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.u3_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class HomeScreenHelperTest {
    @Test
    fun splitKeepsEmptyPieces() {
        // Adjacent separators give an empty piece and a trailing separator gives a final empty
        // one, so "a,b;;c," yields five pieces.
        val pieces = HomeScreenHelper.wrap(jl1 { it == ',' || it == ';' }).findMatches("a,b;;c,").asSequence().toList()
        assertEquals(listOf("a", "b", "", "c", ""), pieces)
    }

    @Test
    fun flagLookupCopiesTheListedEntries() {
        // Key 2 is stored true, key 5 is stored false and key 9 is never stored.
        val flags = SparseBooleanArray().apply { put(2, true); put(5, false) }
        val entries = SparseArray<f92?>().apply { put(2, f92()); put(5, f92()); put(9, f92()) }
        val helper = HomeScreenHelper(ii2(flags), entries)
        assertTrue(helper.isFlagSet(2))
        // A key stored false and a key never stored must both read false.
        assertEquals(listOf(false, false), listOf(helper.isFlagSet(5), helper.isFlagSet(9)))
        // Only keys present in the flag array (2 and 5) are expected in secondary, so entry 9 is
        // left out and the size is 2.
        assertEquals(2, (helper.secondary as SparseArray<*>).size())
        // An entry array lacking a key listed in the flags must make construction throw.
        assertThrows(NullPointerException::class.java) { HomeScreenHelper(ii2(flags), SparseArray()) }
    }

    @Test
    fun snapshotIsFrozen() {
        val helper = HomeScreenHelper(0)
        // The cast lets the test write into primary behind the helper's back.
        @Suppress("UNCHECKED_CAST") val map = helper.primary as MutableMap<Any?, Any?>
        map["a"] = 1
        val snapshot = helper.getUnmodifiableMap()
        map["b"] = 2
        // The entry added after the first call must not appear in a later call either.
        assertEquals(mapOf("a" to 1), helper.getUnmodifiableMap())
        // Writes through the returned map must throw.
        assertThrows(UnsupportedOperationException::class.java) { (snapshot as MutableMap<Any?, Any?>)["c"] = 3 }
    }

    @Test
    fun openingAnItemStartsAViewIntent() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(HomeScreenHelper(0, context, "Open with").c("https://shop.example/item"))
        // Idling the main looper runs any work queued on it, so an activity start queued there is
        // recorded before the check.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(context).nextStartedActivity
        assertEquals("Open with", started.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The started intent must carry the view intent as EXTRA_INTENT and the label as
        // EXTRA_TITLE, the same extras Intent.createChooser sets.
        val view = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://shop.example/item", view.dataString)
    }

    @Test
    fun adEventsReachTheListenerAsJson() {
        val listener = da0()
        HomeScreenHelper(0, listener, "load").dispatchError("no fill")
        HomeScreenHelper(0, listener, null).dispatchSizeChanged(1, 2, 30, 40)
        // With no listener the error must be dropped without throwing, so only two events are
        // recorded.
        HomeScreenHelper(0, null, "load").dispatchError("nobody hears this")
        assertEquals(listOf("onError", "onSizeChanged"), listener.told.map { it[0] })
        // Android's JSONObject keeps keys in insertion order, so the expected strings also fix the
        // key order.
        assertEquals("""{"message":"no fill","action":"load"}""", listener.told[0][1].toString())
        assertEquals("""{"x":1,"y":2,"width":30,"height":40}""", listener.told[1][1].toString())
    }

    @Test
    fun queueCallbacksRequeueAtTheHeadOrClear() {
        val queue = pf1()
        val item = of1()
        queue.c.add(of1())
        queue.d = item
        // Item is in hand with e at 0 and another item queued; afterwards the hand must be empty
        // and item back at the head, ahead of the other.
        HomeScreenHelper(queue, item).f(null)
        assertNull(queue.d)
        assertSame(item, queue.c.first)
        queue.e = 1
        queue.c.removeFirst()
        // With e at 1 and only the other item queued, item must go back in hand instead of being
        // requeued.
        HomeScreenHelper(queue, item).f(null)
        assertSame(item, queue.d)
        // The error path must clear the hand without requeueing, leaving the one queued item.
        HomeScreenHelper(queue, item).k(RuntimeException())
        assertNull(queue.d)
        assertEquals(1, queue.c.size)

        val listener = da0()
        val config = yd1()
        HomeScreenHelper(config, ae1()).f(listener)
        // Exactly one call must be recorded, and its second value must be the same config object.
        assertSame(config, listener.told.single()[1])
    }

    @Test
    fun adListAndMeasurementHelpers() {
        val config = bg2()
        // From index 7 and values [42, 43], a single entry is expected, with position 0, the first
        // value 42 and the label.
        val entry = HomeScreenHelper(0, config, "banner").a(7, f90(), intArrayOf(42, 43)).single() as eg2
        assertEquals(listOf(7, 0, 42, "banner"), listOf(entry.i, entry.position, entry.value, entry.label))
        assertSame(config, entry.config)
        val registry = u3_2()
        val tool = n_2()
        // The registry passed in must come back and must now map "screen" to tool.
        assertSame(registry, HomeScreenHelper(0, registry, "screen").b(tool))
        assertSame(tool, registry.tools["screen"])
    }

    /**
     * Keeps values and errors in one list, in arrival order, so both kinds can be checked
     * together.
     */
    private class Recorder : uq1 {
        val told = ArrayList<Any?>()
        override fun f(value: Any?) { told.add(value) }
        override fun k(error: Throwable?) { told.add(error) }
    }

    @Test
    fun adTaskChainRunsInOrderAndReports() {
        // The executor runs each task at once on the calling thread, so completions take effect
        // synchronously.
        val runner = hi0(Executor { it.run() })
        val callback = Recorder()
        val first = ar1()
        val second = ds1.I("second")
        CrossProcessLock(0, callback, runner).f(ei0(listOf(first, second)))
        // Nothing may be reported while the first future is still pending.
        assertEquals(emptyList<Any?>(), callback.told)
        first.completeExceptionally(IllegalStateException("first failed"))
        // After the first link fails, only the second link's value is expected; that failure must
        // not reach k.
        assertEquals(listOf<Any?>("second"), callback.told)

        val error = IllegalStateException("last failed")
        // Here the last link fails, so its error is expected to be reported.
        CrossProcessLock(0, callback, runner).f(ei0(listOf(ds1.I("one"), ar1().apply { completeExceptionally(error) })))
        CrossProcessLock(0, callback, runner).f(ei0(emptyList()))
        CrossProcessLock(0, callback, runner).k(error)
        // Expected order: second's value, the last link's error, null for the empty list, then the
        // error passed to k directly.
        assertEquals(listOf("second", error, null, error), callback.told)

        val listener = da0()
        val payload = jp()
        CrossProcessLock(0, d41(listener), payload).zza_3()
        // The payload must reach the listener wrapped by d41.
        assertSame(payload, listener.told.single()[1])
        // create() must build a lock of kind 1.
        assertEquals(1, CrossProcessLock.create().kind)
    }
}
