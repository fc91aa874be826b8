// Stand-in for Google Play Billing (not served here): the store behind the BillingClient
// stand-in. It holds the price list, the owned purchases and the connected clients. Nothing is
// owned (the app stays unpaid) unless a test's own call to addOwnedPurchaseForTest makes a
// purchase; only tests call the public methods here.
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FakeBillingStore {
  /** The stand-in's price list: every subscription sells at this price. */
  static final String FORMATTED_PRICE = "$1.99";
  static final String PRICE_CURRENCY_CODE = "USD";

  private static final List<Purchase> ownedSubscriptions = new ArrayList<>();
  private static final List<BillingClient> connectedClients = new ArrayList<>();

  private FakeBillingStore() {}

  /**
   * Makes the user own the subscription productId (purchased, not yet acknowledged) and tells the
   * connected clients' PurchasesUpdatedListener, on the main looper.
   */
  public static void addOwnedPurchaseForTest(String productId) {
    Purchase purchase;
    List<BillingClient> clients;
    synchronized (FakeBillingStore.class) {
      purchase = new Purchase(
          Collections.singletonList(productId), Purchase.PurchaseState.PURCHASED,
          "purchase-token-" + productId);
      ownedSubscriptions.add(purchase);
      clients = new ArrayList<>(connectedClients);
    }
    List<Purchase> purchases = Collections.singletonList(purchase);
    post(() -> {
      for (BillingClient client : clients) client.purchasesUpdated(
          new BillingResult(BillingClient.BillingResponseCode.OK, ""), purchases);
    });
  }

  /** Forgets every owned purchase, so that the next test starts unpaid. */
  public static synchronized void clearForTest() {
    ownedSubscriptions.clear();
  }

  /**
   * Every subscription gets one offer with one pricing phase at the fixed price above, unlike the
   * Play store, which answers each product's own offers and prices.
   */
  static ProductDetails productDetails(String productId, String productType) {
    List<ProductDetails.SubscriptionOfferDetails> offers = null;
    if (BillingClient.ProductType.SUBS.equals(productType)) {
      ProductDetails.PricingPhase phase =
          new ProductDetails.PricingPhase(FORMATTED_PRICE, PRICE_CURRENCY_CODE);
      offers = Collections.singletonList(new ProductDetails.SubscriptionOfferDetails(
          offerToken(productId),
          new ProductDetails.PricingPhases(Collections.singletonList(phase))));
    }
    return new ProductDetails(productId, productType, offers);
  }

  static String offerToken(String productId) {
    return "offer-token-" + productId;
  }

  static synchronized List<Purchase> ownedPurchases(String productType) {
    if (!BillingClient.ProductType.SUBS.equals(productType)) return new ArrayList<>();
    return new ArrayList<>(ownedSubscriptions);
  }

  static synchronized Purchase findPurchase(String purchaseToken) {
    for (Purchase purchase : ownedSubscriptions) {
      if (purchase.getPurchaseToken().equals(purchaseToken)) return purchase;
    }
    return null;
  }

  static synchronized void connected(BillingClient client) {
    connectedClients.add(client);
  }

  static synchronized void disconnected(BillingClient client) {
    connectedClients.remove(client);
  }

  static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
