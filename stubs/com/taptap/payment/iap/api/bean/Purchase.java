/*
 * Stand-in for TapTap billing, which is not served by any registry; the billing service is not rebuilt.
 * A purchase of one product with its own order id and token; state 1 is purchased.
 */
package com.taptap.payment.iap.api.bean;

import java.util.UUID;

public class Purchase {
    public static final int PURCHASED = 1;
    public static final int UNPAID = 0;

    private final String orderId = UUID.randomUUID().toString();
    private final String purchaseToken = UUID.randomUUID().toString();
    private final String productId;
    private final int purchaseState;

    public Purchase(String productId, int purchaseState) {
        this.productId = productId;
        this.purchaseState = purchaseState;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getProductId() {
        return productId;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    @Override
    public String toString() {
        return "Purchase{" + orderId + ", " + productId + ", state " + purchaseState + "}";
    }
}
