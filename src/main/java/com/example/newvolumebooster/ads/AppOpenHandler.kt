package com.example.newvolumebooster.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.demo.billing.isAlreadyPurchased
import com.example.newvolumebooster.utils.appOpenId
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Keeps one app-open ad and shows it when the app comes back to the foreground: an activity
 * starts after the last started one was stopped, neither finishing nor changing configuration.
 * A fresh launch shows none. Purchasers get none: nothing is loaded or shown for them.
 */
class AppOpenHandler(private val app: Application) : Application.ActivityLifecycleCallbacks {
    private var appOpenAd: AppOpenAd? = null
    /**
     * isLoading blocks a second request while one is pending. isShowing blocks fetching and
     * showing during display.
     */
    private var isLoading = false
    private var isShowing = false
    /**
     * Only a stop of this activity counts as leaving the app, so moving between activities shows
     * no ad.
     */
    private var lastStarted: Activity? = null
    /**
     * This starts false, so the first start after launch shows nothing.
     */
    private var inBackground = false

    init {
        // The handler registers itself on construction, so each instance reacts to every activity
        // start.
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Does nothing while an ad is ready, loading or showing.
     */
    fun fetchAd() {
        if (appOpenAd != null || isLoading || isShowing || app.isAlreadyPurchased()) return
        isLoading = true
        AppOpenAd.load(
            app,
            app.appOpenId,
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    isLoading = false
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoading = false
                }
            })
    }

    /**
     * With no ad ready one is fetched for the next time; after a shown ad closes the next is
     * fetched.
     */
    private fun showAdIfAvailable(activity: Activity) {
        val ad = appOpenAd
        if (ad == null || isShowing || app.isAlreadyPurchased()) {
            fetchAd()
            return
        }
        // The ad is cleared before it is shown, so it is never shown twice and fetchAd is not
        // blocked by it.
        appOpenAd = null
        isShowing = true
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                isShowing = false
                fetchAd()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                isShowing = false
                fetchAd()
            }
        })
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        lastStarted = activity
        if (inBackground) {
            inBackground = false
            showAdIfAvailable(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // A configuration change or a finishing activity also stops an activity, but neither
        // counts as going to the background.
        if (activity === lastStarted && !activity.isChangingConfigurations && !activity.isFinishing)
            inBackground = true
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The activity is dropped on destroy so it is not held. A later stop cannot match it.
        if (activity === lastStarted) lastStarted = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
