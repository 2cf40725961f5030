/*
 * Bundles many unrelated callbacks in one class whose state is a kind code plus two untyped slots,
 * first and second, filled by whichever constructor built the instance. Each interface method
 * casts those slots to the types it needs, so a method throws ClassCastException when a slot it
 * casts holds some other type. The companion's acquire opens a lock file and returns a kind 14
 * instance holding the channel and its lock, and release frees that pair later. The Context
 * constructor stores Resources and a package name for getStringResource. savePreferences reads
 * AppData from first and copies its non-null fields into SettingsStore.
 */
package app.crossprocess

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log

import common.Checks
import com.google.android.gms.internal.ads.ar1
import com.google.android.gms.internal.ads.d41
import com.google.android.gms.internal.ads.da0
import com.google.android.gms.internal.ads.dl0
import com.google.android.gms.internal.ads.ds1
import com.google.android.gms.internal.ads.eb0
import com.google.android.gms.internal.ads.ei0
import com.google.android.gms.internal.ads.eu0
import com.google.android.gms.internal.ads.f92
import com.google.android.gms.internal.ads.fi0
import com.google.android.gms.internal.ads.g92
import com.google.android.gms.internal.ads.gi0
import com.google.android.gms.internal.ads.ha_2
import com.google.android.gms.internal.ads.hi0
import com.google.android.gms.internal.ads.j60
import com.google.android.gms.internal.ads.jp
import com.google.android.gms.internal.ads.k71
import com.google.android.gms.internal.ads.m90
import com.google.android.gms.internal.ads.nb_2
import com.google.android.gms.internal.ads.nj
import com.google.android.gms.internal.ads.q90
import com.google.android.gms.internal.ads.r90
import com.google.android.gms.internal.ads.sj
import com.google.android.gms.internal.ads.sn0
import com.google.android.gms.internal.ads.t61
import com.google.android.gms.internal.ads.uq1
import com.google.android.gms.internal.ads.z3_2
import com.google.android.gms.internal.ads.zf1
import com.shoppeybd.com.R
import config.AppData
import config.SettingsStore
import encode.EncodeMode
import encode.EncodeOptions
import encode.FileEncoder
import pool.BitmapStore
import requests.PendingRequests
import resource.ResourceHolder
import sessions.SessionCheck
import sessions.SessionTracker
import sessions.StatusRules
import sessions.TrackedSession
import tasks.CompletionListener
import tasks.PendingTask
import tasks.TaskSource

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.UUID

class CrossProcessLock : FileEncoder, CompletionListener, t61, uq1, eb0, zf1, sn0, SessionCheck {

    /**
     * Every constructor sets this and nothing reassigns it. The Context constructor reads it to
     * choose what to store, and acquire builds its instances with 14.
     */
    val kind: Int
    /**
     * Both slots are untyped, and what they hold depends on the constructor that ran. The methods
     * below cast them without checks, so the contents must match the method being called.
     */
    var first: Any? = null
    var second: Any? = null

    /**
     * Stores the three arguments exactly as given. Callers pick the kind code themselves.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * For any kind except 17, this stores Resources in first and a package name in second, which
     * getStringResource needs. For kind 17 it stores only the Context, in second, and first stays
     * null; for example, (ctx, 17) gives first = null and second = ctx.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        if (kind != 17) {
            Checks.checkNotNull(context)
            val resources = context.resources
            first = resources
            // getResourcePackageName returns the package that owns this resource id. getIdentifier
            // later searches that package, which is the one holding the app's own strings.
            second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
        } else {
            second = context
        }
    }

    /**
     * Fixes kind at 1, with the dl0 in second and the z3_2 in first. create() builds its instance
     * through this constructor.
     */
    constructor(second: dl0, first: z3_2) {
        this.kind = 1
        this.second = second
        this.first = first
    }

    /**
     * Fixes kind at 12, with the f92 in first and the nj in second.
     */
    constructor(first: f92, second: nj) {
        this.kind = 12
        this.first = first
        this.second = second
    }

    /**
     * Takes its arguments in the order second, first, kind. Because kind comes last, the signature
     * differs from the (Int, Any?, Any?) constructor, and callers must mind the order.
     */
    constructor(second: Any?, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Fixes kind at 4, with the UUID in first and the bytes in second.
     */
    constructor(first: UUID, second: ByteArray) {
        this.kind = 4
        this.first = first
        this.second = second
    }

    /**
     * Removes the TaskSource held in first from the pending collection of the PendingRequests held
     * in second. The finished task passed in plays no part in which entry is removed.
     */
    override fun onComplete(task: PendingTask) {
        (second as PendingRequests).pending.remove(first as TaskSource)
    }

    override fun e_4(result: Any?) {
        when (kind) {
            11 -> {
                val value = result as g92
            }
            else -> {
                val value = result as g92
            }
        }
    }

    /**
     * Reads the list from the ei0 result and takes the hi0 from second and the uq1 callback from
     * first. Every ds1 call and the empty-list fallback receive runner.a.
     */
    override fun f(result: Any?) {
        val batch = result as ei0
        val runner = second as hi0
        val list = batch.a
        val callback = first as uq1
        // A null or empty list skips the chain entirely. Instead, sj(4, callback) is passed to
        // runner.a.execute, so the callback is still reached through the runner.
        if (list != null && !list.isEmpty()) {
            // The chain starts from ds1.I(null), and each loop step replaces ar with a value built
            // from the previous one, so the entries are combined in list order. With entries t1
            // and t2, the t2 step wraps the result of the t1 step.
            var ar: ar1 = ds1.I(null)
            // Each step first wraps the running value with ds1.G, passing Throwable's class and
            // fi0(0, callback). It then passes the result to ds1.P together with gi0, built from
            // runner, callback and the current entry.
            for (task in list as List<ar1>) {
                ar = ds1.P(
                    ds1.G(ar, Throwable::class.java, fi0(0, callback), runner.a),
                    gi0(runner, callback, task, 0),
                    runner.a
                )
            }
            // Runs once, after the loop, on the fully combined value, and attaches q90 built from
            // runner and callback.
            ds1.T(ar, q90(runner, callback), runner.a)
        } else {
            runner.a.execute(sj(4, callback))
        }
    }

    /**
     * Builds an m90 from four values read off the r90 in first, plus nb_2(5, source). It also
     * calls zza_2 on the t61 in second, and that t61 may itself be a CrossProcessLock, which would
     * repeat this lookup on its own slots.
     */
    override fun zza_2(): k71 {
        val source = first as r90
        val provider = second as t61
        return m90(
            source.u,
            provider.zza_2(),
            source.H,
            source.I,
            source,
            nb_2(5, source)
        )
    }

    /**
     * The uq1 in first receives the throwable before ha_2(3, runner) is queued on j60.e, so the
     * callback is notified ahead of the runner task.
     */
    override fun k(e: Throwable?) {
        (first as uq1).k(e)
        val runner = second as hi0
        j60.e.execute(ha_2(3, runner))
    }

    /**
     * Calls b1 on the da0 in second first, and then calls w on whatever r0 returns. The flag
     * argument does not change this path.
     */
    override fun h(flag: Boolean) {
        val owner = first as eu0
        val value = second as da0
        value.b1()
        value.r0().w()
    }

    /**
     * Decides from the SessionTracker in first and the Bundle in second whether a requested status
     * may go ahead. It returns true to allow the request and false to refuse it.
     */
    override fun checkSessionStatus(): Any {
        val sessionTracker = first as SessionTracker
        val bundle = second as Bundle

        val id = bundle.getInt("session_id")

        // Bundle.getInt returns 0 when the key is missing, so a missing id and an id of 0 both
        // return true without consulting the tracker.
        if (id == 0) return true

        val sessions = sessionTracker.sessions
        // An id the tracker does not know also returns true, so only sessions that are being
        // tracked go through the checks below.
        if (!sessions.containsKey(id)) return true

        val sessionWithId = sessions[id] as TrackedSession

        val currentSessionState = sessionWithId.state.status

        // A tracked status of 6 refuses the request before the bundle's own status is even read.
        if (currentSessionState == 6) return false

        // The status key is "status" followed by a suffix that SessionTracker derives from the
        // same bundle.
        val state = bundle.getInt("status" + SessionTracker.statusKeySuffix(bundle))

        // For example, with tracked status 2 and a bundle status of 3, the result is
        // !StatusRules.isBlocked(2, 3). Any case that rule does not block returns true.
        return !StatusRules.isBlocked(currentSessionState, state)
    }

    override fun zza_3() {
        // Hands the jp payload in second to V1 on listener.c, and returns nothing.
        val listener = first as d41
        val payload = second as jp
        listener.c.V1(payload)
    }

    /**
     * Takes the bitmap out of the BitmapDrawable in the holder and wraps it with the BitmapStore
     * from first. It then delegates to the FileEncoder in second, using the same file and options,
     * and returns that encoder's result. A holder containing any other drawable type fails at the
     * cast.
     */
    override fun encodeResource(data: Any?, file: File, options: EncodeOptions): Boolean {
        val holder = data as ResourceHolder
        return (second as FileEncoder).encodeResource(
            BitmapEntry(
                (holder.get() as BitmapDrawable).bitmap,
                first as BitmapStore
            ),
            file,
            options
        )
    }

    /**
     * Delegates to the same encoder used by encodeResource, so the mode it reports belongs to the
     * encoder that does the writing.
     */
    override fun resolve(options: EncodeOptions): EncodeMode = (second as FileEncoder).resolve(options)

    companion object {
        // Takes an exclusive lock on a file in the app's files directory; returns null when that fails.
        @JvmStatic
        fun acquire(context: Context): CrossProcessLock? {
            // Both locals stay nullable so the cleanup after the catch blocks can undo whatever
            // step succeeded before the failure.
            var channel: FileChannel? = null
            var fileLock: FileLock? = null
            try {
                // Opening in rw mode creates the lock file if it does not exist. channel.lock()
                // then waits until this process holds an exclusive lock over the whole file.
                channel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
                fileLock = channel.lock()
                // Puts the channel in first and the lock in second, kind 14, which is the layout
                // that release casts to.
                return CrossProcessLock(14, channel, fileLock)
            } catch (e: IOException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: Error) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: OverlappingFileLockException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            }

            // This point is reached only after a catch, since success has already returned. The
            // lock is released before the channel is closed, and IOExceptions during cleanup are
            // swallowed so the null return still happens.
            if (fileLock != null) {
                try {
                    fileLock.release()
                } catch (e: IOException) { }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) { }
            }
            return null
        }

        @JvmStatic
        fun create(): CrossProcessLock = CrossProcessLock(dl0(), z3_2())
    }

    /**
     * Meant for instances built by the Context constructor with a kind other than 17. In that case
     * first holds Resources and second holds the package name searched for the string.
     */
    fun getStringResource(name: String): String? {
        val id = (first as Resources).getIdentifier(
            name, "string", second as String?
        )

        // getIdentifier returns 0 when that package has no string with this name, so unknown names
        // give null instead of an exception from getString.
        return if (id == 0) {
            null
        } else {
            (first as Resources).getString(id)
        }
    }

    /**
     * Expects an instance from acquire, with the FileLock in second and the FileChannel in first.
     * The lock is released before the channel is closed, and an IOException is logged, not
     * rethrown.
     */
    fun release() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    // Copies every configured value into the shared preference store, setting the store up on first use.
    fun savePreferences() {
        // The default instance is read once and copied into SettingsStore.instance only while that
        // is null, so an instance that is already set is kept.
        val defaultInstance = SettingsStore.defaultInstance

        (first as AppData?)?.packageName?.let {
            // A block is skipped when first is null or when the field is null, so that key keeps
            // whatever value it already had; for example, a null webUrl leaves WEB_URL unwritten.
            // first is cast again in every block, and each block reads its current value.
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            // Writes the field under a fixed key. String, Int and Boolean fields use matching put
            // methods.
            SettingsStore.putString("PACKAGE_NAME", it)
        }

        (first as AppData?)?.configureFor?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("CONFIGURE_FOR", it)
        }

        (first as AppData?)?.webUrl?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("WEB_URL", it)
        }

        (first as AppData?)?.toolBar?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("TOOLBAR", it)
        }

        (first as AppData?)?.navigation?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("NAVIGATION", it)
        }

        (first as AppData?)?.leftMenu?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("LEFT_MENU", it)
        }

        (first as AppData?)?.rightMenu?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("RIGHT_MENU", it)
        }

        (first as AppData?)?.appTheme?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("APP_THEME", it)
        }

        (first as AppData?)?.loader?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("LOADER", it)
        }

        (first as AppData?)?.errorText?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("ERROR_TEXT", it)
        }

        (first as AppData?)?.errorTitle?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("ERROR_TITLE", it)
        }

        (first as AppData?)?.aboutText?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("ABOUT_TEXT", it)
        }

        (first as AppData?)?.aboutEmail?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("ABOUT_EMAIL", it)
        }

        (first as AppData?)?.aboutMobile?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("ABOUT_MOBILE", it)
        }

        (first as AppData?)?.aboutWebsite?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("ABOUT_WEBSITE", it)
        }

        (first as AppData?)?.loaderText?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("LOADER_TEXT", it)
        }

        (first as AppData?)?.noInternetTitle?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("NO_INTERNET_TITLE", it)
        }

        (first as AppData?)?.noInternetDetails?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("NO_INTERNET_DETAILS", it)
        }

        (first as AppData?)?.menuHeaderTitle?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("MENU_HEADER_TITLE", it)
        }

        (first as AppData?)?.menuHeaderDetails?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("MENU_HEADER_DETAILS", it)
        }

        (first as AppData?)?.tryAgainText?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("TRY_AGAIN_TEXT", it)
        }

        (first as AppData?)?.loaderDelay?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            // putInt takes the value first and the key second, which is the reverse of putString
            // and putBoolean.
            SettingsStore.putInt(it, "LOADER_DELAY")
        }

        (first as AppData?)?.noInternetInterval?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putInt(it, "NO_INTERNET_INTERVAL")
        }

        (first as AppData?)?.adMobId?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("ADMOB_ID", it)
        }

        (first as AppData?)?.adDelay?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            // Like the other delay fields, this one is written with putInt, in value-then-key
            // order.
            SettingsStore.putInt(it, "AD_DELAY")
        }

        (first as AppData?)?.bannerAdDelay?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putInt(it, "BANNER_AD_DELAY")
        }

        (first as AppData?)?.interstitialAdDelay?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putInt(it, "INTERSTITIAL_AD_DELAY")
        }

        (first as AppData?)?.rewardedAdDelay?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putInt(it, "REWARDED_AD_DELAY")
        }

        (first as AppData?)?.adsBanner?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("BANNER", it)
        }

        (first as AppData?)?.adsInterstitial?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("INTERSTITIAL", it)
        }

        (first as AppData?)?.adsRewarded?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("REWARDED", it)
        }

        (first as AppData?)?.fbAdId?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("FB_AD_ID", it)
        }

        (first as AppData?)?.fbAdDelay?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putInt(it, "FB_AD_DELAY")
        }

        (first as AppData?)?.fbBannerDelay?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putInt(it, "FB_BANNER_DELAY")
        }

        (first as AppData?)?.fbInterstitialDelay?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putInt(it, "FB_INTERSTITIAL_DELAY")
        }

        (first as AppData?)?.fbRewardedDelay?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putInt(it, "FB_REWARDED_DELAY")
        }

        (first as AppData?)?.adsFbBanner?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("FB_BANNER", it)
        }

        (first as AppData?)?.adsFbInterstitial?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("FB_INTERSTITIAL", it)
        }

        (first as AppData?)?.adsFbRewarded?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putString("FB_REWARDED", it)
        }

        (first as AppData?)?.isFileUpload?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            // The upload flags are written with putBoolean, in key-then-value order, like the
            // string writes.
            SettingsStore.putBoolean("FILE_UPLOAD", it)
        }

        (first as AppData?)?.isPhotoUpload?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putBoolean("PHOTO_UPLOAD", it)
        }

        (first as AppData?)?.isCameraPhotoUpload?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putBoolean("CAMERA_PHOTO_UPLOAD", it)
        }

        (first as AppData?)?.isMultipleFileUpload?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putBoolean("MULTIPLE_FILE_UPLOAD", it)
        }

        (first as AppData?)?.javascript?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putBoolean("JAVASCRIPT", it)
        }

        (first as AppData?)?.websiteZoom?.let {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = defaultInstance
            }
            SettingsStore.putBoolean("WEBSITE_ZOOM", it)
        }

        // From here on, ensureInstance() runs before each write instead of the instance null check.
        SettingsStore.ensureInstance()

        // OFFLINE_MODE is written as false on every call, whatever AppData holds, including when
        // first is null.
        SettingsStore.putBoolean("OFFLINE_MODE", false)

        (first as AppData?)?.isPullToRefreshEnabled?.let {
            // From here on, each block calls ensureInstance before writing, rather than checking
            // SettingsStore.instance itself.
            SettingsStore.ensureInstance()
            SettingsStore.putBoolean("PULL_TO_REFRESH_ENABLE", it)
        }

        (first as AppData?)?.isDownloadIn?.let {
            SettingsStore.ensureInstance()
            SettingsStore.putBoolean("DOWNLOADS_IN", it)
        }

        (first as AppData?)?.isDesktopMood?.let {
            SettingsStore.ensureInstance()
            SettingsStore.putBoolean("DESKTOP_MOOD", it)
        }

        (first as AppData?)?.isFullScreen?.let {
            SettingsStore.ensureInstance()
            SettingsStore.putBoolean("FULL_SCREEN", it)
        }

        (first as AppData?)?.isRtlMood?.let {
            SettingsStore.ensureInstance()
            SettingsStore.putBoolean("RTL_MOOD", it)
        }

        (first as AppData?)?.isSplashScreen?.let {
            SettingsStore.ensureInstance()
            SettingsStore.putBoolean("SPLASH_SCREEN", it)
        }

        (first as AppData?)?.splashScreenType?.let {
            SettingsStore.ensureInstance()
            // The splash type is stored as a string, unlike the boolean switches around it.
            SettingsStore.putString("SPLASH_SCREEN_TYPE", it)
        }

        (first as AppData?)?.splashQuote?.let {
            SettingsStore.ensureInstance()
            SettingsStore.putString("SPLASH_QUOTE", it)
        }

        (first as AppData?)?.splashFooter?.let {
            SettingsStore.ensureInstance()
            SettingsStore.putString("SPLASH_FOOTER", it)
        }

        (first as AppData?)?.isPermissionDialog?.let {
            SettingsStore.ensureInstance()
            // The last write of the method. Keys are written in the order the blocks appear.
            SettingsStore.putBoolean("PERMISSION_DIALOG", it)
        }
    }
}
