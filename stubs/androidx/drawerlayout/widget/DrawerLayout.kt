// Stand-in for androidx's DrawerLayout: a FrameLayout whose children with a layout_gravity are drawers,
// open while they are shown. It keeps its lock mode and its listeners.
package androidx.drawerlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class DrawerLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** What listens to the drawers, such as a drawer toggle. */
    interface DrawerListener

    var lockMode = LOCK_MODE_UNLOCKED
        private set
    val listeners = ArrayList<DrawerListener>()

    /** A drawer locked closed is closed at once. */
    fun setDrawerLockMode(mode: Int) {
        lockMode = mode
        if (mode == LOCK_MODE_LOCKED_CLOSED) {
            for (i in 0 until childCount) {
                // Hides drawers with GONE, whereas androidx slides them closed.
                if ((getChildAt(i).layoutParams as LayoutParams).gravity > 0) getChildAt(i).visibility = View.GONE
            }
        }
    }

    fun addDrawerListener(listener: DrawerListener) {
        listeners.add(listener)
    }

    /** Whether the drawer with this gravity is open. */
    fun isDrawerOpen(gravity: Int): Boolean = (0 until childCount).map { getChildAt(it) }
        .any { (it.layoutParams as LayoutParams).gravity == gravity && it.visibility == View.VISIBLE }

    companion object {
        const val LOCK_MODE_UNLOCKED = 0
        const val LOCK_MODE_LOCKED_CLOSED = 1
    }
}
