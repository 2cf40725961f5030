/*
 * Holds what the analytics parts share: a context, a logger that prints at fixed priorities under
 * the tag Analytics, a Handler-based scheduler bound to one looper, and an initialized flag.
 * AnalyticsService sets the flag in its init, and every checkInitialized call requires it,
 * throwing IllegalStateException until then.
 */
package analytics

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

/** What the analytics components share: the context, the logger and the scheduler thread. */
class AnalyticsRuntime(val context: Context, looper: Looper) {
    val logger = Logger()
    val scheduler = Scheduler(looper)
    var initialized = false

    fun checkInitialized() = check(initialized) { "Analytics is not initialized" }

    companion object {
        fun requireInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}

/** Runs the analytics work on one thread. */
class Scheduler(looper: Looper) : Handler(looper) {
    fun checkThread() = check(Looper.myLooper() == looper) { "Not on the analytics thread" }
}

class Logger {
    class Level(private val priority: Int) {
        fun logWithValue(value: Any?, message: String) = log(message, value)

        fun logWithValues(first: Any?, second: Any?, message: String) = log(message, first, second)

        private fun log(message: String, vararg values: Any?) {
            // Puts the values after a colon, joined by commas, so logWithValue(42, "next") prints
            // "next: 42".
            Log.println(priority, "Analytics", message + ": " + values.joinToString())
        }
    }

    val verbose = Level(Log.VERBOSE)
    val error = Level(Log.ERROR)
}
