/*
 * Jobs 12 to 14: pay, the unfinished purchases that onResume and the timer handle, and paySucc.
 */
package com.zallaren.jrfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.sdk.TapTap;
import com.google.gson.JsonObject;
import com.taptap.payment.iap.api.TapTapIAP;
import com.taptap.payment.iap.api.bean.Purchase;

import org.junit.Test;

import java.util.List;
import java.util.function.BooleanSupplier;

public class PayTest extends AppHarness {
    private static final String LJ_6 = "{\"productId\":\"lj_6\",\"roleId\":\"r1\",\"serverId\":\"s1\"}";

    @SuppressWarnings("unchecked")
    private static List<Purchase> unfinished(TapTap sdk) {
        return (List<Purchase>) read(TapTap.class, sdk, "purchaseMap");
    }

    /** Waits for the purchase timer, whose first tick comes a second after the SDK starts. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 70 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
    }

    @Test
    public void unknownProductAnswers101() {
        agreed();
        script("pay", "{\"productId\":\"lj_7\"}");
        assertEquals(101, last("payBack").get("code").getAsInt());
    }

    @Test
    public void unpaidPurchaseIsFinishedAtOnceAndTheTimerDropsOthers() throws Exception {
        TapTap sdk = agreed();
        script("pay", LJ_6);
        assertNull(last("payBack"));
        assertTrue(unfinished(sdk).isEmpty());
        assertEquals(1, logged("applogger", "成功支付！"));
        // An entry that is not purchased, as the resume-time query can bring.
        Purchase other = new Purchase("lj_30", Purchase.UNPAID);
        unfinished(sdk).add(other);
        waitFor(() -> unfinished(sdk).isEmpty());
        assertTrue(unfinished(sdk).isEmpty());
        assertEquals(1, logged("applogger", "doUnfinishedPurchase 直接销毁：" + other));
        assertNull(last("payBack"));
    }

    @Test
    public void paidPurchaseIsResentUntilPaySuccNamesIt() throws Exception {
        TapTapIAP.paid = true;
        TapTap sdk = agreed();
        script("pay", LJ_6);
        JsonObject paid = last("payBack");
        assertEquals(0, paid.get("code").getAsInt());
        assertEquals("lj_6", paid.get("product").getAsString());
        assertEquals(1, unfinished(sdk).size());
        // Emptied as on a later start, so the resume-time query has to bring the purchase back.
        unfinished(sdk).clear();
        app.pause().resume();
        assertEquals(1, unfinished(sdk).size());
        waitFor(() -> toScript.size() > 1);
        assertEquals(paid, last("payBack"));
        script("paySucc", paid.get("order").getAsString());
        assertTrue(unfinished(sdk).isEmpty());
        assertEquals(1, logged("applogger", "成功支付！"));
    }
}
