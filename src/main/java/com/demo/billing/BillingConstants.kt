/*
 * Holds the product IDs and the preference key for the purchase flag. NON_CONSUMABLE_SKUS is the
 * same list as subscriptionPackages.
 */
package com.demo.billing

object BillingConstants {
    const val subscriptionIdTest = "android.test.purchased"
    const val MonthlyPackage = "sku_monthlysub_vb_vt" // Monthly Subscription ID
    const val KEY_IS_PURCHASED = "KEY_IS_PURCHASED"

 val subscriptionPackages = listOf(
        MonthlyPackage,
    )
    val NON_CONSUMABLE_SKUS = subscriptionPackages

}
