/*
 * Shows a subscription offer dialog with a purchase row and a close icon, and lets the caller fill
 * in the price once it is known. Each showDialog call builds a new dialog and binding, and
 * setPrice reaches only the most recent one.
 */
package com.example.newvolumebooster.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat

import com.example.newvolumebooster.R
import com.example.newvolumebooster.databinding.SubscriptionLayoutBinding
import com.example.newvolumebooster.utils.getWindowWidth
import com.example.newvolumebooster.utils.isInternetConnected
import com.example.newvolumebooster.utils.showToast

class SubscriptionDialog {

    private var dialog: Dialog? = null
    private var binding: SubscriptionLayoutBinding? = null

    fun showDialog(act: Activity, launchPurchase: () -> Unit) {
        dialog = Dialog(act)
        binding = SubscriptionLayoutBinding.inflate(act.layoutInflater, null, false)
        dialog?.setContentView(binding?.root!!)
        dialog?.show()

        dialog?.window?.setLayout(act.getWindowWidth(0.85f), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(act.resources, R.drawable.subscription_dialog_bg, act.theme)
        )

        binding?.apply {
            clMonthlyOffer.setOnClickListener {
                // The purchase starts only when online; when offline, a toast is shown instead.
                // The dialog is not dismissed here in either case.
                if (act.isInternetConnected()) launchPurchase.invoke()
                else act.showToast("Please check internet connection & try again!")
            }
            ivCancel.setOnClickListener { dialog?.dismiss() }
        }
    }

    /**
     * Does nothing if called before showDialog, because the binding is still null. The price view
     * itself is reached through a safe call.
     */
    fun setPrice(price: String) {
        binding?.apply {
            tvOfferPrice1?.text = price
        }
    }

    val isShowing get() = dialog?.isShowing == true
}
