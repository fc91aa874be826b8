/*
 * Room data-access interface for the sku_details table: two LiveData streams split the rows by
 * product type, and the default insertOrUpdate methods look a row up by productId, then insert it
 * or update it. The first one builds a row from a Play Billing ProductDetails, using the first
 * pricing phase of the first subscription offer. The second one changes only the
 * purchase_available flag, and creates a bare row when none exists.
 */
package com.demo.billing.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.android.billingclient.api.ProductDetails
import com.demo.billing.model.AugmentedProductDetails

@Dao
interface AugmentedSkuDetailsDao {
    /**
     * Room runs this query again and emits a new list whenever sku_details changes; rows of type
     * "subs" go to the next stream instead.
     */
    @get:Query("SELECT * FROM sku_details WHERE type=\"inapp\"")
    val inAppSkuDetails: LiveData<List<AugmentedProductDetails>>

    @get:Query("SELECT * FROM sku_details WHERE type=\"subs\"")
    val subscriptionSkuDetails: LiveData<List<AugmentedProductDetails>>

    @Query("SELECT * FROM sku_details WHERE productId=:productId")
    fun getById(productId: String): AugmentedProductDetails?

    @Insert
    fun insert(augmentedProductDetails: AugmentedProductDetails)

    @Query("UPDATE sku_details SET purchase_available=:canPurchase WHERE productId=:productId")
    fun update(productId: String, canPurchase: Boolean)

    @Update
    fun update(augmentedProductDetails: AugmentedProductDetails)

    @Query("DELETE FROM sku_details")
    fun deleteAll()

    fun insertOrUpdate(skuDetails: ProductDetails): ProductDetails {
        val oldSkuDetails = getById(skuDetails.productId)
        // When the product has no subscription offers, this chain yields null, so the price,
        // currency code and offer token all stay null.
        val pricingPhaseList = skuDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList
        val price = pricingPhaseList?.get(0)?.formattedPrice
          val currCode =  pricingPhaseList?.get(0)?.priceCurrencyCode
        val token =  skuDetails.subscriptionOfferDetails?.get(0)?.offerToken
        val details = AugmentedProductDetails(
            true, skuDetails.productId, skuDetails.productType,token , price, currCode,
            skuDetails,  null)
        // Only update if the price has changed.
        if (oldSkuDetails != null) {
            // When the price differs, the row is replaced by the new details (purchase_available
            // true).
            if (price != oldSkuDetails.price) {
                // Example: a stored "$1.99" and a new "$2.49" replace the whole row, but if both
                // prices are null the stored row is kept as it is.
                update(details)
            }
        } else {

            insert(details)
        }
        return skuDetails
    }

    /**
     * Updates the database value for [AugmentedProductDetails.canPurchase] if the
     * productId exists already.
     */
    fun insertOrUpdate(productId: String, canPurchase: Boolean) {
        val oldSkuDetails = getById(productId)
        if (oldSkuDetails != null) {
            if (oldSkuDetails.canPurchase != canPurchase) {
                // Only the flag column is written, so the other columns keep their stored values.
                update(productId, canPurchase)
            }
        } else {
            // This placeholder row sets only the flag and productId, so a later
            // insertOrUpdate(ProductDetails) with a null price leaves it without a type or
            // details.
            insert(
                AugmentedProductDetails(
                    canPurchase, productId, null, null, null,
                    null,null, null
                )
            )
        }
    }
}
