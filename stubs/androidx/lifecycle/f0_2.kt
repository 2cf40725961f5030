// Stand-in for the settings store that the app reaches through an obfuscated androidx class: the app's
// SharedPreferences (K, set by the Application at launch) with the reads and writes that the app calls.
package androidx.lifecycle

import android.content.SharedPreferences

class f0_2 {
    companion object {
        /** The default instance; callers copy it into J before they read or write. */
        @JvmField
        val I = f0_2()

        @JvmField
        var J: f0_2? = null

        lateinit var K: SharedPreferences

        fun Q() {
            if (J == null) J = I
        }

        fun U(key: String, defaultValue: String?): String? = K.getString(key, defaultValue)

        fun N(key: String, value: String) = K.edit().putString(key, value).apply()

        fun M(value: Int, key: String) = K.edit().putInt(key, value).apply()

        fun L(key: String, value: Boolean) = K.edit().putBoolean(key, value).apply()
    }
}
