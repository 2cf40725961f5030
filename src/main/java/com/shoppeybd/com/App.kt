package com.shoppeybd.com

import android.app.Application
import androidx.lifecycle.f0_2

/** Points the settings store at the app's shared preferences. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        f0_2.K = getSharedPreferences("settings", MODE_PRIVATE)
    }
}
