package com.demo.billing.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.android.billingclient.api.ProductDetails

/**
 * Entity representing an augmented `ProductDetails`.
 *
 *
 * Queried via `AugmentedSkuDetailsDao`
 */

@Entity(tableName = "sku_details")
data class AugmentedProductDetails(
    @ColumnInfo(name = "purchase_available") val canPurchase: Boolean,
    @PrimaryKey
    @ColumnInfo(name ="productId")
    val productId: String,
    // One of inapp, subs
    val type: String?,
    val offerToken: String?,
    // The price of the SKU as a formatted string that includes the currency
    // symbol / code.
    val  price: String?,
    val priceCurrencyCode: String?,
    val productDetails: ProductDetails?,
    val trialPeriod: String?
)
