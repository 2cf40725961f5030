// Stand-in for androidx's ActionBarDrawerToggle: listens to the drawer and shows its indicator through the
// activity's action bar, when there is one.
package androidx.appcompat.app

import android.app.Activity
import android.app.ActionBar
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.drawerlayout.widget.DrawerLayout

class ActionBarDrawerToggle(activity: Activity, @JvmField val drawerLayout: DrawerLayout) : DrawerLayout.DrawerListener {
    /** The action-bar delegate. */
    class Delegate(private val activity: Activity) {
        /** Whether the action bar shows its navigation icon. */
        fun isNavigationVisible(): Boolean =
            activity.actionBar?.let { it.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0 } ?: false

        fun setActionBarUpIndicator(indicator: Drawable, contentDescription: Int) {
            activity.actionBar?.apply {
                setHomeAsUpIndicator(indicator)
                setHomeActionContentDescription(contentDescription)
            }
        }
    }

    @JvmField val delegate = Delegate(activity)
    /** The indicator; its level is the drawer's position, 0 closed to 10000 open. */
    @JvmField val slider: Drawable = ColorDrawable(Color.WHITE)
    /** Open and close descriptions: none given. */
    @JvmField val openDrawerContentDescRes = 0
    /**
     * Fixed at 0 here, while androidx takes both descriptions as constructor arguments.
     */
    @JvmField val closeDrawerContentDescRes = 0
    /** Set once the missing navigation icon has been warned of. */
    @JvmField var warnedForDisplayHomeAsUp = false

    fun setPosition(position: Float) {
        // Only a level changes here, while androidx animates a DrawerArrowDrawable's progress.
        slider.level = (position * 10000).toInt()
    }
}
