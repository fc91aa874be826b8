/*
 * Exposes the repository's subscription product list to the UI and starts a purchase for the first
 * configured subscription package. The repository's connections open when the view model is
 * created and close in onCleared, so the connection lasts exactly as long as the view model.
 */
package com.demo.billing.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.demo.billing.BillingConstants
import com.demo.billing.model.AugmentedProductDetails
import com.demo.billing.repository.BillingRepository
import javax.inject.Inject

class BillingViewModel @Inject constructor(
    private var billingRepository: BillingRepository
) : ViewModel() {
    var subProductDetailsListLiveData: LiveData<MutableList<AugmentedProductDetails>>

    init {
        // Start the service connection from the view model init method.
        billingRepository.startDataSourceConnections()

        // Holds the repository's LiveData reference; its current value is the list that getBySkuId
        // searches.
        subProductDetailsListLiveData = billingRepository.subProductDetailsListLiveData
    }

    private fun getBySkuId(productId: String): AugmentedProductDetails? {
        // Returns null while the LiveData has no value yet or when no entry has a matching
        // productId.
        return subProductDetailsListLiveData.value?.find { it.productId == productId }
    }


    override fun onCleared() {
        super.onCleared()
        terminateConnection()
    }

    private fun makePurchase(activity: Activity, augmentedProductDetails: AugmentedProductDetails): Boolean {
        return billingRepository.launchBillingFlow(activity, augmentedProductDetails)
    }

    fun purchase(activity: Activity): Boolean {
        // Yields false when the product for the first package id is not loaded yet; otherwise it
        // passes on the repository's launch result.
        return getBySkuId(BillingConstants.subscriptionPackages[0])?.let {
            makePurchase(activity, it)
        } ?: false
    }

    private fun terminateConnection() {
        billingRepository.endDataSourceConnections()
    }
}
