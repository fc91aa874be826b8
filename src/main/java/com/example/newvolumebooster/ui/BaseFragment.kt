/*
 * Base fragment that receives prefs, the interstitial handler and the media controller through
 * Hilt, and spaces out player interstitials.
 */
package com.example.newvolumebooster.ui

import com.example.newvolumebooster.ads.InterstitialHandler
import com.example.newvolumebooster.media.MediaController
import com.example.newvolumebooster.utils.PreferenceDb
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class BaseFragment : Hilt_BaseFragment() {
    @Inject
    lateinit var prefs: PreferenceDb

    @Inject
    lateinit var interstitialHandler: InterstitialHandler

    @Inject
    lateinit var mediaController: MediaController

    private var playerCounter: Int = 0


    /**
     * Counter goes 0→1 and shows the ad, then resets to -1, so later ads come on every second
     * call; when detached from its activity, the counter still advances but neither the ad nor
     * onClosed runs.
     */
    protected fun showPlayerInterstitial(onClosed: (() -> Unit)? = null) {
        playerCounter++
        activity?.apply {
            if (playerCounter == 1) {
                playerCounter = -1
                interstitialHandler.showInterstitialAd(activity = this, onClosed)
            } else {
                onClosed?.invoke()
            }
        }
    }

}
