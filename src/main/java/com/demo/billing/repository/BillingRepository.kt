/*
 * Connects to Play Billing when the first user starts it, loads the details of the subscriptions
 * named in BillingConstants, then the owned ones, and writes both through the DAO on dbExecutor.
 * The UI reads the stored rows through subProductDetailsListLiveData. Purchases from a launched
 * flow come back in onPurchasesUpdated and take the same processPurchases path as the startup
 * query. connectionUsers pairs starts with ends, so a client is built only on the first start and
 * ended on the last end.
 */
package com.demo.billing.repository

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.demo.billing.BillingConstants
import com.demo.billing.db.LocalDatabase
import com.demo.billing.model.AugmentedProductDetails
import com.demo.billing.showLog
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Keeps sku_details in step with Google Play Billing: the subscriptions' details and which of them
 * the user owns (canPurchase false). The DAO is blocking, so its calls run on one background
 * thread, in the order they are made (details before the purchases that update them).
 */
class BillingRepository @Inject constructor(
    private val context: Context,
    localDatabase: LocalDatabase
) : PurchasesUpdatedListener {

    private val skuDetailsDao = localDatabase.skuDetailsDao()
    /**
     * One daemon thread, so DAO tasks run one at a time in the order queued and do not keep the
     * process alive.
     */
    private val dbExecutor = Executors.newSingleThreadExecutor { Thread(it, "billing-db").apply { isDaemon = true } }
    private var billingClient: BillingClient? = null

    // Each BillingViewModel starts and ends the connection; it stays open while one still uses it.
    private var connectionUsers = 0

    /**
     * Each stored change is copied into a new mutable list for observers.
     */
    val subProductDetailsListLiveData: LiveData<MutableList<AugmentedProductDetails>> =
        skuDetailsDao.subscriptionSkuDetails.map { it.toMutableList() }

    fun startDataSourceConnections() {
        // Post-increment: the first caller sees 0 and connects; a second sees 1, counts itself and
        // returns.
        if (connectionUsers++ > 0) return
        val client = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The captured client is passed on, so the query chain keeps using the client
                    // that finished setup.
                    querySubscriptionDetails(client)
                } else {
                    showLog("Billing setup failed: ${billingResult.debugMessage}")
                }
            }

            override fun onBillingServiceDisconnected() {
                showLog("Billing service disconnected")
            }
        })
    }

    fun endDataSourceConnections() {
        // Pre-decrement: with two users the first end leaves 1 and returns; the second reaches 0
        // and closes the client.
        if (--connectionUsers > 0) return
        billingClient?.endConnection()
        billingClient = null
    }

    /** Stores each subscription's details, then asks which subscriptions are owned. */
    private fun querySubscriptionDetails(client: BillingClient) {
        val products = BillingConstants.subscriptionPackages.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // On OK each details row is queued; owned purchases are queried either way, and their
        // updates are queued after these rows.
        client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                productDetailsList.forEach { details ->
                    dbExecutor.execute { skuDetailsDao.insertOrUpdate(details) }
                }
            } else {
                showLog("Product details query failed: ${billingResult.debugMessage}")
            }
            queryOwnedSubscriptions(client)
        }
    }

    private fun queryOwnedSubscriptions(client: BillingClient) {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        client.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                processPurchases(client, purchases)
            } else {
                showLog("Purchases query failed: ${billingResult.debugMessage}")
            }
        }
    }

    /** A purchased subscription is acknowledged (if not yet) and recorded as no longer purchasable. */
    private fun processPurchases(client: BillingClient, purchases: List<Purchase>) {
        // Only completed purchases count; pending ones are left for a later update.
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // The acknowledge result is only logged.
                client.acknowledgePurchase(params) { billingResult ->
                    showLog("Acknowledge purchase: ${billingResult.responseCode}")
                }
            }
            // Each product the purchase covers is marked as owned.
            purchase.products.forEach { productId ->
                dbExecutor.execute { skuDetailsDao.insertOrUpdate(productId, false) }
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Null after the last end, in which case updates are only logged.
        val client = billingClient
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null && client != null) {
            processPurchases(client, purchases)
        } else {
            showLog("Purchases updated: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    /** Starts the billing flow for the stored details and offer token; true when it started. */
    fun launchBillingFlow(activity: Activity, augmentedProductDetails: AugmentedProductDetails): Boolean {
        // No client, product details or offer token means no flow, and false.
        val client = billingClient ?: return false
        val productDetails = augmentedProductDetails.productDetails ?: return false
        val offerToken = augmentedProductDetails.offerToken ?: return false
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(offerToken)
            .build()
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        // OK only means the flow opened; its outcome arrives later in onPurchasesUpdated.
        return client.launchBillingFlow(activity, params).responseCode ==
                BillingClient.BillingResponseCode.OK
    }
}
