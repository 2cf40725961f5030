/*
 * Robolectric tests that write string settings into SettingsStore's shared preferences, then build
 * HomeActivity and inspect its view binding. Every test goes through start, which stores the given
 * key/value pairs before the activity is created, so they are in place when its lifecycle begins.
 * The assertions check four things: the theme gradients, which loader view is shown, how
 * NAVIGATION, LEFT_MENU and RIGHT_MENU set the toolbar, drawer lock and menu icons, and the
 * listeners registered on the drawer.
 */
package app

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import config.SettingsStore
import infix.imrankst1221.codecanyon.ui.home.HomeActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sprites.WaveSprite

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private fun start(vararg settings: Pair<String, String>): HomeActivity {
        val editor = SettingsStore.sharedPreferences.edit()
        settings.forEach { editor.putString(it.first, it.second) }
        // commit writes synchronously and returns only once the values are stored.
        editor.commit()
        // setup() drives create, start, postCreate, resume and visible, so the layout is inflated
        // and all lifecycle-time configuration has run before get() returns the activity.
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    @Test
    fun startPaintsTheThemeGradients() {
        val binding = start().mBinding
        // toInt() is needed because these hex literals exceed Int.MAX_VALUE and so are Longs in
        // Kotlin.
        val theme = intArrayOf(0xFF1565C0.toInt(), 0xFF00897B.toInt())
        assertArrayEquals(theme, (binding.layoutToolbar.background as GradientDrawable).colors)
        // The header is the first child of the navigation header container, and its background
        // must carry the same gradient.
        assertArrayEquals(theme, (binding.navigationView.presenter.headerLayout.getChildAt(0).background as GradientDrawable).colors)
        val rounded = binding.roundedViewPrimary.background as GradientDrawable
        assertArrayEquals(theme, rounded.colors)
        assertEquals(20f, rounded.cornerRadius)
        // assertSame, not equality: the tertiary view must share the very same drawable object, so
        // a change to one shows on both.
        assertSame(rounded, binding.roundedViewTertiary.background)
        assertArrayEquals(theme, binding.swipeRefreshLayout.colorScheme)
        assertEquals(theme[1], binding.txtThemeSecondary.currentTextColor)
    }

    @Test
    fun loaderSettingPicksTheLibraryLoader() {
        val binding = start("LOADER" to "WAVE").mBinding
        // WAVE must show the background and the library loader and hide the default loader.
        assertEquals(View.VISIBLE, binding.loaderBackground.visibility)
        assertEquals(View.GONE, binding.loaderDefault.visibility)
        assertEquals(View.VISIBLE, binding.loaderLibrary.visibility)
        assertTrue(binding.loaderLibrary.indeterminateDrawable is WaveSprite)
    }

    @Test
    fun unknownLoaderLeavesTheLayoutAsItIs() {
        // With SPINNER the test expects the layout's inflated visibilities to be untouched.
        val binding = start("LOADER" to "SPINNER").mBinding
        assertEquals(View.GONE, binding.loaderBackground.visibility)
        assertEquals(View.VISIBLE, binding.loaderDefault.visibility)
    }

    @Test
    fun hiddenNavigationLocksTheDrawerClosed() {
        // NAV_HIDE wins over LEFT_SLIDER: the toolbar is gone, the drawer is locked closed and no
        // toggle is registered, even though a slider was asked for.
        val binding = start("NAVIGATION" to "NAV_HIDE", "LEFT_MENU" to "LEFT_SLIDER").mBinding
        assertEquals(View.GONE, binding.layoutToolbar.visibility)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, binding.drawerLayout.lockMode)
        assertTrue(binding.drawerLayout.listeners.isEmpty())
    }

    @Test
    fun sliderUnlocksTheDrawerWithAToggle() {
        val activity = start("LEFT_MENU" to "LEFT_SLIDER", "RIGHT_MENU" to "RIGHT_HIDE")
        val binding = activity.mBinding
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, binding.drawerLayout.lockMode)
        // single() fails unless exactly one listener was added, and that one must be the toggle.
        val toggle = binding.drawerLayout.listeners.single() as ActionBarDrawerToggle
        assertTrue(toggle.warnedForDisplayHomeAsUp)
        assertSame(activity, binding.navigationView.listener)
        // createdFromResId identifies the icon by its source resource, since drawables don't
        // compare equal by content.
        assertEquals(com.shoppeybd.com.R.drawable.ic_menu, shadowOf(binding.imgLeftMenu.drawable).createdFromResId)
        assertEquals(View.GONE, binding.imgRightMenu.visibility)
        assertEquals(View.GONE, binding.imgLeftMenu1.visibility)
    }

    @Test
    fun navigationArrowsKeepTheToolbarBalanced() {
        val binding = start("LEFT_MENU" to "LEFT_MENU_NAVIGATION", "RIGHT_MENU" to "RIGHT_SHARE").mBinding
        assertEquals(View.VISIBLE, binding.imgLeftMenu1.visibility)
        // INVISIBLE rather than GONE keeps the right arrow's space in the layout, which balances
        // the visible left arrow.
        assertEquals(View.INVISIBLE, binding.imgRightMenu1.visibility)
        // Unlike LEFT_SLIDER, a navigation left menu leaves the drawer locked closed.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, binding.drawerLayout.lockMode)
    }
}
