/*
 * Wraps a bottom-sheet exit prompt for an activity, with the sheet and its binding built once at
 * construction. showDialog themes the exit button and opens the sheet. setNativeAd can be called
 * repeatedly as an ad loads. Purchase status and a one-shot flag decide whether the large ad slot
 * is hidden, shows a shimmer, or shows a real ad.
 */
package com.example.newvolumebooster.dialogs

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.demo.billing.isAlreadyPurchased
import com.example.newvolumebooster.R
import com.example.newvolumebooster.ads.NativeAdHandler
import com.example.newvolumebooster.databinding.ExitDialogLayoutBinding
import com.example.newvolumebooster.repositories.ThemesRepository
import com.example.newvolumebooster.ui.HomeActivity
import com.example.newvolumebooster.utils.gone
import com.example.newvolumebooster.utils.isInternetConnected
import com.example.newvolumebooster.utils.show
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExitDialog(private val act: Activity) {

    private var dialog: BottomSheetDialog? = BottomSheetDialog(act, R.style.MyBottomSheetDialog)
    private var binding: ExitDialogLayoutBinding = ExitDialogLayoutBinding.inflate(act.layoutInflater, null, false)
    /**
     * Set to true when the first real ad is attached and never reset, so any later ad passed in is
     * ignored.
     */
    private var adSet = false

    init {
        this.dialog?.setContentView(binding.root)
    }

    fun showDialog(themeId: Int) {
        dialog?.show()
        // Width and height are applied after show() so that the sheet spans the full screen width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The default theme gets dark text on the colored button background. Every other theme
        // gets white text on the ad-button background.
        val drawable: Drawable? = if (themeId == ThemesRepository.ID_Default) {
            binding.btnExit.setTextColor(Color.parseColor("#21242B"))
            ContextCompat.getDrawable(act, R.drawable.ic_button_bg_colors)
        } else {
            binding.btnExit.setTextColor(Color.WHITE)
            ContextCompat.getDrawable(act, R.drawable.ad_button_bg_drawable)
        }
        binding.btnExit.background = drawable

        binding.btnExit.setOnClickListener {
            // Only a HomeActivity host is finished. From any other activity the button does
            // nothing and the sheet stays open.
            if (act is HomeActivity) act.finishAct()
        }
    }

    fun setNativeAd(na: NativeAd? = null) {
        // No ads for users who already purchased
        if (act.isAlreadyPurchased()) {
            binding.adContainerLarge.gone()
            return
        }

        // With no ad yet, a shimmer is shown only when online; offline, the container is left as
        // it was.
        if (na == null) {
            if (act.isInternetConnected()) {
                binding.adContainerLarge.show()
                NativeAdHandler.showShimmer(act, binding.adContainerLarge, R.layout.shimmer_ad_large2)
            }
        } else {
            if (!adSet) {
                binding.adContainerLarge.show()
                NativeAdHandler.setAdView(act, binding.adContainerLarge, R.layout.native_ad_large2, na)
                adSet = true
            }
        }
    }

    val isShowing get() = dialog?.isShowing == true
}
