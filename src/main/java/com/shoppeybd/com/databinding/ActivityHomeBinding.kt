/*
 * Inflates layout activity_home without a parent and looks up every view once, during
 * construction, keeping typed references. Fields are initialized in declaration order, so every
 * lookup has run by the time inflate returns. HomeActivity passes root to setContentView and reads
 * the fields afterwards.
 */
package com.shoppeybd.com.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.navigation.NavigationView
import com.shoppeybd.com.R

/** The views of layout activity_home. */
class ActivityHomeBinding(val root: View) {
    /**
     * The !! throws NullPointerException when the layout lacks an id, and a view of another type
     * throws ClassCastException, both while the binding is constructed rather than later.
     */
    private fun <T : View> find(id: Int): T = root.findViewById<T>(id)!!

    val drawerLayout: DrawerLayout = find(R.id.drawerLayout)
    val layoutToolbar: View = find(R.id.layoutToolbar)
    val imgLeftMenu: AppCompatImageView = find(R.id.imgLeftMenu)
    val imgLeftMenu1: AppCompatImageView = find(R.id.imgLeftMenu1)
    val txtToolbarImage: ImageView = find(R.id.txtToolbarImage)
    val txtToolbarTitle: TextView = find(R.id.txtToolbarTitle)
    val imgRightMenu1: AppCompatImageView = find(R.id.imgRightMenu1)
    val imgRightMenu: AppCompatImageView = find(R.id.imgRightMenu)
    val swipeRefreshLayout: SwipeRefreshLayout = find(R.id.swipeRefreshLayout)
    val roundedViewPrimary: View = find(R.id.roundedViewPrimary)
    val roundedViewSecondary: View = find(R.id.roundedViewSecondary)
    val roundedViewTertiary: View = find(R.id.roundedViewTertiary)
    val imgThemeLogo: ImageView = find(R.id.imgThemeLogo)
    val txtThemePrimary: TextView = find(R.id.txtThemePrimary)
    val txtThemeSecondary: TextView = find(R.id.txtThemeSecondary)
    val imgThemeIcon: ImageView = find(R.id.imgThemeIcon)
    val loaderBackground: View = find(R.id.loaderBackground)
    val loaderDefault: View = find(R.id.loaderDefault)
    val loaderLibrary: SpinKitView = find(R.id.loaderLibrary)
    val navigationView: NavigationView = find(R.id.navigationView)

    companion object {
        // A null parent means the root's layout params are not resolved against any container; the
        // caller attaches root itself.
        fun inflate(inflater: LayoutInflater) = ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null))
    }
}
