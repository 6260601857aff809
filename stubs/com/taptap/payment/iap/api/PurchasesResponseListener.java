/*
 * Stand-in for TapTap billing, which is not served by any registry; the billing service is not rebuilt.
 */
package com.taptap.payment.iap.api;

import com.taptap.payment.iap.api.bean.Purchase;
import com.taptap.payment.protocol.bean.TapPaymentResult;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(TapPaymentResult result, List<Purchase> purchases);
}
