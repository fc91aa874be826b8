// Stand-in for Google Play Billing (not served here): told when BillingClient.startConnection is
// done or the connection is lost.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface BillingClientStateListener {
  void onBillingSetupFinished(@NonNull BillingResult billingResult);

  void onBillingServiceDisconnected();
}
