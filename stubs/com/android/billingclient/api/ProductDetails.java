// Stand-in for Google Play Billing (not served here): the details of a product as the store
// answers them; a subscription has offers, each with an offer token and its pricing phases.
// Plain fields only, so Gson (ProductDetailsConverter) writes and reads it back whole.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;

public final class ProductDetails {
  private String productId;
  private String productType;
  private List<SubscriptionOfferDetails> subscriptionOfferDetails;

  ProductDetails(
      String productId, String productType, List<SubscriptionOfferDetails> subscriptionOfferDetails) {
    this.productId = productId;
    this.productType = productType;
    this.subscriptionOfferDetails = subscriptionOfferDetails;
  }

  @NonNull
  public String getProductId() {
    return productId;
  }

  @NonNull
  public String getProductType() {
    return productType;
  }

  /** The offers of a subscription; null for any other product type. */
  @Nullable
  public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
    return subscriptionOfferDetails;
  }

  public static final class SubscriptionOfferDetails {
    private String offerToken;
    private PricingPhases pricingPhases;

    SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
      this.offerToken = offerToken;
      this.pricingPhases = pricingPhases;
    }

    @NonNull
    public String getOfferToken() {
      return offerToken;
    }

    @NonNull
    public PricingPhases getPricingPhases() {
      return pricingPhases;
    }
  }

  public static final class PricingPhases {
    private List<PricingPhase> pricingPhaseList;

    PricingPhases(List<PricingPhase> pricingPhaseList) {
      this.pricingPhaseList = pricingPhaseList;
    }

    @NonNull
    public List<PricingPhase> getPricingPhaseList() {
      return pricingPhaseList;
    }
  }

  public static final class PricingPhase {
    private String formattedPrice;
    private String priceCurrencyCode;

    PricingPhase(String formattedPrice, String priceCurrencyCode) {
      this.formattedPrice = formattedPrice;
      this.priceCurrencyCode = priceCurrencyCode;
    }

    @NonNull
    public String getFormattedPrice() {
      return formattedPrice;
    }

    @NonNull
    public String getPriceCurrencyCode() {
      return priceCurrencyCode;
    }
  }
}
