package com.demo.billing.dao

import androidx.room.Room
import com.android.billingclient.api.ProductDetails
import com.demo.billing.db.LocalDatabase
import com.demo.billing.utils.ProductDetailsConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AugmentedSkuDetailsDaoTest {
    /**
     * In memory and allowed on the main thread, so the DAO can be called directly and each test
     * starts empty.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LocalDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.skuDetailsDao()

    @After
    fun tearDown() = db.close()

    /** The store's answer for the subscription "sku" at this price, read as the converter reads a stored row. */
    private fun subscription(price: String): ProductDetails = ProductDetailsConverter().toProductDetails(
        """{"productId":"sku","productType":"subs","subscriptionOfferDetails":[{"offerToken":"token $price",
        "pricingPhases":{"pricingPhaseList":[{"formattedPrice":"$price","priceCurrencyCode":"USD"}]}}]}"""
    )!!

    @Test
    fun detailsAreStoredOnceAndThePriceOnlyUpdatedWhenItChanges() {
        dao.insertOrUpdate(subscription("$1.99"))
        val stored = dao.getById("sku")!!
        assertTrue(stored.canPurchase)
        assertEquals(listOf("subs", "$1.99", "USD", "token $1.99"), listOf(stored.type, stored.price, stored.priceCurrencyCode, stored.offerToken))
        // The whole ProductDetails is kept in the row and read back.
        assertEquals("token $1.99", stored.productDetails!!.subscriptionOfferDetails!![0].offerToken)

        // Owned, then the same price again: the row stays as it was.
        dao.insertOrUpdate("sku", false)
        // Same price as stored: canPurchase keeps the false set above.
        dao.insertOrUpdate(subscription("$1.99"))
        assertFalse(dao.getById("sku")!!.canPurchase)

        // A new price rewrites both the price and its offer token.
        dao.insertOrUpdate(subscription("$2.49"))
        val changed = dao.getById("sku")!!
        assertEquals(listOf("$2.49", "token $2.49"), listOf(changed.price, changed.offerToken))
    }

    @Test
    fun purchasabilityOfAProductIsInsertedOrUpdated() {
        // A purchase seen before its details: a row with only the id, not yet a subscription row.
        dao.insertOrUpdate("sku", false)
        val bare = dao.getById("sku")!!
        assertFalse(bare.canPurchase)
        // No details yet, so no price.
        assertNull(bare.price)

        // The existing row is updated, not a second one added.
        dao.insertOrUpdate("sku", true)
        assertTrue(dao.getById("sku")!!.canPurchase)
    }
}
