/*
 * AnalyticsService calls this once per upload, on the scheduler thread, passing the URL as name.
 */
package analytics

/** Told the answer of an upload. */
interface Listener {
    fun onUploadResult(name: String?, status: Int, error: Throwable?, response: ByteArray?, headers: Map<String?, List<String?>>?)
}
