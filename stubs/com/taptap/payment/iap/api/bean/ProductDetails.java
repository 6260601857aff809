/*
 * Stand-in for TapTap billing, which is not served by any registry; the billing service is not rebuilt.
 */
package com.taptap.payment.iap.api.bean;

public class ProductDetails {
    private final String productId;

    public ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
