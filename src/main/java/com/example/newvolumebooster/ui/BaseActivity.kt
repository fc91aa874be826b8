/*
 * Base activity that applies the user's saved theme style at creation, throttles interstitials
 * triggered by bottom clicks, and fills per-screen native ad containers. Every ad path checks
 * isAlreadyPurchased first; for native ads the container is hidden instead. Each screen keeps its
 * own cached NativeAd that is handed back to NativeAdHandler on later calls and replaced through
 * the callback, so screens never share an ad instance.
 */
package com.example.newvolumebooster.ui

import android.os.Bundle
import android.widget.FrameLayout
import com.demo.billing.isAlreadyPurchased
import com.example.newvolumebooster.R
import com.example.newvolumebooster.ads.InterstitialHandler
import com.example.newvolumebooster.ads.NativeAdHandler
import com.example.newvolumebooster.utils.PreferenceDb
import com.example.newvolumebooster.utils.gone
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity() {
    @Inject
    lateinit var prefs: PreferenceDb

    @Inject
    lateinit var interstitialHandler: InterstitialHandler
    /**
     * Starts at 1, so the first interstitial comes on the second click (1→2 no, →3 show and reset
     * to 0); after that one shows on every third click.
     */
    private var adCounter = 1

    private var volumeScreenNative: NativeAd? = null
    private var virtualizeScreenNative: NativeAd? = null
    private var moreScreenNative: NativeAd? = null
    private var playerNative: NativeAd? = null
    private var playlistScreenNative: NativeAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // prefs can only be read after super.onCreate, where Hilt injects it; subclasses must call
        // super.onCreate before inflating views so this style applies to them.
        setTheme(prefs.selectedTheme.themeStyleId)

    }

    /**
     * Returns 150 when an interstitial was just requested and 0 otherwise; purchasers return at
     * once without advancing the counter.
     */
    protected fun showBottomClickInterstitial(): Long {
        if (isAlreadyPurchased(this)) return 0
        ++adCounter
        return if (adCounter == 3) {
            adCounter = 0
            interstitialHandler.showInterstitialAd(activity = this)
            150
        } else {
            0
        }
    }

    /**
     * Uses the large layout and its shimmer placeholder, passes this screen's previously cached
     * ad, and stores whatever ad the handler reports back; a null container does nothing.
     */
    fun showVolumeNativeLarge(container: FrameLayout?, id: String) {
        if (isAlreadyPurchased(this)) {
            container?.gone()
            return
        }

        container?.let {
            NativeAdHandler.loadNativeAd(
                    this,
                    it,
                    R.layout.native_ad_large2,
                    R.layout.shimmer_ad_large2,
                    id,
                    volumeScreenNative
                ) { nativeAd ->
                    volumeScreenNative = nativeAd
                }
        }
    }

    /**
     * Same flow as the volume screen but with its own cache field, so the two screens keep
     * separate ads.
     */
    fun showVirtualizeNativeLarge(
        container: FrameLayout?, id: String
    ) {
        if (isAlreadyPurchased(this)) {
            container?.gone()
            return
        }

        container?.let {
            NativeAdHandler.loadNativeAd(
                    this,
                    it,
                    R.layout.native_ad_large2,
                    R.layout.shimmer_ad_large2,
                    id,
                    virtualizeScreenNative
                ) { nativeAd ->
                    virtualizeScreenNative = nativeAd
                }
        }
    }

    /**
     * Small layout variant with a cache used only by this screen.
     */
    fun showMoreNative(container: FrameLayout?, id: String) {
        if (isAlreadyPurchased(this)) {
            container?.gone()
            return
        }

        container?.let {
            NativeAdHandler.loadNativeAd(
                    this,
                    it,
                    R.layout.native_ad_small,
                    R.layout.shimmer_ad_small,
                    id,
                    moreScreenNative
                ) { nativeAd ->
                    moreScreenNative = nativeAd
                }
        }
    }

    /**
     * Small layout with a cache kept only for the playlist screen.
     */
    fun showPlaylistNative(container: FrameLayout?, id: String) {
        if (isAlreadyPurchased(this)) {
            container?.gone()
            return
        }

        container?.let {
            NativeAdHandler.loadNativeAd(
                    this,
                    it,
                    R.layout.native_ad_small,
                    R.layout.shimmer_ad_small,
                    id,
                    playlistScreenNative
                ) { nativeAd ->
                    playlistScreenNative = nativeAd
                }
        }
    }

    /**
     * Small layout for the player, with its own cached ad.
     */
    fun showPlayerNativeSmall(container: FrameLayout?, id: String) {
        if (isAlreadyPurchased(this)) {
            container?.gone()
            return
        }

        container?.let {
            NativeAdHandler.loadNativeAd(
                    this,
                    it,
                    R.layout.native_ad_small,
                    R.layout.shimmer_ad_small,
                    id,
                    playerNative
                ) { nativeAd ->
                    playerNative = nativeAd
                }
        }
    }
}
