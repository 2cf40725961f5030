/*
 * Holds a kind code and two untyped slots, primary and secondary, which each constructor fills
 * with a different pair so one class can serve several callback interfaces. Only f and k look at
 * kind, to choose between an ad pair and a queue-and-item pair. Every other method casts the slots
 * to the types it needs, so calling a method that does not match the constructor used throws
 * ClassCastException. An instance built from a Context and HomeActivity styles the home screen:
 * applyThemeGradients paints the theme colours, and setupLoaderAndToolbar applies the loader,
 * toolbar, menu and drawer settings from SettingsStore. onUploadResult expects an AnalyticsService
 * in primary and settles one upload attempt.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatImageView
import androidx.drawerlayout.widget.DrawerLayout

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.gms.internal.ads.ae1
import com.google.android.gms.internal.ads.bg2
import com.google.android.gms.internal.ads.da0
import com.google.android.gms.internal.ads.eg2
import com.google.android.gms.internal.ads.f90
import com.google.android.gms.internal.ads.f92
import com.google.android.gms.internal.ads.fg2
import com.google.android.gms.internal.ads.ii2
import com.google.android.gms.internal.ads.iw
import com.google.android.gms.internal.ads.jl1
import com.google.android.gms.internal.ads.ll1
import com.google.android.gms.internal.ads.nn1
import com.google.android.gms.internal.ads.of1
import com.google.android.gms.internal.ads.oo1
import com.google.android.gms.internal.ads.pf1
import com.google.android.gms.internal.ads.qn1
import com.google.android.gms.internal.ads.u50
import com.google.android.gms.internal.ads.uq1
import com.google.android.gms.internal.ads.vl1
import com.google.android.gms.internal.ads.yd1
import com.google.android.gms.internal.ads.z50
import com.google.android.gms.internal.measurement.u3_2
import com.shoppeybd.com.R

import infix.imrankst1221.codecanyon.ui.home.HomeActivity

import analytics.AnalyticsRuntime
import analytics.AnalyticsService
import analytics.Listener

import common.Checks
import compat.ColorCompat
import config.SettingsStore
import split.SplitStrategy
import sprites.ChasingDotsSprite
import sprites.CircleSprite
import sprites.CubeGridSprite
import sprites.DoubleBounceSprite
import sprites.FadingCircleSprite
import sprites.FoldingCubeSprite
import sprites.PulseSprite
import sprites.RotatingCircleSprite
import sprites.RotatingPlaneSprite
import sprites.ThreeBounceSprite
import sprites.WanderingCubeSprite
import sprites.WaveSprite
import theme.ThemeColors

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * Because every member reads primary and secondary through casts, an instance can only be used
 * through the methods that match its constructor; kind is the only record of which constructor
 * ran.
 */
open class HomeScreenHelper : u50, uq1, fg2, com.google.android.gms.internal.measurement.z, Listener {

    /**
     * Kind 11 returns early and leaves primary null, since the (context, activity) constructor
     * delegates here and fills both slots itself; any other kind starts primary as an empty
     * HashMap, which getUnmodifiableMap later copies.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 11) {
            return
        }
        this.primary = HashMap<Any?, Any?>()
    }
    /**
     * Stores both values exactly as given; c, b and dispatchError all cast secondary to String, so
     * they need an instance built this way with a String in secondary.
     */
    constructor(kind: Int, primary: Any?, secondary: String?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }
    /**
     * Set by every constructor; f and k compare it with AD_RESPONSE and handle every other value
     * as the queue case.
     */
    @JvmField
    var kind: Int
    /**
     * Its type depends on the constructor: a Context, a HashMap, a flags object, a queue item, a
     * separator or an arbitrary value.
     */
    @JvmField
    var primary: Any? = null
    /**
     * getUnmodifiableMap treats null here as "copy not built yet" and caches its snapshot in this
     * slot.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Delegates with kind 11 so that primary gets no HashMap, then stores the Context and activity
     * that getContext and getActivity cast back.
     */
    constructor(context: Context, activity: HomeActivity) : this(11) {
        this.primary = context
        this.secondary = activity
    }
    /**
     * Sets kind 3, which equals AD_RESPONSE, so f passes both values to its argument's G0 and k
     * does nothing.
     */
    constructor(adConfig: yd1, adResponse: ae1) {
        this.kind = 3
        this.primary = adConfig
        this.secondary = adResponse
    }
    /**
     * The queue goes into secondary and the item into primary, which is the order f and k read
     * them back in.
     */
    constructor(queue: pf1, item: of1) {
        this.kind = 4
        this.secondary = queue
        this.primary = item
    }
    /**
     * Kind 5 keeps the strategy in secondary, where findMatches reads it, and ll1.s in primary.
     */
    constructor(strategy: vl1) {
        this.kind = 5
        val separator = ll1.s
        this.secondary = strategy
        this.primary = separator
    }
    /**
     * Copies only the keys produced by flags.a(i), for i from 0 below flags.b(), in that order; if
     * flags.b() is 2 and a(0), a(1) give 5 and 9, the copy holds keys 5 and 9 only. The !! throws
     * NullPointerException if a listed key is missing from sparseArray or maps to null.
     */
    constructor(flags: ii2, sparseArray: SparseArray<f92?>) {
        this.kind = 6
        this.primary = flags
        val sparseArray2 = SparseArray<f92>(flags.b())
        for (i in 0 until flags.b()) {
            val key = flags.a(i)
            val value: f92 = sparseArray.get(key)!!
            sparseArray2.append(key, value)
        }
        this.secondary = sparseArray2
    }
    /**
     * Kind 12 records, next to the value, the thread that ran this constructor.
     */
    constructor(value: Any?) {
        this.kind = 12
        this.primary = value
        this.secondary = Thread.currentThread()
    }

    companion object {
        /**
         * Matches the kind set by the (yd1, ae1) constructor; f and k branch on it.
         */
        private const val AD_RESPONSE = 3

        @JvmStatic
        fun wrap(matcher: jl1): HomeScreenHelper {
            return HomeScreenHelper(SplitStrategy(9, matcher))
        }
    }

    /**
     * Needs a bg2 in primary and a String in secondary. Only position 0 is used, so values must
     * have at least one element or indexing throws; the builder's A() result is returned.
     */
    final override fun a(i: Int, group: f90, values: IntArray): oo1 {
        val config = this.primary as bg2
        val label = this.secondary as String
        val builder: nn1 = qn1.v()
        // only the first entry of the group is added
        for (position in 0..0) {
            builder.x(eg2(i, group, position, config, values[position], label))
        }
        return builder.A()
    }

    /**
     * Passes the stored Context and String label to ClientUtils.handle together with the item, and
     * returns true whenever that call returns normally.
     */
    final override fun c(item: String?): Boolean {
        val context = this.primary as Context
        val label = this.secondary as String
        ClientUtils.handle(context, label, item)
        return true
    }

    /**
     * Kind 3 hands the stored pair to the argument. Any other kind treats secondary as a pf1 queue
     * and primary as the item to put back.
     */
    final override fun f(v: Any?) {
        when (this.kind) {
            AD_RESPONSE -> (v as da0).G0(this.primary as yd1, this.secondary as ae1)
            else -> {
                val queue = this.secondary as pf1
                // Taking the queue's own monitor makes clearing d, re-adding the item and the
                // optional b() call one step for any other code that synchronizes on the same
                // queue.
                synchronized(queue) {
                    queue.d = null
                    // addFirst puts the item at the head of c, ahead of entries added earlier.
                    queue.c.addFirst(this.primary as of1)
                    // b() runs only when e equals 1; any other value leaves the restored item in c
                    // without calling b().
                    if (queue.e == 1) {
                        queue.b()
                    }
                }
            }
        }
    }

    /**
     * Settles one upload: on success it deletes the uploaded rows and either uploads again or
     * reschedules; on failure it records timestamps and marks the rows for retry. Thread and
     * initialization checks run first, outside the try, so a failure there skips the finally
     * block.
     */
    final override fun onUploadResult(name: String?, status: Int, error: Throwable?, response: ByteArray?, headers: Map<String?, List<String?>>?) {
        val service = primary as AnalyticsService
        service.getScheduler().checkThread()
        service.checkInitialized()
        try {
            // A null response becomes an empty array, so the success log reports a size of 0.
            val body: ByteArray = response ?: ByteArray(0)
            val arrayList: ArrayList<Long>? = service.pendingUploadIds
            Checks.checkNotNull(arrayList)
            // pendingUploadIds is cleared before the result is judged, so the local list is the
            // only holder of these ids. Success uses it to delete rows, failure uses it to mark
            // them for retry.
            service.pendingUploadIds = null
            // Success needs status 200 or 204 and no error; for example, 200 with a non-null
            // error, or 500 with none, takes the failure path below.
            if ((status == 200 || status == 204) && error == null) {
                try {
                    val lastUpload = service.preferences.lastUploadTime
                    lastUpload.set(System.currentTimeMillis())
                    // A success resets the failure timestamp to 0, while lastServerBusyTime is
                    // left as it was.
                    service.preferences.lastFailureTime.set(0L)
                    service.scheduleNextUpload()
                    service.getLogger().verbose.logWithValues(status, body.size, "Successful upload. Got network response. code, size")
                    val bundleStore = service.bundleStore
                    AnalyticsService.requireInitialized(bundleStore)
                    // All deletes share one transaction; setTransactionSuccessful is reached only
                    // if every id is handled, and endTransaction in the finally block runs either
                    // way.
                    bundleStore.beginTransaction()
                    try {
                        for (next in arrayList!!) {
                            try {
                                val store = service.bundleStore
                                AnalyticsService.requireInitialized(store)
                                store.checkThread()
                                store.checkInitialized()
                                val database: SQLiteDatabase = store.getDatabase()
                                val args = arrayOf(next.toString())
                                try {
                                    // Each rowid must match exactly one row; deleting 0 rows,
                                    // because the row is already gone, is turned into a
                                    // SQLiteException that is logged and rethrown.
                                    if (database.delete("queue", "rowid=?", args) != 1) {
                                        throw SQLiteException("Deleted fewer rows from queue than expected")
                                    }
                                } catch (e: SQLiteException) {
                                    val logger = store.host.logger
                                    AnalyticsRuntime.requireInitialized(logger)
                                    logger.error.logWithValue(e, "Failed to delete a bundle in a queue table")
                                    throw e
                                }
                            } catch (e: SQLiteException) {
                                // A failed delete is tolerated only for ids listed in
                                // ignorableRowIds. If it holds 7, a failure on row 7 moves on to
                                // the next id, but a failure on row 8 propagates and skips
                                // setTransactionSuccessful.
                                val list = service.ignorableRowIds
                                if (list == null || !list.contains(next)) {
                                    throw e
                                }
                            }
                        }
                        val store = service.bundleStore
                        AnalyticsService.requireInitialized(store)
                        store.setTransactionSuccessful()
                    } finally {
                        val store = service.bundleStore
                        AnalyticsService.requireInitialized(store)
                        store.endTransaction()
                    }
                    // Cleared after the transaction, so the tolerated ids apply to this batch
                    // only.
                    service.ignorableRowIds = null
                    val configStore = service.configStore
                    AnalyticsService.requireInitialized(configStore)
                    // If the config store is available and more data is queued, the next batch
                    // uploads right away; otherwise nextUploadTime is set to -1 before
                    // rescheduling.
                    if (configStore.isAvailable() && service.hasQueuedData()) {
                        service.uploadData()
                    } else {
                        service.nextUploadTime = -1L
                        service.scheduleNextUpload()
                    }
                    service.uploadDisabledTime = 0L
                    return
                } catch (e: SQLiteException) {
                    service.getLogger().error.logWithValue(e, "Database error while trying to delete uploaded bundles")
                    service.uploadDisabledTime = SystemClock.elapsedRealtime()
                    service.getLogger().verbose.logWithValue(service.uploadDisabledTime, "Disable upload, time")
                    return
                }
            }
            service.getLogger().verbose.logWithValues(status, error, "Network upload failed. Will retry later. code, error")
            val lastFailure = service.preferences.lastFailureTime
            lastFailure.set(System.currentTimeMillis())
            // 503 and 429 also record the server-busy time, in addition to the failure time set
            // just above.
            if (status == 503 || status == 429) {
                val lastServerBusy = service.preferences.lastServerBusyTime
                lastServerBusy.set(System.currentTimeMillis())
            }
            val bundleStore = service.bundleStore
            AnalyticsService.requireInitialized(bundleStore)
            // The ids taken from pendingUploadIds are handed back, so the same rows are uploaded
            // again on a later attempt.
            bundleStore.markForRetry(arrayList)
            service.scheduleNextUpload()
        } finally {
            service.uploadInProgress = false
            service.onUploadFinished()
        }
    }

    /**
     * Requires the (context, activity) constructor. Each gradient runs left to right from the
     * primary to the secondary theme colour, and single tints use the primary colour except the
     * secondary text.
     */
    fun applyThemeGradients() {
        val binding = getActivity().mBinding
        binding.layoutToolbar.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                ColorCompat.getColor(getContext(), ThemeColors.primaryColor()),
                ColorCompat.getColor(getContext(), ThemeColors.secondaryColor())
            )
        )
        // Styles only the first child of the navigation header, not the whole header layout.
        getActivity().mBinding.navigationView.presenter.headerLayout.getChildAt(0).background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                ColorCompat.getColor(getContext(), ThemeColors.primaryColor()),
                ColorCompat.getColor(getContext(), ThemeColors.secondaryColor())
            )
        )

        // One drawable instance is shared by all three rounded views, so any later change to its
        // state shows on all of them; cornerRadius is in pixels.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                ColorCompat.getColor(getContext(), ThemeColors.primaryColor()),
                ColorCompat.getColor(getContext(), ThemeColors.secondaryColor())
            )
        )
        gradientDrawable.cornerRadius = 20f
        getActivity().mBinding.roundedViewPrimary.background = gradientDrawable
        getActivity().mBinding.roundedViewSecondary.background = gradientDrawable
        getActivity().mBinding.roundedViewTertiary.background = gradientDrawable
        getActivity().mBinding.loaderLibrary.setColor(ColorCompat.getColor(getContext(), ThemeColors.primaryColor()))
        getActivity().mBinding.imgThemeLogo.setColorFilter(ColorCompat.getColor(getContext(), ThemeColors.primaryColor()))
        getActivity().mBinding.txtThemeSecondary.setTextColor(ColorCompat.getColor(getContext(), ThemeColors.secondaryColor()))
        getActivity().mBinding.txtThemePrimary.setTextColor(ColorCompat.getColor(getContext(), ThemeColors.primaryColor()))
        getActivity().mBinding.imgThemeIcon.setColorFilter(ColorCompat.getColor(getContext(), ThemeColors.primaryColor()))
        getActivity().mBinding.swipeRefreshLayout.setColorSchemeColors(
            ColorCompat.getColor(getContext(), ThemeColors.primaryColor()),
            ColorCompat.getColor(getContext(), ThemeColors.secondaryColor())
        )
    }

    /**
     * Reads LOADER, NAVIGATION, TOOLBAR, LEFT_MENU and RIGHT_MENU, then shows, hides and sets
     * icons on the matching views. At the end it locks or unlocks the drawer.
     */
    fun setupLoaderAndToolbar() {
        // Loading Manage
        val mLoadingBgLayout: View = getActivity().mBinding.loaderBackground
        val spinner: View = getActivity().mBinding.loaderDefault
        val loader: SpinKitView = getActivity().mBinding.loaderLibrary
        val defaultInstance = SettingsStore.defaultInstance
        // the preference instance falls back to the default one before it is read
        if (SettingsStore.instance == null) {
            SettingsStore.instance = defaultInstance
        }
        // A missing LOADER reads as "HIDE". A stored value that matches no branch leaves all three
        // loader views as the layout or an earlier call left them.
        when (SettingsStore.getString("LOADER", "HIDE")) {
            "DEFAULT" -> {
                mLoadingBgLayout.visibility = View.VISIBLE
                spinner.visibility = View.VISIBLE
                loader.visibility = View.GONE
            }
            "CIRCLE" -> {
                mLoadingBgLayout.visibility = View.VISIBLE
                spinner.visibility = View.GONE
                loader.visibility = View.VISIBLE
                // Each call installs a fresh sprite as the library loader's indeterminate
                // drawable.
                loader.setIndeterminateDrawable(CircleSprite())
            }
            "WAVE" -> {
                mLoadingBgLayout.visibility = View.VISIBLE
                spinner.visibility = View.GONE
                loader.visibility = View.VISIBLE
                loader.setIndeterminateDrawable(WaveSprite())
            }
            "DADING_CIRCLE" -> {
                mLoadingBgLayout.visibility = View.VISIBLE
                spinner.visibility = View.GONE
                loader.visibility = View.VISIBLE
                loader.setIndeterminateDrawable(FadingCircleSprite())
            }
            "CHASING_DOTS" -> {
                mLoadingBgLayout.visibility = View.VISIBLE
                spinner.visibility = View.GONE
                loader.visibility = View.VISIBLE
                loader.setIndeterminateDrawable(ChasingDotsSprite())
            }
            "PULSE" -> {
                mLoadingBgLayout.visibility = View.VISIBLE
                spinner.visibility = View.GONE
                loader.visibility = View.VISIBLE
                loader.setIndeterminateDrawable(PulseSprite())
            }
            "CUBE_GRID" -> {
                mLoadingBgLayout.visibility = View.VISIBLE
                spinner.visibility = View.GONE
                loader.visibility = View.VISIBLE
                loader.setIndeterminateDrawable(CubeGridSprite())
            }
            "ROTATING_CIRCLE" -> {
                mLoadingBgLayout.visibility = View.VISIBLE
                spinner.visibility = View.GONE
                loader.visibility = View.VISIBLE
                loader.setIndeterminateDrawable(RotatingCircleSprite())
            }
            "FOLDING_CUBE" -> {
                mLoadingBgLayout.visibility = View.VISIBLE
                spinner.visibility = View.GONE
                loader.visibility = View.VISIBLE
                loader.setIndeterminateDrawable(FoldingCubeSprite())
            }
            "ROTATING_PLANE" -> {
                mLoadingBgLayout.visibility = View.VISIBLE
                spinner.visibility = View.GONE
                loader.visibility = View.VISIBLE
                loader.setIndeterminateDrawable(RotatingPlaneSprite())
            }
            "DOUBLE_BOUNCE" -> {
                mLoadingBgLayout.visibility = View.VISIBLE
                spinner.visibility = View.GONE
                loader.visibility = View.VISIBLE
                loader.setIndeterminateDrawable(DoubleBounceSprite())
            }
            "WANDERING_CUBE" -> {
                mLoadingBgLayout.visibility = View.VISIBLE
                spinner.visibility = View.GONE
                loader.visibility = View.VISIBLE
                loader.setIndeterminateDrawable(WanderingCubeSprite())
            }
            "THREE_BOUNCE" -> {
                mLoadingBgLayout.visibility = View.VISIBLE
                spinner.visibility = View.GONE
                loader.visibility = View.VISIBLE
                loader.setIndeterminateDrawable(ThreeBounceSprite())
            }
            "HIDE" -> {
                mLoadingBgLayout.visibility = View.GONE
                spinner.visibility = View.GONE
                loader.visibility = View.GONE
            }
        }

        //App Toolbar
        val toolbarLayout: View = getActivity().mBinding.layoutToolbar
        val toolName: TextView = getActivity().mBinding.txtToolbarTitle
        val toolLogo: ImageView = getActivity().mBinding.txtToolbarImage
        if (SettingsStore.instance == null) {
            SettingsStore.instance = defaultInstance
        }
        val navigation = SettingsStore.getString("NAVIGATION", "NAV_CLASSIC")
        // NAV_HIDE hides the same view that sliderToolbar refers to below, so a hidden toolbar
        // also keeps the drawer locked; an unknown value changes nothing.
        when (navigation) {
            "NAV_HIDE" -> toolbarLayout.visibility = View.GONE
            "NAV_CLASSIC" -> {
                toolbarLayout.visibility = View.VISIBLE
                toolName.gravity = Gravity.CENTER
                toolLogo.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            "NAV_STANDER" -> {
                toolbarLayout.visibility = View.VISIBLE
                toolName.gravity = Gravity.LEFT
                toolLogo.scaleType = ImageView.ScaleType.FIT_START
            }
            "NAV_ORDINARY" -> {
                toolbarLayout.visibility = View.VISIBLE
                toolName.gravity = Gravity.RIGHT
                toolLogo.scaleType = ImageView.ScaleType.FIT_END
            }
        }
        // TOOLBAR is read from the shared preferences directly, not through getString. A value other than
        // the three below leaves both views as they are.
        val preferences: SharedPreferences = SettingsStore.sharedPreferences
        when (preferences.getString("TOOLBAR", "")) {
            "HIDE" -> {
                toolLogo.visibility = View.GONE
                toolName.visibility = View.GONE
            }
            "LOGO" -> {
                toolLogo.visibility = View.VISIBLE
                toolName.visibility = View.GONE
            }
            "TEXT" -> {
                toolLogo.visibility = View.GONE
                toolName.visibility = View.VISIBLE
            }
        }
        val mLeft: AppCompatImageView = getActivity().mBinding.imgLeftMenu
        val mRight: AppCompatImageView = getActivity().mBinding.imgRightMenu
        val mLeft1: AppCompatImageView = getActivity().mBinding.imgLeftMenu1
        val mRight1: AppCompatImageView = getActivity().mBinding.imgRightMenu1
        val sliderToolbar: View = getActivity().mBinding.layoutToolbar
        if (SettingsStore.instance == null) {
            SettingsStore.instance = defaultInstance
        }
        val leftMenu = SettingsStore.getString("LEFT_MENU", "LEFT_SLIDER")
        if (SettingsStore.instance == null) {
            SettingsStore.instance = defaultInstance
        }
        val rightMenu = SettingsStore.getString("RIGHT_MENU", "RIGHT_SHARE")
        // INVISIBLE keeps the space of both extra buttons while GONE removes it. For example,
        // LEFT_MENU_NAVIGATION with RIGHT_SHARE shows mLeft1 with a right arrow, and mRight1 stays
        // invisible but still takes space.
        if (leftMenu == "LEFT_MENU_NAVIGATION" || rightMenu == "RIGHT_MENU_NAVIGATION") {
            mLeft1.visibility = View.INVISIBLE
            mRight1.visibility = View.INVISIBLE
        } else {
            mLeft1.visibility = View.GONE
            mRight1.visibility = View.GONE
        }
        // An unknown LEFT_MENU value leaves mLeft as it was; the same holds for RIGHT_MENU and
        // mRight below.
        when (leftMenu) {
            "LEFT_RELOAD" -> {
                mLeft.visibility = View.VISIBLE
                mLeft.setImageResource(R.drawable.ic_reload)
            }
            "LEFT_SHARE" -> {
                mLeft.visibility = View.VISIBLE
                mLeft.setImageResource(R.drawable.ic_share_toolbar)
            }
            "LEFT_HOME" -> {
                mLeft.visibility = View.VISIBLE
                mLeft.setImageResource(R.drawable.ic_home_toolbar)
            }
            "LEFT_HIDE" -> {
                mLeft.visibility = View.GONE
                mLeft.setImageResource(android.R.color.transparent)
            }
            "LEFT_SLIDER" -> {
                mLeft.visibility = View.VISIBLE
                mLeft.setImageResource(R.drawable.ic_menu)
            }
            "LEFT_EXIT" -> {
                mLeft.visibility = View.VISIBLE
                mLeft.setImageResource(R.drawable.ic_exit_toolbar)
            }
            "LEFT_MENU_NAVIGATION" -> {
                mLeft.visibility = View.VISIBLE
                mLeft1.visibility = View.VISIBLE
                mLeft.setImageResource(R.drawable.ic_arrow_left)
                mLeft1.setImageResource(R.drawable.ic_arrow_right)
            }
        }
        when (rightMenu) {
            "RIGHT_RELOAD" -> {
                mRight.visibility = View.VISIBLE
                mRight.setImageResource(R.drawable.ic_reload)
            }
            "RIGHT_SHARE" -> {
                mRight.visibility = View.VISIBLE
                mRight.setImageResource(R.drawable.ic_share_toolbar)
            }
            "RIGHT_HOME" -> {
                mRight.visibility = View.VISIBLE
                mRight.setImageResource(R.drawable.ic_home_toolbar)
            }
            "RIGHT_HIDE" -> {
                mRight.visibility = View.GONE
                mRight.setImageResource(android.R.color.transparent)
            }
            "RIGHT_SLIDER" -> {
                mRight.visibility = View.VISIBLE
                mRight.setImageResource(R.drawable.ic_menu)
            }
            "RIGHT_EXIT" -> {
                mRight.visibility = View.VISIBLE
                mRight.setImageResource(R.drawable.ic_exit_toolbar)
            }
            "RIGHT_MENU_NAVIGATION" -> {
                mRight.visibility = View.VISIBLE
                mRight1.visibility = View.VISIBLE
                mRight.setImageResource(R.drawable.ic_arrow_right)
                mRight1.setImageResource(R.drawable.ic_arrow_left)
            }
        }
        // Slider
        if (sliderToolbar.visibility == View.VISIBLE && (leftMenu == "LEFT_SLIDER" || rightMenu == "RIGHT_SLIDER")) {
            getActivity().mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            val binding = getActivity().mBinding
            val activity = getActivity()
            binding.navigationView.setNavigationItemSelectedListener(activity)
            val drawerToggle = ActionBarDrawerToggle(getActivity(), getActivity().mBinding.drawerLayout)
            getActivity().mBinding.drawerLayout.addDrawerListener(drawerToggle)
            // sync the toggle indicator with the current drawer state
            val drawerLayout = drawerToggle.drawerLayout
            // Position 1 draws the indicator for an open start drawer and 0 for a closed one, and
            // the content description is picked from the same check.
            drawerToggle.setPosition(if (drawerLayout.isDrawerOpen(Gravity.START)) 1.0f else 0.0f)
            val contentDescription = if (drawerLayout.isDrawerOpen(Gravity.START)) drawerToggle.closeDrawerContentDescRes else drawerToggle.openDrawerContentDescRes
            val delegate = drawerToggle.delegate
            if (!drawerToggle.warnedForDisplayHomeAsUp && !delegate.isNavigationVisible()) {
                Log.w(
                    "ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);"
                )
                // Setting warnedForDisplayHomeAsUp makes this warning log only once per toggle.
                drawerToggle.warnedForDisplayHomeAsUp = true
            }
            delegate.setActionBarUpIndicator(drawerToggle.slider, contentDescription)
        } else {
            // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut against user swipes.
            getActivity().mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    /**
     * Valid only for an instance built from a Context and HomeActivity; any other instance throws
     * ClassCastException here and in getContext.
     */
    fun getActivity(): HomeActivity = this.secondary as HomeActivity
    fun getContext(): Context = this.primary as Context

    /**
     * Expects the ii2 stored by the (flags, sparseArray) constructor and reads bit i of its field
     * a.
     */
    fun isFlagSet(i: Int): Boolean = (this.primary as ii2).a.get(i)

    @Synchronized
    fun getUnmodifiableMap(): Map<Any?, Any?> {
        if (this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(
                HashMap(
                    this.primary as Map<Any?, Any?>
                )
            )
        }
        return this.secondary as Map<Any?, Any?>
    }
    /**
     * Calls e on the stored u3_2 with the String label and the argument, then returns that same
     * u3_2 object.
     */
    final override fun b(tool: com.google.android.gms.internal.measurement.n_2): u3_2 {
        (this.primary as u3_2).e(this.secondary as String, tool)
        return this.primary as u3_2
    }
    /**
     * Needs the vl1 strategy stored by the kind 5 constructor and passes this instance along to
     * its d.
     */
    fun findMatches(sequence: CharSequence): Iterator<Any> = (this.secondary as vl1).d(this, sequence)

    /**
     * org.json drops a key whose value is null, so a null message gives an object with only
     * "action". Because the cast allows null, a null primary skips the dispatch without an error.
     */
    fun dispatchError(message: String?) {
        try {
            val obj =
                JSONObject().put("message", message).put("action", this.secondary as String)

            val listener: iw? = this.primary as da0?
            listener?.run { a("onError", obj) }

        } catch (e: JSONException) {
            z50.e(("Error occurred while dispatching error event."), e)
        }
    }
    /**
     * Unlike dispatchError, this cast is non-null, so an instance with no da0 in primary throws
     * instead of skipping.
     */
    fun dispatchSizeChanged(x: Int, y: Int, width: Int, height: Int) {
        try {
            val obj = JSONObject()
                .put("x", x)
                .put("y", y)
                .put("width", width)
                .put("height", height)
            (this.primary as da0).a("onSizeChanged", obj)
        } catch (e: JSONException) {
            z50.e("Error occurred while dispatching size change.", e)
        }
    }
    /**
     * The throwable is ignored. Kind 3 does nothing; every other kind clears queue.d under the
     * queue's lock, the same reset f does, but without putting the item back.
     */
    final override fun k(v: Throwable) {
        when (this.kind) {
            AD_RESPONSE -> {}
            else -> {
                val queue = this.secondary as pf1
                synchronized(queue) {
                    queue.d = null
                }
            }
        }
    }

}
