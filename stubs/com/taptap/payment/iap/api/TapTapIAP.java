/*
 * Stand-in for TapTap billing, which is not served by any registry; the billing service is not rebuilt.
 * Every answer comes at once, on the caller's thread. Products are the ones asked for. A billing
 * flow answers unpaid: ERROR with a new purchase of that product in a state other than purchased.
 * Only tests set paid, which makes it answer OK with a purchased one. The purchases it made stay
 * unfinished until finishPurchaseAsync names their order id.
 */
package com.taptap.payment.iap.api;

import android.app.Activity;

import com.taptap.payment.iap.api.bean.ProductDetails;
import com.taptap.payment.iap.api.bean.Purchase;
import com.taptap.payment.protocol.bean.TapPaymentResult;
import com.taptap.payment.protocol.bean.TapPaymentResult.ResponseCode;

import java.util.ArrayList;
import java.util.List;

public class TapTapIAP {
    /** Set by tests only; the stand-in answers unpaid otherwise. */
    public static boolean paid = false;
    private final List<Purchase> unfinished = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public TapTapIAP build() {
            return new TapTapIAP();
        }
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(new ProductDetails(product.getProductId()));
        }
        listener.onProductDetailsResponse(new TapPaymentResult(ResponseCode.OK), details, new ArrayList<>());
    }

    public synchronized void launchBillingFlow(Activity activity, BillingFlowParams params, PurchaseUpdatedListener listener) {
        String productId = params.getProductDetailsParams().getProductDetails().getProductId();
        Purchase purchase = new Purchase(productId, paid ? Purchase.PURCHASED : Purchase.UNPAID);
        unfinished.add(purchase);
        listener.onPurchaseUpdated(new TapPaymentResult(paid ? ResponseCode.OK : ResponseCode.ERROR), purchase);
    }

    public synchronized void queryUnfinishedPurchaseAsync(PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(new TapPaymentResult(ResponseCode.OK), new ArrayList<>(unfinished));
    }

    public synchronized void finishPurchaseAsync(FinishPurchaseParams params, FinishPurchaseResponseListener listener) {
        for (Purchase purchase : unfinished) {
            if (purchase.getOrderId().equals(params.getId())) {
                unfinished.remove(purchase);
                listener.onFinishPurchaseResponse(new TapPaymentResult(ResponseCode.OK), purchase);
                return;
            }
        }
        listener.onFinishPurchaseResponse(new TapPaymentResult(ResponseCode.ERROR), null);
    }
}
