/*
 * Reports whether the stored purchase flag is set, defaulting to false, for Kotlin callers and for
 * Java callers.
 */
package com.demo.billing

import android.content.Context
import com.demo.billing.BillingConstants.KEY_IS_PURCHASED
import com.demo.billing.utils.SharedPreferenceData

fun Context.isAlreadyPurchased(): Boolean {
        return SharedPreferenceData.getBoolean(this, KEY_IS_PURCHASED, false)
}

/**
 * Prevents a JVM signature clash with the extension function above.
 */
@JvmName("isAlreadyPurchasedFor")
fun isAlreadyPurchased(context: Context) = context.isAlreadyPurchased()

fun showLog(msg: String) {

}
