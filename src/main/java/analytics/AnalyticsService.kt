/*
 * Batches the rows of the queue table into one POST body, sends it on a new background thread, and
 * hands the outcome back to a listener on the scheduler thread. AnalyticsService owns the
 * BundleStore database and the UploadTimes and ConfigStore views of the analytics
 * SharedPreferences. Its public mutable fields hold the upload state that lives on between calls.
 * Uploads run only while ConfigStore has a non-empty upload_url. scheduleNextUpload keeps at most
 * one delayed uploadTask pending, and that task defers itself while an upload is in flight or
 * uploads are disabled.
 */
package analytics

import android.content.Context
import android.content.SharedPreferences
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.SystemClock
import app.ui.HomeScreenHelper
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Uploads the queued bundles to the URL that the setting upload_url gives, and plans the next upload.
 * Runs on the runtime's scheduler thread; HomeScreenHelper handles each upload's answer.
 */
class AnalyticsService(private val runtime: AnalyticsRuntime) {
    val bundleStore = BundleStore(runtime)
    private val settings = runtime.context.getSharedPreferences("analytics", Context.MODE_PRIVATE)
    val preferences = UploadTimes(settings)
    val configStore = ConfigStore(settings)
    /**
     * Row ids sent in the current upload, in rowid order; starts null and is set just before the
     * network thread starts.
     */
    var pendingUploadIds: ArrayList<Long>? = null
    var ignorableRowIds: List<Long>? = null
    /**
     * Wall-clock millis of the planned upload; stays -1 until scheduleNextUpload plans one.
     */
    var nextUploadTime = -1L
    /**
     * An elapsedRealtime stamp; 0 means uploads are not disabled, and uploadDisabled honours a
     * positive stamp for DISABLED_PERIOD.
     */
    var uploadDisabledTime = 0L
    var uploadInProgress = false
    /**
     * Receives every upload result on the scheduler thread and is handed this service.
     */
    private val listener: Listener = HomeScreenHelper(10, this, null)
    /**
     * The single Runnable that scheduleNextUpload posts and removes; while an upload is running or
     * uploads are disabled it only plans again, so the same rows are never sent twice at once.
     */
    private val uploadTask = Runnable { if (uploadInProgress || uploadDisabled()) scheduleNextUpload() else uploadData() }

    /**
     * Building the service is what marks the shared runtime initialized, so the checkInitialized
     * calls of the service and BundleStore pass only after this.
     */
    init {
        runtime.initialized = true
    }

    fun getScheduler() = runtime.scheduler

    fun getLogger() = runtime.logger

    fun checkInitialized() = runtime.checkInitialized()

    /**
     * getDatabase opens or creates analytics.db on its first call, so this also works before any
     * row was queued.
     */
    fun hasQueuedData() = DatabaseUtils.queryNumEntries(bundleStore.getDatabase(), "queue") > 0

    /** Posts every queued bundle, each behind its length, off the scheduler thread. */
    fun uploadData() {
        // Both checks throw IllegalStateException: one off the scheduler looper, the other before
        // the runtime is initialized.
        getScheduler().checkThread()
        checkInitialized()
        // Without an upload URL nothing is read and no state changes.
        if (!configStore.isAvailable()) return
        val url = configStore.uploadUrl
        val ids = ArrayList<Long>()
        val body = ByteArrayOutputStream()
        val out = DataOutputStream(body)
        // Each bundle is framed as a four-byte big-endian length followed by its bytes, so bundles
        // "a" and "bc" give an 11-byte body (4+1+4+2); ids follow the same rowid order.
        bundleStore.getDatabase().rawQuery("SELECT rowid, data FROM queue ORDER BY rowid", null).use {
            while (it.moveToNext()) {
                val bundle = it.getBlob(1)
                ids.add(it.getLong(0))
                out.writeInt(bundle.size)
                out.write(bundle)
            }
        }
        // An empty queue leaves pendingUploadIds and uploadInProgress untouched, so nothing waits
        // for an answer.
        if (ids.isEmpty()) return
        pendingUploadIds = ids
        // Set before the thread starts, so an uploadTask that fires meanwhile defers instead of
        // sending these rows again.
        uploadInProgress = true
        // The thread touches only the captured url and body and its own locals; the result is
        // posted back, so the listener always runs on the scheduler thread.
        thread {
            // An IOException is passed on as error, together with whatever status and headers were
            // read before it (0 and null if none).
            var status = 0
            var error: Throwable? = null
            var response: ByteArray? = null
            var headers: Map<String?, List<String?>>? = null
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toByteArray()) }
                status = connection.responseCode
                headers = connection.headerFields
                // Codes of 400 and above are read from errorStream, which can be null when there
                // is no body; the ?.use then leaves response null.
                response = (if (status < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes() }
            } catch (e: IOException) {
                error = e
            }
            getScheduler().post { listener.onUploadResult(url, status, error, response, headers) }
        }
    }

    /** Plans the next upload while rows are queued: after the interval, or after the retry delay once one failed. */
    fun scheduleNextUpload() {
        // Removing first keeps at most one pending uploadTask, however often this runs.
        getScheduler().removeCallbacks(uploadTask)
        // With no URL or an empty queue nothing is planned, and nextUploadTime keeps its old
        // value.
        if (!configStore.isAvailable() || !hasQueuedData()) return
        // Any positive lastFailureTime picks RETRY_DELAY (15 minutes) over UPLOAD_INTERVAL (one
        // hour).
        val delay = if (preferences.lastFailureTime.get() > 0) RETRY_DELAY else UPLOAD_INTERVAL
        // Wall-clock time, which onUploadFinished logs; the posted delay itself runs on the
        // handler's uptime clock.
        nextUploadTime = System.currentTimeMillis() + delay
        getScheduler().postDelayed(uploadTask, delay)
    }

    fun onUploadFinished() = getLogger().verbose.logWithValue(nextUploadTime, "Upload finished, next upload time")

    /**
     * Measured on elapsedRealtime: if uploads were disabled at 5000 ms, an upload tried at 3605000
     * ms is allowed again, because the difference equals DISABLED_PERIOD.
     */
    private fun uploadDisabled() = uploadDisabledTime > 0 && SystemClock.elapsedRealtime() - uploadDisabledTime < DISABLED_PERIOD

    companion object {
        /**
         * All three values are milliseconds: 3,600,000 for an hour and 900,000 for 15 minutes.
         */
        const val UPLOAD_INTERVAL = 60 * 60 * 1000L
        const val RETRY_DELAY = 15 * 60 * 1000L
        const val DISABLED_PERIOD = 60 * 60 * 1000L

        /**
         * Throws IllegalStateException for a null component.
         */
        fun requireInitialized(component: Any?) = AnalyticsRuntime.requireInitialized(component)
    }
}

/** The queued bundles: table queue of an SQLite database, rows by rowid. */
class BundleStore(val host: AnalyticsRuntime) : SQLiteOpenHelper(host.context, "analytics.db", null, 1) {
    /**
     * Schema version 1: data holds one bundle's bytes and retry_count counts failed tries; rowid
     * is SQLite's implicit key, which uploadData sorts by.
     */
    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE queue (data BLOB NOT NULL, retry_count INTEGER NOT NULL DEFAULT 0)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun checkThread() = host.scheduler.checkThread()

    fun checkInitialized() = host.checkInitialized()

    /**
     * writableDatabase opens analytics.db on first use and returns the same open instance after
     * that.
     */
    fun getDatabase(): SQLiteDatabase = writableDatabase

    fun beginTransaction() = writableDatabase.beginTransaction()

    fun setTransactionSuccessful() = writableDatabase.setTransactionSuccessful()

    fun endTransaction() = writableDatabase.endTransaction()

    /** Counts one more try for each row. */
    fun markForRetry(ids: List<Long>?) {
        checkThread()
        checkInitialized()
        // Each id gets its own UPDATE; a null list changes nothing, and an id with no row matches
        // nothing and is skipped silently.
        ids?.forEach { writableDatabase.execSQL("UPDATE queue SET retry_count = retry_count + 1 WHERE rowid = ?", arrayOf(it)) }
    }
}

class LongPreference(private val settings: SharedPreferences, private val key: String) {
    /**
     * An unset key reads as 0, which scheduleNextUpload treats as no failure; set applies
     * asynchronously, but the new value is readable at once.
     */
    fun get() = settings.getLong(key, 0L)

    fun set(value: Long) = settings.edit().putLong(key, value).apply()
}

class UploadTimes(settings: SharedPreferences) {
    val lastUploadTime = LongPreference(settings, "last_upload")
    val lastFailureTime = LongPreference(settings, "last_failure")
    val lastServerBusyTime = LongPreference(settings, "last_server_busy")
}

/** Uploads are available once the setting upload_url is set. */
class ConfigStore(private val settings: SharedPreferences) {
    /**
     * Read on every access, so a changed upload_url counts at the next check.
     */
    val uploadUrl: String? get() = settings.getString("upload_url", null)

    /**
     * An empty string counts as unset, the same as null.
     */
    fun isAvailable() = !uploadUrl.isNullOrEmpty()
}
