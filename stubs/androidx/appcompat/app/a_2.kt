// Stand-in for androidx's drawer toggle, under its obfuscated name: listens to the drawer and shows its
// indicator through the activity's action bar, when there is one.
package androidx.appcompat.app

import android.app.Activity
import android.app.ActionBar
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.drawerlayout.widget.DrawerLayout

class a_2(activity: Activity, @JvmField val b: DrawerLayout) : DrawerLayout.DrawerListener {
    /** The action-bar delegate. */
    class Delegate(private val activity: Activity) {
        /** Whether the action bar shows its navigation icon. */
        fun b(): Boolean = activity.actionBar?.let { it.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0 } ?: false

        fun a(indicator: Drawable, contentDescription: Int) {
            activity.actionBar?.apply {
                setHomeAsUpIndicator(indicator)
                setHomeActionContentDescription(contentDescription)
            }
        }
    }

    @JvmField val a = Delegate(activity)
    /** The indicator; its level is the drawer's position, 0 closed to 10000 open. */
    @JvmField val c: Drawable = ColorDrawable(Color.WHITE)
    /** Open and close descriptions: none given. */
    @JvmField val d = 0
    @JvmField val e = 0
    /** Set once the missing navigation icon has been warned of. */
    @JvmField var f = false

    fun e(position: Float) {
        c.level = (position * 10000).toInt()
    }
}
