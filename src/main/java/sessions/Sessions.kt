/*
 * Keeps tracked sessions by integer id, each with a fixed status, and the rule that a status may
 * only rise.
 */
package sessions

import android.os.Bundle

interface SessionCheck {
    fun checkSessionStatus(): Any
}

class TrackedSession(status: Int) {
    class State(val status: Int)

    val state = State(status)
}

/** The tracked sessions by id. */
class SessionTracker {
    val sessions = HashMap<Int, TrackedSession>()

    companion object {
        /** The status key of the session that the bundle names is "status_" and its id. */
        fun statusKeySuffix(bundle: Bundle): String = "_" + bundle.getInt("session_id")
    }
}

object StatusRules {
    /** A status may only move forward. */
    fun isBlocked(current: Int, new: Int): Boolean = new < current
}
