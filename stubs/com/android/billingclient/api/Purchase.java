// Stand-in for Google Play Billing (not served here): a purchase the user owns, with its
// products, state, token and whether it has been acknowledged.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.List;

public final class Purchase {
  private final List<String> products;
  private final int purchaseState;
  private final String purchaseToken;
  private boolean acknowledged;

  Purchase(List<String> products, int purchaseState, String purchaseToken) {
    this.products = products;
    this.purchaseState = purchaseState;
    this.purchaseToken = purchaseToken;
  }

  @NonNull
  public List<String> getProducts() {
    return products;
  }

  public int getPurchaseState() {
    return purchaseState;
  }

  @NonNull
  public String getPurchaseToken() {
    return purchaseToken;
  }

  public boolean isAcknowledged() {
    return acknowledged;
  }

  void setAcknowledged() {
    acknowledged = true;
  }

  /**
   * Only PURCHASED is defined here; the library also has PENDING and UNSPECIFIED_STATE.
   */
  public static final class PurchaseState {
    public static final int PURCHASED = 1;

    private PurchaseState() {}
  }
}
