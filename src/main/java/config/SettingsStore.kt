/*
 * Wraps one SharedPreferences that App assigns in onCreate. Every read and write goes through the
 * companion, so calling them before that assignment throws UninitializedPropertyAccessException.
 */
package config

import android.content.SharedPreferences

/** The settings store: the app's SharedPreferences (set by the Application at launch) with its reads and writes. */
class SettingsStore {
    companion object {
        /** The default instance; callers copy it into instance before they read or write. */
        @JvmField
        val defaultInstance = SettingsStore()

        @JvmField
        var instance: SettingsStore? = null

        lateinit var sharedPreferences: SharedPreferences

        fun ensureInstance() {
            // An existing instance is left alone; only a null one receives defaultInstance.
            if (instance == null) instance = defaultInstance
        }

        fun getString(key: String, defaultValue: String?): String? = sharedPreferences.getString(key, defaultValue)

        fun putString(key: String, value: String) = sharedPreferences.edit().putString(key, value).apply()

        /**
         * Takes the value before the key, unlike putString and putBoolean.
         */
        fun putInt(value: Int, key: String) = sharedPreferences.edit().putInt(key, value).apply()

        fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()
    }
}
