/*
 * Sets up the Hilt application: at startup it asks the injected preferences to invalidate the
 * theme, and on request it lazily creates a single app-open ad handler.
 */
package com.example.newvolumebooster

import android.app.Application
import com.example.newvolumebooster.ads.AppOpenHandler
import com.example.newvolumebooster.utils.PreferenceDb
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class BoosterApp:Hilt_BoosterApp() {

    @Inject  lateinit var prefs: PreferenceDb
    private var openAd: AppOpenHandler? = null

    override fun onCreate() {
        super.onCreate()
        // Hilt fills prefs during super.onCreate(), so this call has to stay after it.
        prefs.invalidateTheme()
    }
    fun initAppOpenHandler() {
        // Later calls reuse the first handler, so fetchAd runs once per application instance.
        if (openAd == null) {
            openAd = AppOpenHandler(this)
            openAd?.fetchAd()
        }
    }

}
