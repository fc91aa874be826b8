// Stand-in for Google Play Billing (not served here): the products (id and type) that
// BillingClient.queryProductDetailsAsync asks the details of.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
  private final List<Product> productList;

  private QueryProductDetailsParams(List<Product> productList) {
    this.productList = productList;
  }

  List<Product> getProductList() {
    return productList;
  }

  @NonNull
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private List<Product> productList;

    private Builder() {}

    @NonNull
    public Builder setProductList(@NonNull List<Product> productList) {
      this.productList = new ArrayList<>(productList);
      return this;
    }

    @NonNull
    public QueryProductDetailsParams build() {
      if (productList == null || productList.isEmpty()) {
        throw new IllegalArgumentException("Product list must be set to a non empty list");
      }
      return new QueryProductDetailsParams(productList);
    }
  }

  public static final class Product {
    private final String productId;
    private final String productType;

    private Product(String productId, String productType) {
      this.productId = productId;
      this.productType = productType;
    }

    String getProductId() {
      return productId;
    }

    String getProductType() {
      return productType;
    }

    @NonNull
    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private String productId;
      private String productType;

      private Builder() {}

      @NonNull
      public Builder setProductId(@NonNull String productId) {
        this.productId = productId;
        return this;
      }

      @NonNull
      public Builder setProductType(@NonNull String productType) {
        this.productType = productType;
        return this;
      }

      @NonNull
      public Product build() {
        if (productId == null || productType == null) {
          throw new IllegalArgumentException("Product id and product type must be set");
        }
        return new Product(productId, productType);
      }
    }
  }
}
