/*
 * Lets Room store ProductDetails values by turning them into Gson JSON strings and back, creating
 * a new Gson instance on each call.
 */
package com.demo.billing.utils

import androidx.room.TypeConverter
import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson

class ProductDetailsConverter {
    @TypeConverter
    fun toProductDetails(productDetailsJson: String?): ProductDetails? {
        // A null value passes through as null in both directions.
        return productDetailsJson?.let { Gson().fromJson(it, ProductDetails::class.java) }
    }

    @TypeConverter
    fun toProductDetailsJson(m: ProductDetails?): String? {
        return m?.let { Gson().toJson(it) }
    }

}
