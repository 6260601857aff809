/*
 * Stand-in for TapTap billing, which is not served by any registry; the billing service is not rebuilt.
 */
package com.taptap.payment.iap.api;

import com.taptap.payment.iap.api.bean.ProductDetails;

public class BillingFlowParams {
    private ProductDetailsParams productDetailsParams;
    private String obfuscatedAccountId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public ProductDetailsParams getProductDetailsParams() {
        return productDetailsParams;
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setProductDetailsParams(ProductDetailsParams productDetailsParams) {
            params.productDetailsParams = productDetailsParams;
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            params.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }

    public static class ProductDetailsParams {
        private ProductDetails productDetails;

        public static Builder newBuilder() {
            return new Builder();
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public static class Builder {
            private final ProductDetailsParams params = new ProductDetailsParams();

            public Builder setProductDetails(ProductDetails productDetails) {
                params.productDetails = productDetails;
                return this;
            }

            public ProductDetailsParams build() {
                return params;
            }
        }
    }
}
