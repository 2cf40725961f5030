/*
 * Maps each tracked source to its task and puts a listener on that task; the test expects
 * completion to remove the source.
 */
package requests

import app.crossprocess.CrossProcessLock
import tasks.TaskSource

/** The requests whose tasks have not completed yet, by source. */
class PendingRequests {
    val pending = HashMap<TaskSource, Any>()

    /** Keeps the source until its task completes. */
    fun track(source: TaskSource) {
        pending[source] = source.task
        source.task.addListener(CrossProcessLock(9, source, this))
    }
}
