/*
 * Stand-in for TapTap billing, which is not served by any registry; the billing service is not rebuilt.
 */
package com.taptap.payment.protocol.bean;

public class TapPaymentResult {
    public enum ResponseCode { OK, ERROR }

    private final ResponseCode responseCode;

    public TapPaymentResult(ResponseCode responseCode) {
        this.responseCode = responseCode;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }
}
