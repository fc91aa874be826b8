/*
 * Declares the Room database that holds the sku_details table and exposes its DAO;
 * ProductDetailsConverter lets Room store the ProductDetails column.
 */
package com.demo.billing.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.demo.billing.dao.AugmentedSkuDetailsDao
import com.demo.billing.model.AugmentedProductDetails
import com.demo.billing.utils.ProductDetailsConverter

@Database(entities = [AugmentedProductDetails::class], version = 3)
@TypeConverters(ProductDetailsConverter::class)
abstract class LocalDatabase : RoomDatabase() {
    abstract fun skuDetailsDao(): AugmentedSkuDetailsDao
}
