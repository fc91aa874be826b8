// Stand-in for Google Play Billing (not served here): the answer of
// BillingClient.acknowledgePurchase.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface AcknowledgePurchaseResponseListener {
  void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult);
}
