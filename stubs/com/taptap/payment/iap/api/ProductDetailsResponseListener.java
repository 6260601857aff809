/*
 * Stand-in for TapTap billing, which is not served by any registry; the billing service is not rebuilt.
 */
package com.taptap.payment.iap.api;

import com.taptap.payment.iap.api.bean.ProductDetails;
import com.taptap.payment.protocol.bean.TapPaymentResult;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(TapPaymentResult result, List<ProductDetails> productDetailsList, List<String> invalidProductList);
}
