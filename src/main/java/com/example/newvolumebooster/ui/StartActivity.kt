/*
 * Runs the splash screen. It starts loading an interstitial ad, applies the saved theme to the
 * title and button, then `exec` picks a splash length from purchase state and connectivity. A
 * themed progress bar runs for that length while a native ad or shimmer shows, and afterwards the
 * get-started button appears in place of the bar. Tapping the button asks for permissions, and
 * only a granted result reaches `gotoNext`, which opens `HomeActivity`, shows the interstitial and
 * closes the splash.
 */
package com.example.newvolumebooster.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.demo.billing.isAlreadyPurchased
import com.example.newvolumebooster.R
import com.example.newvolumebooster.ads.NativeAdHandler
import com.example.newvolumebooster.databinding.ActivityMainBinding
import com.example.newvolumebooster.utils.checkAndRequestPermissions
import com.example.newvolumebooster.utils.delayViewClickable
import com.example.newvolumebooster.utils.gone
import com.example.newvolumebooster.utils.splashNativeId
import com.example.newvolumebooster.utils.handleGradientTextColor
import com.example.newvolumebooster.utils.init
import com.example.newvolumebooster.utils.isInternetConnected
import com.example.newvolumebooster.utils.openActivity
import com.example.newvolumebooster.utils.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StartActivity : Hilt_StartActivity() {
    private lateinit var binding: ActivityMainBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The interstitial starts loading before the layout is built, so the splash wait also
        // serves as its load time before `gotoNext` tries to show it.
        interstitialHandler.loadInterstitialAd(this)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvAppName.handleGradientTextColor(prefs.selectedTheme.themeId)

        binding.ivGetStarted.setImageResource(prefs.getStartedButtonResource())

        exec()

        binding.ivGetStarted.setOnClickListener {
            it.delayViewClickable()
            // A false result from the permission check leaves the user on the splash screen, where
            // they can tap again.
            checkAndRequestPermissions {
                if (it) gotoNext()
            }
        }

    }


    /**
     * `finish()` removes the splash from the back stack, so pressing back on the home screen does
     * not return here.
     */
    internal fun gotoNext() {
        openActivity(HomeActivity::class.java)
        interstitialHandler.showInterstitialAd(this)

        finish()
    }

    private fun exec() {
        // Splash duration depends on purchase state and connectivity
        val time = when {
            // The branches are checked in order, so a purchase wins even when online: purchased
            // gives 1000 ms with the ad container hidden, online gives 5000 ms with a native ad,
            // and offline gives 1500 ms with only a shimmer placeholder.
            isAlreadyPurchased() -> {
                binding.adContainerLarge.gone()
                1000
            }

            isInternetConnected() -> {
                NativeAdHandler.loadNativeAd(
                    this,
                    binding.adContainerLarge,
                    R.layout.native_ad_small,
                    R.layout.shimmer_ad_small,
                    splashNativeId
                )
                5000
            }

            else -> {
                NativeAdHandler.showShimmer(
                    this,
                    binding.adContainerLarge,
                    R.layout.shimmer_ad_small,
                    false
                )
                1500
            }
        }

        // The progress bar and the delayed reveal below both use the same `time`, so the bar
        // completes just as the button replaces it.
        binding.progressbar.init(prefs.selectedTheme.themeId, time.toLong())
        Looper.getMainLooper()?.let {
            Handler(it).postDelayed({
                binding.apply {
                    ivGetStarted.show()
                    progressbar.gone()
                }
            }, time.toLong())
        }
    }
}
