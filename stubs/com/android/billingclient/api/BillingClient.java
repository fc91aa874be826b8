// Stand-in for Google Play Billing (not served here): the client of the store. It answers from
// FakeBillingStore on the main looper, with no network: product queries answer the asked ids,
// purchase queries answer the purchases owned (none unless a test made one), a billing flow ends
// without a purchase (USER_CANCELED) and an acknowledgement marks the purchase acknowledged.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
  private static final int DISCONNECTED = 0;
  private static final int CONNECTING = 1;
  private static final int CONNECTED = 2;
  private static final int CLOSED = 3;

  private final PurchasesUpdatedListener purchasesUpdatedListener;
  private int state = DISCONNECTED;

  private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
    this.purchasesUpdatedListener = purchasesUpdatedListener;
  }

  @NonNull
  public static Builder newBuilder(@NonNull Context context) {
    // The context is ignored in this stub; the library's client uses it to bind to the Play Store
    // service.
    return new Builder();
  }

  /** Connects and then, on the main looper, tells the listener OK (an ended client can't). */
  public void startConnection(@NonNull BillingClientStateListener listener) {
    if (state == CLOSED) {
      FakeBillingStore.post(() -> listener.onBillingSetupFinished(
          result(BillingResponseCode.DEVELOPER_ERROR, "Client was closed and can't be reused")));
      return;
    }
    state = CONNECTING;
    // Nothing in this stub calls onBillingServiceDisconnected, so a connected client stays
    // connected until endConnection; the library calls it when its connection to the service is
    // lost.
    FakeBillingStore.post(() -> {
      if (state != CONNECTING) return;
      state = CONNECTED;
      FakeBillingStore.connected(this);
      listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    });
  }

  public void endConnection() {
    state = CLOSED;
    FakeBillingStore.disconnected(this);
  }

  public void queryProductDetailsAsync(
      @NonNull QueryProductDetailsParams params, @NonNull ProductDetailsResponseListener listener) {
    List<ProductDetails> productDetailsList = new ArrayList<>();
    if (state == CONNECTED) {
      for (QueryProductDetailsParams.Product product : params.getProductList()) {
        productDetailsList.add(
            FakeBillingStore.productDetails(product.getProductId(), product.getProductType()));
      }
    }
    BillingResult result = connectionResult();
    FakeBillingStore.post(() -> listener.onProductDetailsResponse(result, productDetailsList));
  }

  public void queryPurchasesAsync(
      @NonNull QueryPurchasesParams params, @NonNull PurchasesResponseListener listener) {
    List<Purchase> purchases = state == CONNECTED
        ? FakeBillingStore.ownedPurchases(params.getProductType()) : new ArrayList<>();
    BillingResult result = connectionResult();
    FakeBillingStore.post(() -> listener.onQueryPurchasesResponse(result, purchases));
  }

  /**
   * Starts the flow when each product has one of its offers' tokens (for a subscription); the
   * flow then ends without a purchase, reported to the PurchasesUpdatedListener as USER_CANCELED.
   */
  @NonNull
  public BillingResult launchBillingFlow(
      @NonNull Activity activity, @NonNull BillingFlowParams params) {
    if (state != CONNECTED) return connectionResult();
    for (BillingFlowParams.ProductDetailsParams productParams : params.getProductDetailsParamsList()) {
      ProductDetails productDetails = productParams.getProductDetails();
      if (ProductType.SUBS.equals(productDetails.getProductType())
          && !FakeBillingStore.offerToken(productDetails.getProductId())
              .equals(productParams.getOfferToken())) {
        return result(BillingResponseCode.DEVELOPER_ERROR, "Offer token is not one of the product's offers");
      }
    }
    FakeBillingStore.post(() -> purchasesUpdated(
        result(BillingResponseCode.USER_CANCELED, "The billing flow ended without a purchase"), null));
    return result(BillingResponseCode.OK, "");
  }

  public void acknowledgePurchase(
      @NonNull AcknowledgePurchaseParams params,
      @NonNull AcknowledgePurchaseResponseListener listener) {
    BillingResult result = connectionResult();
    if (state == CONNECTED) {
      Purchase purchase = FakeBillingStore.findPurchase(params.getPurchaseToken());
      if (purchase == null) {
        result = result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token");
      } else {
        purchase.setAcknowledged();
      }
    }
    BillingResult answer = result;
    FakeBillingStore.post(() -> listener.onAcknowledgePurchaseResponse(answer));
  }

  void purchasesUpdated(BillingResult result, @Nullable List<Purchase> purchases) {
    if (state == CONNECTED) purchasesUpdatedListener.onPurchasesUpdated(result, purchases);
  }

  private BillingResult connectionResult() {
    return state == CONNECTED
        ? result(BillingResponseCode.OK, "")
        : result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not connected");
  }

  private static BillingResult result(int responseCode, String debugMessage) {
    return new BillingResult(responseCode, debugMessage);
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    private Builder() {}

    @NonNull
    public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    @NonNull
    public Builder enablePendingPurchases() {
      return this;
    }

    @NonNull
    public BillingClient build() {
      if (listener == null) {
        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      }
      return new BillingClient(listener);
    }
  }

  public static final class BillingResponseCode {
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ITEM_NOT_OWNED = 8;

    private BillingResponseCode() {}
  }

  /**
   * Only SUBS exists here; the library also defines INAPP for one-time products.
   */
  public static final class ProductType {
    public static final String SUBS = "subs";

    private ProductType() {}
  }
}
