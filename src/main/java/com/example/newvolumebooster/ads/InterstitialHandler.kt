package com.example.newvolumebooster.ads

import android.app.Activity
import com.demo.billing.isAlreadyPurchased
import com.example.newvolumebooster.utils.interstitialId
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Holds at most one loaded interstitial (one instance for the app). Purchasers get none: nothing
 * is loaded or shown for them.
 */
class InterstitialHandler {
    /**
     * Showing the ad clears this slot, so each loaded ad is shown once.
     */
    private var interstitialAd: InterstitialAd? = null
    private var isLoading = false

    /**
     * Does nothing while an ad is ready or loading.
     */
    fun loadInterstitialAd(activity: Activity) {
        if (interstitialAd != null || isLoading || activity.isAlreadyPurchased()) return
        // The flag is set before the request, so overlapping calls start one load only.
        isLoading = true
        InterstitialAd.load(
            activity,
            activity.interstitialId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    isLoading = false
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoading = false
                }
            })
    }

    /**
     * Shows the ready ad and loads the next; onClosed runs when the ad is dismissed or fails to
     * show, or at once when no ad is ready (then one is loaded for the next call).
     */
    fun showInterstitialAd(activity: Activity, onClosed: (() -> Unit)? = null) {
        val ad = interstitialAd
        if (ad == null || activity.isAlreadyPurchased()) {
            // onClosed runs at once and before the load starts, so callers never wait for an ad.
            onClosed?.invoke()
            loadInterstitialAd(activity)
            return
        }
        // The slot is cleared before showing, so the loadInterstitialAd call below is not blocked
        // by the ad on screen.
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onClosed?.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                onClosed?.invoke()
            }
        })
        ad.show(activity)
        // Loading the next ad starts while this one is still on screen.
        loadInterstitialAd(activity)
    }
}
