/*
 * Connects the game's ISdk calls to the TapTap SDK for login, age compliance, in-app purchases,
 * update checks and reviews, and reports results to the script side through
 * AppApplication.ins.onSendJavaScript as "loginBack" and "payBack" JSON messages. init must run
 * first: it stores the context, starts ads, initializes the SDK and compliance callback, builds
 * the IAP client, loads product details into payMap, asks for a forced update and starts a polling
 * timer. Unfinished purchases collect in purchaseMap from successful billing results and from the
 * resume-time query. The timer or paySucc with a matching order id then drains them. login does
 * nothing until sdkInit has set isInit.
 */
package com.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.zallaren.jrfb.AppActivity;
import com.zallaren.jrfb.AppApplication;
import com.zallaren.jrfb.app.AppLogger;
import com.zallaren.jrfb.gdt.AdActivity;
import com.zallaren.jrfb.gdt.GdtActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taptap.payment.iap.api.BillingFlowParams;
import com.taptap.payment.iap.api.FinishPurchaseParams;
import com.taptap.payment.iap.api.FinishPurchaseResponseListener;
import com.taptap.payment.iap.api.ProductDetailsResponseListener;
import com.taptap.payment.iap.api.PurchaseUpdatedListener;
import com.taptap.payment.iap.api.PurchasesResponseListener;
import com.taptap.payment.iap.api.QueryProductDetailsParams;
import com.taptap.payment.iap.api.TapTapIAP;
import com.taptap.payment.iap.api.bean.ProductDetails;
import com.taptap.payment.iap.api.bean.Purchase;
import com.taptap.payment.protocol.bean.TapPaymentResult;
import com.taptap.sdk.compliance.TapTapCompliance;
import com.taptap.sdk.compliance.TapTapComplianceCallback;
import com.taptap.sdk.compliance.option.TapTapComplianceOptions;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;
import com.taptap.sdk.review.TapTapReview;
import com.taptap.sdk.update.TapTapUpdate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TapTap implements ISdk{
    /**
     * Cast to AppActivity in author and to Activity in tapLogin and billingFlowParams, so init
     * must receive an AppActivity or those casts throw ClassCastException.
     */
    Context mContext;
    /**
     * Stays null until payInit. finishPurchaseAsync and queryUnfinishedPurchaseAsync return early
     * while it is null.
     */
    TapTapIAP tapTapIAP;
    /**
     * Set at the start of sdkInit. login returns early while it is false.
     */
    public boolean isInit = false;
    public boolean isLoad = false;
    /**
     * Maps product id to ProductDetails, filled asynchronously by queryProductList. A pay request
     * made before that response arrives finds no entry and gets code 101.
     */
    private Map<String, Object> payMap;
    /**
     * Purchases still waiting to be finished. Duplicates are kept out with indexOf, which depends
     * on how Purchase defines equals. The timer thread shares it, so it is a synchronized list.
     */
    private List<Purchase> purchaseMap;

    boolean enableLog = false;
    /**
     * Both values are passed to TapTapSdkOptions in sdkInit.
     */
    String clientId = "YOUR_CLIENT_ID";
    String clientToken = "YOUR_CLIENT_TOKEN";

    /**
     * Delegates ad setup to GdtActivity.ins, which must already exist when init runs.
     */
    private void adInit(){
        GdtActivity.ins.initSdk(mContext);
    }

    /**
     * Every compliance code only produces a log line, except 1001, which also calls logout. That
     * logs the account out and immediately reopens the login flow through onlogout.
     */
    private void antiInit(){
        AppLogger.debug("TapTapSdk antiInit");
        TapTapCompliance.registerComplianceCallback(new TapTapComplianceCallback() {
            @Override
            public void onComplianceResult(int code, Map extra) {
                String tip = null;
                switch (code) {
                    case 500:
                        tip = "未成年 LOGIN_SUCCESS：500";
                        break;
                    case 1000:
                        tip = "未成年 EXITED：1000";
                        break;
                    case 1001:
                        tip = "未成年 SWITCH_ACCOUNT：1001";
                        logout();
                        break;
                    case 1050:
                        tip = "未成年 DURATION_LIMIT：1050";
                        break;
                    case 1030:
                        AppLogger.debug("TapTap REAL_NAME_STOP");
                        tip = "未成年 PERIOD_RESTRICT：9002";
                        break;
                    case 9002:
                        tip = "未成年 REAL_NAME_STOP：9002";
                        break;
                    case 1200:
                        tip = "未成年 INVALID_CLIENT_OR_NETWORK_ERROR：1200";
                        break;
                    default:
                        tip = "未成年 DURATION_LIMIT default：";
                        break;
                }
                AppLogger.debug(tip);
            }
        });
    }

    /**
     * Starts the compliance check for the given user id. autoLogin calls it after every successful
     * login.
     */
    private void author(String openId){
        TapTapCompliance.startup((AppActivity) mContext, openId);
    }

    /**
     * Reports the login before starting compliance for the same id. For example, openId "abc"
     * sends {"uid":"abc","platform":104} as loginBack.
     */
    private void autoLogin(String openId){

        JsonObject data = new JsonObject();
        data.addProperty("uid",openId);
        data.addProperty("platform",104);

        AppApplication.ins.onSendJavaScript("loginBack",data.toString());
        author(openId);
    }

    /**
     * Runs on the timer thread every five seconds and handles only the first list entry, so one
     * entry is processed per tick.
     */
    private synchronized void doUnfinishedPurchase(){
        if(purchaseMap.size() <= 0) return;
        Purchase purchase = purchaseMap.get(0);
        AppLogger.debug("doUnfinishedPurchase productId：" + purchase.getOrderId());
        AppLogger.debug("doUnfinishedPurchase purchase：" + purchaseMap);

        // State 1 is reported to the script as payBack with code 0 and moved to the end of the list.
        // It is therefore resent in turn with the other entries until paySucc removes it by order id.
        if (purchase.getPurchaseState() == 1) {
            AppLogger.debug("doUnfinishedPurchase 服务器销毁1：");
            //如果是已购状态
            JsonObject data = new JsonObject();
            data.addProperty("code",0);
            data.addProperty("order",purchase.getOrderId());
            data.addProperty("token",purchase.getPurchaseToken());
            data.addProperty("product",purchase.getProductId());
            AppLogger.debug("doUnfinishedPurchase 服务器销毁："+data.toString());
            AppApplication.ins.onSendJavaScript("payBack",data.toString());
            purchaseMap.remove(purchase);
            purchaseMap.add(purchase);
        }else{
            //其他状态的订单直接结束
            AppLogger.debug("doUnfinishedPurchase 直接销毁："+purchase);
            // Entries in any other state are removed before finishing, so the next tick moves on
            // to the following entry.
            purchaseMap.remove(purchase);
            finishPurchaseAsync(purchase);
        }

    }

    /**
     * Builds the finish request from the purchase's order id and token. The response is only
     * logged: OK logs success, any other code logs failure, and the purchase is not re-queued.
     * Callers that want the entry gone remove it from purchaseMap themselves.
     */
    private void finishPurchaseAsync(Purchase purchase) {
        if(tapTapIAP == null){
            AppLogger.debug("完成状态："+purchase.getOrderId());
            return;
        }
        AppLogger.debug("finishPurchaseAsync 销毁："+purchase.getOrderId());
        AppLogger.debug("finishPurchaseAsync 开始销毁："+purchase);

        FinishPurchaseParams params =
                FinishPurchaseParams.newBuilder()
                        .setId(purchase.getOrderId())
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
        tapTapIAP.finishPurchaseAsync(params, new FinishPurchaseResponseListener() {
            @Override
            public void onFinishPurchaseResponse(TapPaymentResult result, Purchase purchase) {
                String tip = null;
                AppLogger.debug("onFinishPurchaseResponse："+result.getResponseCode());
                AppLogger.debug("onFinishPurchaseResponse2："+purchase);
                switch (result.getResponseCode()) {
                    case OK:
                        //成功
                        tip = "成功支付！";
                        break;
                    default:
                        tip = "失败！";
                        break;
                }
                AppLogger.debug(tip);
            }
        });
    }

    private void forceUpdate(){
        TapTapUpdate.checkForceUpdate();
    }

    /**
     * Both collections are created before queryProductList runs, because it clears them and its
     * callback writes into payMap.
     */
    private void payInit(){
        payMap = new HashMap<>();
        purchaseMap = Collections.synchronizedList(new ArrayList<>());
        tapTapIAP = TapTapIAP.newBuilder().build();
        queryProductList();
    }

    /**
     * Requests details for a fixed set of 16 product ids, all of type "inapp". The callback stores
     * each returned product under its id. It reads only productDetailsList and ignores both the
     * result code and invalidProductList.
     */
    private void queryProductList(){
        // Clearing purchaseMap here also drops any unfinished purchases already collected.
        payMap.clear();
        purchaseMap.clear();
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        String[] strArray = {"lj_6", "lj_30", "lj_68", "lj_98", "lj_198", "lj_328", "lj_648", "lj_1998", "lj_2998", "lj_jy38", "lj_jy98", "lj_jy198", "lj_mr8", "lj_mr56", "lj_mr240", "lj_mr2628"};
        for (int i = 0; i < strArray.length; i++) {
            String id = strArray[i];
            productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType("inapp").build());
        }

        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        tapTapIAP.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(TapPaymentResult result, List productDetailsList, List invalidProductList) {
                for(int i = 0;i < productDetailsList.size();i++){
                    ProductDetails item = (ProductDetails) productDetailsList.get(i);
                    String id = item.getProductId();
                    payMap.put(id,item);
                }

            }
        });
    }

    /**
     * isInit is set before TapTapSdk.init returns, so a login that arrives afterwards proceeds.
     * The compliance callback is registered right after SDK init, before any login can call
     * author.
     */
    private void sdkInit(){
        isInit = true;

        TapTapSdkOptions tapTapSdkOption = new TapTapSdkOptions(clientId, clientToken, 0);
        tapTapSdkOption.setEnableLog(false);
        TapTapComplianceOptions complianceOptions = new TapTapComplianceOptions(true, true);
        TapTapSdk.init(mContext, tapTapSdkOption, complianceOptions);

        antiInit();
    }

    /**
     * The first run happens after 1000 ms and then every 5000 ms on the Timer's own background
     * thread. The timer is never cancelled, so each init call adds another one.
     */
    private void setTimer(){
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                doUnfinishedPurchase();

            }
        },1000,5000);
    }

    /**
     * Requests only the public_profile scope. Success forwards the open id to autoLogin.
     * Cancelling finishes AppActivity.ins, closing the game screen. A failure is only logged, with
     * no retry.
     */
    private void tapLogin(){
        String[]  scopes={"public_profile"};
        TapTapLogin.loginWithScopes((Activity) mContext,scopes, new TapTapCallback<TapTapAccount>() {
            @Override
            public void onSuccess(TapTapAccount account) {
                handleAccount(account);
            }

            @Override
            public void onCancel() {
                AppLogger.debug("用户取消登陆!");
                Activity activity = AppActivity.ins;
                if(activity != null){
                    activity.finish();
                }
            }

            @Override
            public void onFail(TapTapException exception) {
                AppLogger.debug("登陆失败："+exception);
            }

            public void handleAccount(final TapTapAccount account) {
                String openId = account.getOpenId();
                AppLogger.debug("登陆成功："+openId);
                autoLogin(openId);
            }
        });
    }

    @Override
    public void adPreload(String extend) {
        AppLogger.debug("TapTapSdk adPreload");
        AdActivity.ins.setId(extend);
    }
    @Override
    public void adShow(String extend) {
        AppLogger.debug("TapTapSdk adShow");
        AdActivity.ins.showAd();
    }
    @Override
    public void up_create(String extend) {
        AppLogger.debug("TapTapSdk up_create");
    }
    @Override
    public void up_level(String extend) {
        AppLogger.debug("TapTapSdk up_level");
    }
    @Override
    public void logout() {
        AppLogger.debug("TapTapSdk logout");
        TapTapLogin.logout();
        onlogout();
    }
    @Override
    public void init(Context activity) {
        AppLogger.debug("TapTap init");
        mContext = activity;
        adInit();

        sdkInit();
        payInit();

        forceUpdate();

        setTimer();

    }
    @Override
    public void login() {
        AppLogger.debug("TapTapSdk logi1n");
        isLoad = true;
        if(!isInit)return;

        TapTapAccount currentAccount = TapTapLogin.getCurrentTapAccount();
        if(currentAccount != null){
            autoLogin(currentAccount.getOpenId());
        }else{
            tapLogin();
        }
    }
    public void onlogout() {
        AppLogger.debug("TapTapSdk onlogout");
        tapLogin();
    }
    public void billingFlowParams(String data) {
        Gson gson = new Gson();
        JsonObject payInfo = gson.fromJson(data,JsonObject.class);

        String roleId = "";
        String productId = "";
        String serverId = "";
        if(payInfo.has("roleId")){
            roleId = payInfo.get("roleId").getAsString();
        }
        if(payInfo.has("productId")){
            productId = payInfo.get("productId").getAsString();
        }
        if(payInfo.has("serverId")) {
            serverId = payInfo.get("serverId").getAsString();
        }
        ProductDetails productInfo = (ProductDetails) payMap.get(productId);
        if(productInfo == null){
            JsonObject data2 = new JsonObject();
            data2.addProperty("code",101);//不存在的产品id
            AppApplication.ins.onSendJavaScript("payBack",data2.toString());
            return;
        }
        JsonObject accountId = new JsonObject();
        accountId.addProperty("role_id",roleId);
        accountId.addProperty("server_id",serverId);
        accountId.addProperty("productId",productId);
        AppLogger.debug("setObfuscatedAccountId："+accountId.toString());
        BillingFlowParams.ProductDetailsParams productDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productInfo)
                        .build();
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParams(productDetailsParams).setObfuscatedAccountId(accountId.toString()).build();
        tapTapIAP.launchBillingFlow((Activity) mContext, billingFlowParams, new PurchaseUpdatedListener() {
            @Override
            public void onPurchaseUpdated(TapPaymentResult result, Purchase purchase) {
                AppLogger.debug("PurchaseUpdatedListener："+result.getResponseCode());
                switch (result.getResponseCode()) {
                    // On OK the result goes to the script as payBack code 0, and the purchase is
                    // added to purchaseMap, so paySucc can finish it.
                    case OK:{
                        //成功
                        AppLogger.debug("成功吊起支付！"+purchase);
                        JsonObject data2 = new JsonObject();
                        data2.addProperty("code",0);
                        data2.addProperty("order",purchase.getOrderId());
                        data2.addProperty("token",purchase.getPurchaseToken());
                        data2.addProperty("product",purchase.getProductId());
                        AppLogger.debug("doUnfinishedPurchase 服务器销毁："+data2.toString());
                        AppApplication.ins.onSendJavaScript("payBack",data2.toString());
                        if(purchaseMap.indexOf(purchase) == -1) purchaseMap.add(purchase);
                        break;
                    }
                    // A failed purchase is added once, finished right away and taken out again, so
                    // the timer does not finish it a second time.
                    case ERROR:
                        AppLogger.debug("失败！");
                        if(purchase == null) break;
                        //失败的订单记录下来并结束
                        if(purchaseMap.indexOf(purchase) == -1){
                            AppLogger.debug("queryUnfinishedPurchaseAsync add："+purchase);
                            purchaseMap.add(purchase);
                            finishPurchaseAsync(purchase);
                            purchaseMap.remove(purchase);
                        }else{
                            AppLogger.debug("queryUnfinishedPurchaseAsync 已存在："+purchase);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Compares each entry's order id with the one the script sends back. A match is removed from
     * the list and then finished through the IAP client.
     */
    public synchronized void finishedPurchaseAsync(String orderId){
        AppLogger.debug("finishedPurchaseAsync purchaseMap："+purchaseMap.size());
        AppLogger.debug("finishedPurchaseAsync purchaseMap2："+purchaseMap);
        for(int i = 0;i < purchaseMap.size();i++){
            Purchase p1 = purchaseMap.get(i);
            AppLogger.debug("finishedPurchaseAsync order："+p1.getOrderId()+" x2："+orderId);
            if(p1.getOrderId().equals(orderId)){
                AppLogger.debug("finishedPurchaseAsync order："+p1.getOrderId()+" xs2："+orderId);
                purchaseMap.remove(p1);
                finishPurchaseAsync(p1);
            }
        }
    }

    @Override
    public void pay(String extend) {
        AppLogger.debug("TapTapSdk pay");
        billingFlowParams(extend);
    }
    @Override
    public void paySucc(String extend) {
        AppLogger.debug("TapTapSdk paySucc"+extend);
        finishedPurchaseAsync(extend);
    }

    @Override
    public void review(String extend) {
        AppLogger.debug("TapTapSdk review");
        TapTapReview.openReview();
    }

    @Override
    public void onResume() {
        AppLogger.debug("TapTapSdk onResume");
        queryUnfinishedPurchaseAsync();
    }

    /**
     * Only adds purchases that are not already in the list; it never removes or finishes them
     * itself. A null list is skipped, and the result code is not checked.
     */
    public void queryUnfinishedPurchaseAsync(){
        if(tapTapIAP == null){
            AppLogger.debug("queryUnfinishedPurchaseAsync error");
            return;
        }
        tapTapIAP.queryUnfinishedPurchaseAsync(new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(TapPaymentResult result, List purchases) {
                if (purchases != null) {
                    for (int i = 0; i < purchases.size(); i++) {
                        Purchase purchase = (Purchase) purchases.get(i);
                        if(purchaseMap.indexOf(purchase) == -1){
                            purchaseMap.add(purchase);
                            AppLogger.debug("queryUnfinishedPurchaseAsync add2："+purchase);
                        }else{
                            AppLogger.debug("queryUnfinishedPurchaseAsync 已存在："+purchase);
                        }
                    }
                }
            };
        });
    }

}
