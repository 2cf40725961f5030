/*
 * Sets SettingsStore's preferences at application start, before any activity runs.
 */
package com.shoppeybd.com

import android.app.Application
import config.SettingsStore

/** Points the settings store at the app's shared preferences. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        SettingsStore.sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE)
    }
}
