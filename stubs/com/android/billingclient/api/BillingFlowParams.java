// Stand-in for Google Play Billing (not served here): what BillingClient.launchBillingFlow buys,
// each product's details with the offer token chosen.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
  private final List<ProductDetailsParams> productDetailsParamsList;

  private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList) {
    this.productDetailsParamsList = productDetailsParamsList;
  }

  List<ProductDetailsParams> getProductDetailsParamsList() {
    return productDetailsParamsList;
  }

  @NonNull
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private List<ProductDetailsParams> productDetailsParamsList;

    private Builder() {}

    @NonNull
    public Builder setProductDetailsParamsList(
        @NonNull List<ProductDetailsParams> productDetailsParamsList) {
      this.productDetailsParamsList = new ArrayList<>(productDetailsParamsList);
      return this;
    }

    @NonNull
    public BillingFlowParams build() {
      if (productDetailsParamsList == null || productDetailsParamsList.isEmpty()) {
        throw new IllegalArgumentException("Details of the products must be provided");
      }
      return new BillingFlowParams(productDetailsParamsList);
    }
  }

  public static final class ProductDetailsParams {
    private final ProductDetails productDetails;
    private final String offerToken;

    private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
      this.productDetails = productDetails;
      this.offerToken = offerToken;
    }

    ProductDetails getProductDetails() {
      return productDetails;
    }

    String getOfferToken() {
      return offerToken;
    }

    @NonNull
    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private ProductDetails productDetails;
      private String offerToken;

      private Builder() {}

      @NonNull
      public Builder setProductDetails(@NonNull ProductDetails productDetails) {
        this.productDetails = productDetails;
        return this;
      }

      @NonNull
      public Builder setOfferToken(@NonNull String offerToken) {
        this.offerToken = offerToken;
        return this;
      }

      @NonNull
      public ProductDetailsParams build() {
        if (productDetails == null) throw new IllegalArgumentException("ProductDetails is required");
        return new ProductDetailsParams(productDetails, offerToken);
      }
    }
  }
}
