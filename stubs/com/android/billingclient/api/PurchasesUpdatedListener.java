// Stand-in for Google Play Billing (not served here): told of purchases that arrive (a finished
// billing flow or a purchase made elsewhere), or of a flow that ended without one.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;

public interface PurchasesUpdatedListener {
  void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases);
}
