/*
 * Wraps the Play Billing client to sell and check the app's subscription plans and turns each
 * result into the app's stored payment status. buySubscription connects, queries the four plan
 * products and launches checkout for the one whose id matches. checkSubscription connects, sends
 * the product list to the callback and reads the owned subscriptions. Checkout results arrive in
 * purchasesUpdatedListener, which records the first purchase, acknowledges all of them and reports
 * an expiry date. Most paths end in onEndConnection, which reports to whichever callback the
 * constructor set and then closes the client after a short delay.
 */
package com.fenvidex.phone2crm.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.google.common.collect.ImmutableList;
import com.fenvidex.phone2crm.rest.SavePlayMarketData;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.LogUsers;
import com.fenvidex.phone2crm.tools.PaymentStatus;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * One instance owns a single BillingClient, which the flows open with startConnection and close
 * through onEndConnection.
 */
public class Subscriptions implements ISubscriptions{
    private static final String TAG = "Subscriptions";
    private final Context context;
    private final BillingClient billingClient;
    /**
     * Set only by the first constructor; it receives the product list and the final expiry result.
     */
    private IBillingResult iBillingResult;
    /**
     * Set only by the third constructor; it receives the same two callbacks as iBillingResult.
     */
    private IPersonalBillingResult iPersonalBillingResult;
    /**
     * Plan label sent with the order data. saveExpiredDate overwrites it for the four known plan
     * ids, so this text remains only when the product id matches none of them.
     */
    private String subsPeriod = "Fault Subscription Period";

    /**
     * Builds a client whose purchase updates go to purchasesUpdatedListener, with pending
     * purchases enabled for one-time products.
     */
    public Subscriptions(Context context, IBillingResult iBillingResult) {
        this.context = context;
        this.iBillingResult = iBillingResult;

        billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build())
                .build();
    }
    /**
     * Same client setup with no callback, so onEndConnection only closes the connection and
     * product details are reported nowhere.
     */
    public Subscriptions(Context context) {
        this.context = context;

        billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build())
                .build();
    }

    /**
     * Same client setup, reporting to the personal-plan callback instead.
     */
    public Subscriptions(Context context, IPersonalBillingResult iPersonalBillingResult) {
        this.context = context;
        this.iPersonalBillingResult = iPersonalBillingResult;

        billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build())
                .build();
    }

    /**
     * Starts checkout for the plan whose product id equals currentSku; with an empty currentSku
     * the product list goes to the callback instead. Setup failures and exceptions report a null
     * expiry date through onEndConnection. The checkout outcome arrives later in
     * purchasesUpdatedListener.
     */
    @Override
    public void buySubscription(String currentSku) {
        try {
            if (billingClient == null) {
                onEndConnection(null);
                return;
            }

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                        // Stores today's date as the last subscription check before asking for
                        // products.
                        PaymentStatus.setDateSubscriptChecked(Utils.getTodayYYYYMMDD());
                        showProductsToBuy(currentSku);
                    }else{
                        onEndConnection(null);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }catch(Exception ex){
            Log.e(TAG, "connection E: "+ex.getMessage());
            onEndConnection(null);
        }
    }

    /**
     * Gates the product query on isFeatureSupported. When that returns anything but OK, the flow
     * stops after logging and no callback is made.
     */
    private void showProductsToBuy(String currentSku) {
        Log.he(TAG, "showProductsToBuy: "+currentSku);

        // The four plan ids queried here; saveExpiredDate maps the same ids to their lengths in
        // months.
        List<String> skuList = new ArrayList<>();
        skuList.add("montly_subs");
        skuList.add("three_month_subs");
        skuList.add("six_month_subs");
        skuList.add("yearly_subs");

        BillingResult billingResult = billingClient.isFeatureSupported("fff");

        int responseNum = billingResult.getResponseCode();
        if (responseNum == BillingClient.BillingResponseCode.OK) {
            // Continue to other actions
            startGetProductDetails(skuList, currentSku);
        } else {
            Log.e(TAG, "showProductsToBuy isFutureSupported (0-ok): "+billingResult.getDebugMessage());
        }
    }

    /**
     * Queries details for the given ids asynchronously. In the response, an empty currentSku sends
     * the converted list to iBillingResult, or to iPersonalBillingResult if only that one is set.
     * Otherwise the first product whose id equals currentSku starts checkout, and if none matches
     * nothing further happens. An error response or a null list ends the connection with a null
     * date.
     */
    private void startGetProductDetails(List<String> skuList, String currentSku) {
        Log.d(TAG, "startGetProductDetails currentSku: "+currentSku);
        final QueryProductDetailsParams queryProductDetailsParams =
                prepareProductDetailsParams(skuList);

        billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         QueryProductDetailsResult queryProductDetailsResult) {
                        int responseNumber = billingResult.getResponseCode();
                        Log.d(TAG, "onProductDetailsResponse N (0-ok): "+responseNumber);
                        List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();

                        if (responseNumber == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
                            List<Object> list = BillingUtils.getListObject(productDetailsList);



                            if(TextUtils.isEmpty(currentSku) && iBillingResult != null){
                                iBillingResult.onSubscriptionDetail(list);
                            }else if(TextUtils.isEmpty(currentSku) && iPersonalBillingResult != null){
                                iPersonalBillingResult.onSubscriptionDetail(list);
                            }

                            else{
                                for(ProductDetails productDetails : productDetailsList){
                                    String sku = productDetails.getProductId();
                                    if(currentSku.equals(sku)){
                                        launchPurchaseFlow(productDetails);
                                        break;
                                    }
                                }
                            }

                        } else {
                            Log.e(TAG, "onProductDetailsResponse err: "+billingResult.getDebugMessage());
                            onEndConnection(null);
                        }
                    }
                });
    }
    /**
     * Wraps each id as a subscription-type product and copies the list into an ImmutableList for
     * the params builder.
     */
    private QueryProductDetailsParams prepareProductDetailsParams(List<String> skuList) {
        List<QueryProductDetailsParams.Product> productList =
                new ArrayList<>();

        for(String currentSku : skuList){
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(currentSku)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build());
        }

        ImmutableList<QueryProductDetailsParams.Product> productIdList = ImmutableList.copyOf(productList);
        return QueryProductDetailsParams.newBuilder()
                .setProductList(productIdList)
                .build();
    }

    /**
     * Buys the product with the offer token that BillingUtils extracts from it. The context is
     * cast to Activity, so this instance must have been created with an Activity for checkout to
     * start.
     */
    private void launchPurchaseFlow(ProductDetails productDetails) {
        String offerToken = BillingUtils.getSubscriptDataFromProductDetails(productDetails, BillingUtils.ProductDetailsType.TOKEN);
        Log.d(TAG, "launchPurchaseFlow via ProductDetails "+offerToken);

        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                .setProductDetails(productDetails)
                                // Get the offerToken of the selected offer
                                .setOfferToken(offerToken)
                                .build()
                );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        billingClient.launchBillingFlow((Activity) context, billingFlowParams);
    }
    /**
     * Overload taking SkuDetails; it builds params from those details alone and has the same
     * Activity requirement.
     */
    private void launchPurchaseFlow(SkuDetails skuDetails) {
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();

        billingClient.launchBillingFlow((Activity) context, billingFlowParams);

        Log.d(TAG, "launchPurchaseFlow via SkuDetails");
    }

    /**
     * Reconnects and, on success, runs two requests: the product list goes to the callback, and
     * the owned subscriptions decide the stored payment status. A failed setup is only logged, so
     * no result reaches the callback.
     */
    @Override
    public void checkSubscription() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();

                Log.d(TAG, "onBillingSetupFinished (0-ok): "+responseCode);
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // An empty id selects the callback branch in startGetProductDetails instead of
                    // checkout.
                    showProductsToBuy("");
                    queryPurchases();
                }else {
                    Log.e(TAG, "onBillingSetupFinished err: "+billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
    /**
     * Reads the owned subscriptions and updates payment status from them. An empty list or an
     * error response deactivates the plan. Otherwise each entry is handled on its own: a purchased
     * one with an order id activates the plan and reports its computed expiry date, and any other
     * entry deactivates it. Each of these calls reaches onEndConnection, so the callback gets one
     * result per entry and the last entry sets the final stored flags.
     */
    private void queryPurchases() {
        Log.d(TAG, "queryPurchases");

        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                    Log.d(TAG, String.format("onQueryPurchasesResponse (0-ok): %d; list size: %d ",result.getResponseCode(), purchases.size()));

                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                        if(purchases == null || purchases.isEmpty()){
                            payDeactivate();
                        }else{
                            for(int i = 0; i < purchases.size();i++){
                                Purchase purchase = purchases.get(i);
                                if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                                        && !TextUtils.isEmpty(purchases.get(i).getOrderId())){

                                    ArrayList<String> localProducts = (ArrayList<String>) purchase.getProducts();
                                    // Only the first product id of a purchase picks the plan
                                    // length; an empty list gives "".
                                    String productId = (localProducts != null && localProducts.size() > 0) ? localProducts.get(0) : "";
                                    long date = purchase.getPurchaseTime();

                                    payComplete(purchase);
                                    // saveExpiredDate also sets subsPeriod and the last check
                                    // date.
                                    String expiredDate = saveExpiredDate(productId, date);
                                    onEndConnection(expiredDate);
                                }else{
                                    Log.d(TAG, "checkSubscription -> sku is empty(User have not subscription)!");
                                    payDeactivate();
                                }
                            }
                        }
                    }else{
                        Log.e(TAG, "onQueryPurchasesResponse err: "+result.getDebugMessage());
                        payDeactivate();
                    }
                }
        });
    }



    /**
     * Handles purchases returned from checkout. On OK, only the first purchase, and only if it is
     * in the purchased state, updates the payment status, gets an expiry date and is sent to the
     * server. An exception there is logged and processing continues. Every purchase in the list
     * then goes to handlePurchase for acknowledgement. Any other response code is only logged.
     * onEndConnection then runs with the expiry date when one was computed, otherwise null.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        Log.d(TAG, "onPurchasesUpdated resp code: "+billingResult.getResponseCode());
        String expiredDate = null;
        Log.d(TAG, "onPurchasesUpdated [0]-OK,[1]-USER_CANCELED,[6]-ERROR,[7]-ITEM_ALREADY_OWNED");

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            try{
                if(!TextUtils.isEmpty(purchases.get(0).toString())
                        && purchases.get(0).getPurchaseState() == Purchase.PurchaseState.PURCHASED){
                    Purchase purchase = purchases.get(0);

                    ArrayList<String> productsId = (ArrayList<String>) purchase.getProducts();
                    String productId = (productsId != null && productsId.size() > 0) ? productsId.get(0) : "";
                    long date = purchase.getPurchaseTime();

                    payComplete(purchase);
                    // Must run before sendDataIntoDB, because it sets subsPeriod, which that call
                    // sends with the order.
                    expiredDate = saveExpiredDate(productId, date);

                    sendDataIntoDB(purchases.get(0),expiredDate);
                }
            }catch(Exception ex){
                Log.e(TAG, "onPurchasesUpdated E: "+ex.getMessage());
            }

            // Read for the log line only.
            boolean subStatus = Prefs.getPrefsPtr().getPrefsBoolByKey("allowUnexpectedUse", false);
            Log.d(TAG, "purchasesUpdatedListener -> Is user have subscription: "+subStatus);

            // Acknowledges every returned purchase, including the first one handled above.
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }

        } else {
            Log.e(TAG, "onPurchasesUpdated err: "+billingResult.getDebugMessage());
        }
        onEndConnection(expiredDate);
    };

    /**
     * Sends the order id, account email, purchase time, expiry date, plan label and purchase token
     * to the server through SavePlayMarketData. The purchase time goes as Date.toString text in
     * the device's default time zone, while expiredDate uses the format from saveExpiredDate.
     * Exceptions are logged and the send is skipped.
     */
    private void sendDataIntoDB(Purchase purchases, String expiredDate) {
        try {
            String orderId = purchases.getOrderId();
            String purchaseToken = purchases.getPurchaseToken();
            long timeDate = purchases.getPurchaseTime();

            String email = Utils.getAccount();
            String dataSubscription = new Date(timeDate).toString();

            SavePlayMarketData savePlayMarketData = new SavePlayMarketData(orderId, email, dataSubscription, expiredDate, subsPeriod, purchaseToken);
            savePlayMarketData.execute();

        }catch(Exception ex){
            Log.e(TAG, "sendDataIntoDB E: "+ex.getMessage());
        }
    }

    /**
     * Maps a plan id to its length in months and computes the expiry from the purchase time. For
     * example, "three_month_subs" gives 3 and the label "Three Month". "six_month_subs" keeps the
     * starting value 6, which also applies to any id not listed, including "", whose label then
     * stays unchanged. The method also records today as the last subscription check.
     */
    private String saveExpiredDate(String productId, long timeDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

        int multiplier = 6;
        switch(productId){
            case "montly_subs":
                multiplier = 1;
                subsPeriod = "Monthly";
                break;
            case "three_month_subs":
                multiplier = 3;
                subsPeriod = "Three Month";
                break;
            case "six_month_subs":
                subsPeriod = "Six Month";
                break;
            case "yearly_subs":
                multiplier = 12;
                subsPeriod = "Yearly";
                break;
        }
        String date = getDateSubscription(timeDate, multiplier, simpleDateFormat);

        PaymentStatus.setDateSubscriptChecked(Utils.getTodayYYYYMMDD());
        return date;
    }

    /**
     * Adds to the purchase time the day count of each calendar month, starting with the purchase
     * month, once per multiplier step, then formats the result. Example: a purchase on 15 January
     * of a non-leap year with multiplier 3 adds 31 + 28 + 31 = 90 days, giving 15 April at the
     * same time of day. Month indexes past December roll into the next year because the calendar
     * is lenient. Returns null if anything throws.
     */
    private String getDateSubscription(long timeDate, int multiplier, SimpleDateFormat simpleDateFormat) {
        String dateUntilSubsExpires = null;
        try{
            Date dateNow = new Date(timeDate);

            Calendar c = Calendar.getInstance();
            c.setTime(dateNow);

            int sumDays = 0;
            for(int i = 0; i<multiplier; i++){
                // Built from year, month and the purchase's day of month only, to look up that
                // month's length.
                GregorianCalendar g = new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH)+i, c.get(Calendar.DAY_OF_MONTH));
                sumDays += g.getActualMaximum(Calendar.DAY_OF_MONTH);
            }

            c.add(Calendar.DATE, sumDays); // number of days to add
            Date future = c.getTime();
            dateUntilSubsExpires = simpleDateFormat.format(future);
            Log.d(TAG, "getDateSubscription -> sum_day:"+sumDays+" date: "+dateUntilSubsExpires);

            return dateUntilSubsExpires;
        }catch(Exception ex){
            Log.e(TAG, "getDateSubscription E: "+ex.getMessage());
        }
        return null;
    }

    /**
     * Acknowledges a purchased item once: already acknowledged purchases are skipped and pending
     * ones are only logged. The acknowledgement result arrives asynchronously and is only logged.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            AcknowledgePurchaseResponseListener ackPurchase = billingResult -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "handlePurchase: user purchased a subscription");
                } else  if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    Log.d(TAG, "handlePurchase: user already have a subscription");
                } else{
                    Log.e(TAG, "handlePurchase: Error getResponseCode: "+billingResult.getResponseCode());
                }
            };

            if (!purchase.isAcknowledged()) {
                final AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackPurchase);

                // These run right after the request is sent, before its result is known.
                Utils.fbAnalytics(null, "Subscription_Confirm_Purchase", "", "", "", 1);
                Log.sendFileAboutApp(context, "ps");

                Log.d(TAG, "handlePurchase acknowledgePurchase");
            }
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            Log.d(TAG, "handlePurchase -> state purchase: PENDING");
        }
    }

    /**
     * Marks the personal plan as allowed and no purchase as needed, stores the purchase text, logs
     * the user with the first product id and starts the live service. Any exception is logged and
     * the remaining steps are skipped.
     */
    private void payComplete(Purchase purchase) {
        try{
            ArrayList<String> productsId = (ArrayList<String>) purchase.getProducts();
            String productId = (productsId != null && productsId.size()>0) ? productsId.get(0) : "";

            PaymentStatus.setAllowUsePersonalPlan(true);
            PaymentStatus.setNeedBuySubscriptStatus(false);
            PaymentStatus.setPurchaseInfo(purchase.toString());
            logUserData(productId);
            Utils.launchLiveService();
        }catch(Exception ex){
            Log.e(TAG, "payComplete E: "+ex.getMessage());
        }
    }

    /**
     * Reports the account email, the stored unique key, the CRM type and app info, along with the
     * product id, through LogUsers.
     */
    private void logUserData(String productId) {
        String global_id = Prefs.getStringPrefsByKey(context, "useruniquekey");

        Prefs prefs = new Prefs(context);
        String crm =  prefs.getPrefsByKey("TypeCRM");
        String email = Utils.getAccount();
        Log.he(TAG,"logUserData");

        LogUsers logUsers = new LogUsers(context, email, global_id, productId, crm, Utils.getAppInfo());
        logUsers.execute();
    }

    /**
     * Reverses payComplete's status flags and clears the stored purchase text, then reports a null
     * expiry date. onEndConnection runs even when the status updates throw.
     */
    private void payDeactivate() {
        try{
            PaymentStatus.setAllowUsePersonalPlan(false);
            PaymentStatus.setPurchaseInfo("");
            PaymentStatus.setNeedBuySubscriptStatus(true);
        }catch(Exception ex){
            Log.e(TAG, "payDeactivate E: "+ex.getMessage());
        }
        onEndConnection(null);
    }

    /**
     * Reports the expiry date, or null when there is no active subscription or a failure, to each
     * callback that is set, then closes the client on a background thread.
     */
    @Override
    public void onEndConnection(String expiredDate) {
        Log.hd(TAG, "onEndConnection");
        if(iBillingResult != null)
            iBillingResult.onSubscriptionResult(expiredDate);

        if(iPersonalBillingResult != null)
            iPersonalBillingResult.onSubscriptionResult(expiredDate);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.hd(TAG, "onEndConnection bg");
                    // The half-second wait runs on its own thread, so the calling billing callback
                    // is not blocked while waiting.
                    Thread.sleep(500);
                    billingClient.endConnection();
                }catch(Exception ex){
                    Log.e(TAG, "onEndConnection E: "+ex.getMessage());
                }
            }
        }
        ).start();
    }
}
