/*
 * Runs AnalyticsService against a local HTTP server under Robolectric. The /upload handler splits
 * each request body back into bundle strings, records them and answers with the next queued
 * status. upload() queues statuses, starts an upload, can change the database while the request is
 * in flight, then idles the main looper until pendingUploadIds clears. The tests pin down the
 * queue rows, timestamps and disabled state after a success, a 503, and rows that vanish during an
 * upload.
 */
package app

import analytics.AnalyticsRuntime
import analytics.AnalyticsService
import android.content.ContentValues
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.DataInputStream
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class AnalyticsUploadTest {
    /**
     * Port 0 lets the system choose a free port, which setUp reads back into upload_url.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * One status is taken per request, first in, first out.
     */
    private val statuses = ArrayDeque<Int>()
    /**
     * The server thread appends while the test thread reads, hence a concurrent list.
     */
    private val uploads = CopyOnWriteArrayList<List<String>>()
    private lateinit var service: AnalyticsService

    @Before
    fun setUp() {
        server.createContext("/upload") { exchange ->
            val input = DataInputStream(exchange.requestBody.readAllBytes().inputStream())
            val bundles = ArrayList<String>()
            // Reverses uploadData's framing: a four-byte length, then that many bytes, until the
            // body runs out.
            while (input.available() > 0) bundles.add(String(ByteArray(input.readInt()).also { input.readFully(it) }))
            uploads.add(bundles)
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(synchronized(statuses) { statuses.removeFirst() }, -1)
            exchange.close()
        }
        server.start()
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("analytics", 0).edit()
            .putString("upload_url", "http://127.0.0.1:${server.address.port}/upload").commit()
        // On the main looper the scheduler thread is the test thread, so uploadData's thread check
        // passes, and posted results run only when the looper is idled.
        service = AnalyticsService(AnalyticsRuntime(context, Looper.getMainLooper()))
    }

    @After
    fun tearDown() {
        server.stop(0)
        service.bundleStore.close()
    }

    /**
     * insert returns the new rowid, which the last test uses to delete rows and to compare order.
     */
    private fun queue(data: String) = service.bundleStore.getDatabase().insert("queue", null, ContentValues().apply { put("data", data.toByteArray()) })

    private fun rows(): List<String> = service.bundleStore.getDatabase().rawQuery("SELECT data, retry_count FROM queue", null)
        .use { generateSequence { if (it.moveToNext()) String(it.getBlob(0)) + "/" + it.getInt(1) else null }.toList() }

    private fun upload(vararg answers: Int, whileInFlight: () -> Unit = {}) {
        statuses.addAll(answers.toList())
        service.uploadData()
        whileInFlight()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds: the sleep gives the network thread time, and idle runs the
        // posted result handling.
        while (service.pendingUploadIds != null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Every test expects the in-flight flag to be cleared once the answer is handled.
        assertFalse(service.uploadInProgress)
    }

    @Test
    fun successDeletesTheUploadedRowsAndStartsTheNextUpload() {
        // A prior failure stamp makes scheduleNextUpload choose RETRY_DELAY; this test expects
        // success to reset it to 0.
        service.preferences.lastFailureTime.set(5)
        queue("a")
        // b is queued while a's request is in flight, so it is missing from the first body; the
        // two expected requests show that a successful answer starts another upload for what
        // remains.
        upload(200, 200) { queue("b") }
        assertEquals(listOf(listOf("a"), listOf("b")), uploads)
        assertEquals(emptyList<String>(), rows())
        assertTrue(service.preferences.lastUploadTime.get() > 0)
        assertEquals(0L, service.preferences.lastFailureTime.get())
        // -1 shows that nothing assigned nextUploadTime, even after two uploads.
        assertEquals(-1L, service.nextUploadTime)
    }

    @Test
    fun serverBusyKeepsTheRowsForARetry() {
        queue("a")
        queue("b")
        upload(503)
        // A 503 keeps both rows and raises each retry_count once.
        assertEquals(listOf("a/1", "b/1"), rows())
        assertTrue(service.preferences.lastFailureTime.get() > 0)
        assertTrue(service.preferences.lastServerBusyTime.get() > 0)
        assertTrue(service.nextUploadTime > System.currentTimeMillis())
    }

    @Test
    fun failedDeleteDisablesUploadsUnlessTheRowMayBeIgnored() {
        val a = queue("a")
        val b = queue("b")
        // Row b disappears while its upload is in flight; despite the 200, row a is expected to
        // stay with retry_count 0, and uploads to become disabled.
        upload(200) { service.bundleStore.getDatabase().delete("queue", "rowid=?", arrayOf(b.toString())) }
        assertEquals(listOf("a/0"), rows())
        assertTrue(service.uploadDisabledTime > 0)

        val c = queue("c")
        upload(200) {
            service.bundleStore.getDatabase().delete("queue", "rowid=?", arrayOf(c.toString()))
            // Listing c as ignorable makes the same vanished row harmless: the queue is expected
            // to empty (a goes too), uploadDisabledTime to return to 0 and the list to be cleared.
            service.ignorableRowIds = listOf(c)
        }
        assertEquals(emptyList<String>(), rows())
        assertEquals(0L, service.uploadDisabledTime)
        assertNull(service.ignorableRowIds)
        // Rowids rise, so the queued order matches insertion order.
        assertTrue(a < c)
    }
}
