// Stand-in for Google Play Billing (not served here): which purchase
// BillingClient.acknowledgePurchase acknowledges, by its token.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class AcknowledgePurchaseParams {
  private final String purchaseToken;

  private AcknowledgePurchaseParams(String purchaseToken) {
    this.purchaseToken = purchaseToken;
  }

  /**
   * This getter is package-private in this stub, while the library's getPurchaseToken is public.
   */
  String getPurchaseToken() {
    return purchaseToken;
  }

  @NonNull
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private String purchaseToken;

    private Builder() {}

    @NonNull
    public Builder setPurchaseToken(@NonNull String purchaseToken) {
      this.purchaseToken = purchaseToken;
      return this;
    }

    @NonNull
    public AcknowledgePurchaseParams build() {
      if (purchaseToken == null) throw new IllegalArgumentException("Purchase token must be set");
      return new AcknowledgePurchaseParams(purchaseToken);
    }
  }
}
