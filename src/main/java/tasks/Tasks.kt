/*
 * A one-shot completion signal: the first call to complete runs the listeners once, in the order
 * they were added, and later calls do nothing.
 */
package tasks

interface CompletionListener {
    fun onComplete(task: PendingTask)
}

/** Completes once, then tells its listeners. */
class PendingTask {
    private val listeners = ArrayList<CompletionListener>()
    var isComplete = false
        private set

    fun addListener(listener: CompletionListener) {
        listeners.add(listener)
    }

    fun complete() {
        if (isComplete) return
        // Set before notifying, so a listener that calls complete again returns at once; listeners
        // added after completion never run.
        isComplete = true
        listeners.forEach { it.onComplete(this) }
    }
}

/** Owns its task. */
class TaskSource {
    val task = PendingTask()
}
