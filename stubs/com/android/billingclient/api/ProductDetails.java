// Stand-in for com.android.billingclient.api.ProductDetails (Google Play Billing Library, not served by any registry): only the members the app calls.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
