/*
 * Builds the home screen: inflates the binding, sets it as content and adds the drawer's header
 * view. HomeScreenHelper then applies the theme gradients and sets up the loader and toolbar.
 */
package infix.imrankst1221.codecanyon.ui.home

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import app.ui.HomeScreenHelper
import com.google.android.material.navigation.NavigationView
import com.shoppeybd.com.R
import com.shoppeybd.com.databinding.ActivityHomeBinding

/** The home screen: themed, with the loader, toolbar and drawer that the settings choose. */
class HomeActivity : Activity(), NavigationView.OnNavigationItemSelectedListener {
    lateinit var mBinding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.navigationView.inflateHeaderView(R.layout.nav_header)
        // The helper is created after the content and the header exist, and is given this activity
        // twice.
        val helper = HomeScreenHelper(this, this)
        helper.applyThemeGradients()
        helper.setupLoaderAndToolbar()
    }

    /**
     * Returning false leaves the tapped drawer item unselected.
     */
    override fun onNavigationItemSelected(item: MenuItem) = false
}
