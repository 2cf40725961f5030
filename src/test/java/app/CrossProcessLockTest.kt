/*
 * Exercises CrossProcessLock through its constructors. The tests cover saving AppData into
 * SettingsStore, a file lock under filesDir, string lookup by resource name, the forward-only
 * session status rule, encoding a drawable through BitmapEncoder, and dropping completed requests
 * from PendingRequests.
 */
package app

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import config.SettingsStore
import app.crossprocess.CrossProcessLock
import config.AppData
import encode.BitmapEncoder
import encode.EncodeMode
import encode.EncodeOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pool.BitmapStore
import requests.PendingRequests
import resource.ResourceHolder
import sessions.SessionTracker
import sessions.TrackedSession
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class CrossProcessLockTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun savePreferencesStoresEverySetValue() {
        val data = AppData(webUrl = "https://shop.example", loaderDelay = 3, adsFbInterstitial = "fb-i", adsFbRewarded = "fb-r",
            javascript = true, isFullScreen = false, splashQuote = "Hello")
        // Each AppData value passed in is expected under its upper-case key; OFFLINE_MODE, not
        // passed, is expected to be false, and ABOUT_TEXT is expected to be absent.
        CrossProcessLock(0, data, null).savePreferences()
        val saved = SettingsStore.sharedPreferences
        assertEquals("https://shop.example", saved.getString("WEB_URL", null))
        assertEquals(3, saved.getInt("LOADER_DELAY", 0))
        assertEquals("fb-i", saved.getString("FB_INTERSTITIAL", null))
        assertEquals("fb-r", saved.getString("FB_REWARDED", null))
        assertTrue(saved.getBoolean("JAVASCRIPT", false))
        assertFalse(saved.getBoolean("FULL_SCREEN", true))
        assertEquals("Hello", saved.getString("SPLASH_QUOTE", null))
        assertFalse(saved.getBoolean("OFFLINE_MODE", true))
        assertFalse(saved.contains("ABOUT_TEXT"))
    }

    @Test
    fun lockIsTakenReleasedAndTakenAgain() {
        // acquire is expected to create generatefid.lock in filesDir, and a second acquire after
        // release must not return null.
        val lock = CrossProcessLock.acquire(context)!!
        assertTrue(File(context.filesDir, "generatefid.lock").exists())
        lock.release()
        CrossProcessLock.acquire(context)!!.release()
    }

    @Test
    fun stringResourceByName() {
        val lookup = CrossProcessLock(context, 0)
        // A known name resolves to the same text as getString on its id, and an unknown name gives
        // null rather than throwing.
        assertEquals(context.getString(com.shoppeybd.com.R.string.common_google_play_services_unknown_issue),
            lookup.getStringResource("common_google_play_services_unknown_issue"))
        assertNull(lookup.getStringResource("no_such_string"))
    }

    @Test
    fun sessionStatusMayOnlyMoveForward() {
        val tracker = SessionTracker()
        tracker.sessions[7] = TrackedSession(3)
        tracker.sessions[8] = TrackedSession(6)
        // Each call builds a Bundle from the pairs and returns checkSessionStatus for this
        // tracker.
        fun check(vararg values: Pair<String, Int>): Any {
            val bundle = Bundle()
            values.forEach { bundle.putInt(it.first, it.second) }
            return CrossProcessLock(0, tracker, bundle).checkSessionStatus()
        }
        // No session_id, or an untracked id such as 9, is expected to pass.
        assertEquals(true, check())
        assertEquals(true, check("session_id" to 9))
        assertEquals(false, check("session_id" to 8, "status_8" to 7))
        // Session 7 holds status 3: a move to 4 is expected to pass and a drop to 2 to fail,
        // matching StatusRules.isBlocked.
        assertEquals(true, check("session_id" to 7, "status_7" to 4))
        assertEquals(false, check("session_id" to 7, "status_7" to 2))
    }

    @Test
    fun drawableIsEncodedToAFile() {
        val file = File(Files.createTempDirectory("encode").toFile(), "out.png")
        val drawable = BitmapDrawable(context.resources, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        // Wrapping BitmapEncoder, the lock is expected to accept a ResourceHolder of a
        // BitmapDrawable, write a non-empty file and report TRANSFORMED.
        val encoder = CrossProcessLock(0, BitmapStore(), BitmapEncoder())
        assertTrue(encoder.encodeResource(ResourceHolder(drawable), file, EncodeOptions()))
        assertTrue(file.length() > 0)
        assertEquals(EncodeMode.TRANSFORMED, encoder.resolve(EncodeOptions()))
        // A directory cannot be opened as the output file, so encoding is expected to return false
        // rather than throw.
        assertFalse(encoder.encodeResource(ResourceHolder(drawable), file.parentFile!!, EncodeOptions()))
    }

    @Test
    fun finishedRequestLeavesThePendingMap() {
        val requests = PendingRequests()
        val done = tasks.TaskSource()
        val waiting = tasks.TaskSource()
        requests.track(done)
        requests.track(waiting)
        // Completing one task is expected to remove only its own source; the other source stays
        // until its task completes.
        done.task.complete()
        assertEquals(setOf(waiting), requests.pending.keys)
    }
}
