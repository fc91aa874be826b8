// Stand-in for Google Play Billing (not served here): the answer of
// BillingClient.queryPurchasesAsync, the purchases owned.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.List;

public interface PurchasesResponseListener {
  void onQueryPurchasesResponse(
      @NonNull BillingResult billingResult, @NonNull List<Purchase> purchases);
}
