/*
 * Stand-in for TapTap billing, which is not served by any registry; the billing service is not rebuilt.
 */
package com.taptap.payment.iap.api;

public class FinishPurchaseParams {
    private String id;
    private String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static class Builder {
        private final FinishPurchaseParams params = new FinishPurchaseParams();

        public Builder setId(String id) {
            params.id = id;
            return this;
        }

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public FinishPurchaseParams build() {
            return params;
        }
    }
}
