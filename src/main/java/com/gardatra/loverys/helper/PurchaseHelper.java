/*
 * Wraps the Play Billing client for subscription, coin and book purchases, connecting once at
 * construction and reporting each result through a single listener. Requests that need the service
 * go through executeServiceRequest, which runs them at once when the connected flag is set or
 * starts a new connection and runs them once setup returns OK. Product details lookups, billing
 * flows and purchase queries answer asynchronously through the listener or a PurchaseQuerySku
 * callback. Purchases coming back from the client are forwarded unchanged, and the caller then
 * settles each one through acknowledgePurchase, which either acknowledges it or consumes it.
 */
package com.gardatra.loverys.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PurchaseHelper {

    private static final String TAG = PurchaseHelper.class.getSimpleName();

    public static final String MONTH_SUBSCRIPTION = "month_subscription";
    public  static final String WEEK_SUBSCRIPTION = "week_subscription";
    public static final String YEAR_SUBSCRIPTION = "year_subscription";

    public static final String COINS_20 = "coins_20";
    private static final String COINS_50 = "coins_50";
    private static final String COINS_125 = "coins_125";
    private static final String COINS_275 = "coins_275";

    public static final String NON_CONSUMABLE_BOOK =  "non_consumable_book";

    /**
     * Product IDs handled as subscriptions; returnSkuType treats any other ID as an in-app item.
     */
    private final String[] subSkuList =
            new String[] {WEEK_SUBSCRIPTION, MONTH_SUBSCRIPTION, YEAR_SUBSCRIPTION};
    /**
     * Coin packs only, without the book; used for the in-app catalogue shown by
     * getItemsToPurchase.
     */
    private final String[] inAppSkuList = new String[] {COINS_20, COINS_50, COINS_125, COINS_275};
    /**
     * Every in-app ID including the book, so getSkuDetails can resolve details for either kind of
     * in-app purchase.
     */
    private final String[] allInAppSkuList =
            new String[] {COINS_20, COINS_50, COINS_125, COINS_275,NON_CONSUMABLE_BOOK};

    private Context context;
    private PurchaseHelperListener purchaseHelperListener;
    /**
     * Set only when setup returns OK and cleared on disconnect; executeServiceRequest reads it to
     * decide whether to reconnect first.
     */
    private boolean mIsServiceConnected;
    private BillingClient mBillingClient;
    /**
     * Last successful details result, shared by getItemsToPurchase and
     * getNonConsumableBookToPurchase; null until one of them succeeds.
     */
    private List<SkuDetails> skuAvailableList;
    /**
     * Written only on OK setup, so the value passed to onServiceConnected is the OK code.
     */
    private int billingSetupResponseCode;

    public PurchaseHelper(Context context, PurchaseHelperListener purchaseHelperListener) {
        this.context = context;
        mBillingClient = BillingClient.newBuilder(context).enablePendingPurchases()
                .setListener(getPurchaseUpdatedListener()).build();
        this.purchaseHelperListener = purchaseHelperListener;
        // The initial request only notifies the listener; it runs only if this first setup
        // succeeds.
        startConnection(getServiceConnectionRequest());
    }

    public String[] getSubSkuList(){
        return subSkuList;
    }

    public BillingClient getBillingClient() {
        return mBillingClient;
    }

    /**
     * On a non-OK setup nothing runs, so a request queued here by executeServiceRequest is dropped
     * without any callback.
     */
    private void startConnection(final Runnable onSuccessRequest) {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(final BillingResult billingResult) {
                Log.d(TAG, "onBillingSetupFinished: " + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                    mIsServiceConnected = true;
                    billingSetupResponseCode = billingResult.getResponseCode();
                    if (onSuccessRequest != null) {
                        onSuccessRequest.run();
                    }
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the flag makes the next executeServiceRequest reconnect before running
                // its request.
                mIsServiceConnected = false;
                Log.d(TAG, "onBillingServiceDisconnected: ");
            }
        });
    }

    public boolean isServiceConnected() {
        return mIsServiceConnected;
    }

    public void endConnection() {
        // The client is released and nulled only when it is ready; a client that is not ready is
        // kept as is.
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

    private Runnable getServiceConnectionRequest() {
        return () -> {
            if (purchaseHelperListener != null) {
                purchaseHelperListener.onServiceConnected(billingSetupResponseCode);
            }
        };
    }

    /**
     * True only for an OK response; any other code is logged and gives false.
     */
    public boolean isSubscriptionSupported() {
        BillingResult billingResult =
                mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        int responseCode = billingResult.getResponseCode();
        if (responseCode != BillingResponseCode.OK) {
            Log.w(TAG, "isSubscriptionSupported() got an error response: " + responseCode);
        }
        return responseCode == BillingResponseCode.OK;
    }

    /**
     * Checks the IN_APP_ITEMS_ON_VR feature type and returns true only when it answers OK.
     */
    public boolean isInAppSupported() {
        BillingResult billingResult =
                mBillingClient.isFeatureSupported(BillingClient.FeatureType.IN_APP_ITEMS_ON_VR);
        int responseCode = billingResult.getResponseCode();
        if (responseCode != BillingResponseCode.OK) {
            Log.w(TAG, "isInAppSupported() got an error response: " + responseCode);
        }
        return responseCode == BillingResponseCode.OK;
    }

    /**
     * Passes the purchase list from queryPurchases for the given type straight to the listener,
     * without checking the result code.
     */
    public void getPurchasedItems(final String skuType) {
        executeServiceRequest(() -> {
            Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(skuType);
            if (purchaseHelperListener != null) {
                purchaseHelperListener.onPurchaseHistoryResponse(purchasesResult.getPurchasesList());
            }
        });
    }

    /**
     * Matches against the subscription IDs only, e.g. "week_subscription" gives SUBS while
     * "coins_20" or any unknown ID gives INAPP.
     */
    public String returnSkuType(String sku) {
        String skuType = BillingClient.SkuType.INAPP;
        for (String item : subSkuList) {
            if (item.equals(sku)) {
                skuType = BillingClient.SkuType.SUBS;
                break;
            }
        }
        return skuType;
    }

    /**
     * Queries the whole catalogue of the sku's type rather than the single sku, and hands the full
     * list to the listener together with the original purchase and time.
     */
    public void getSkuDetails(final Purchase purchase, final String sku,
            final long skuPurchasedTime) {
        String skuType = returnSkuType(sku);
        executeServiceRequest(() -> {
            SkuDetailsParams skuDetailsParams =
                    SkuDetailsParams.newBuilder().setType(skuType).setSkusList(Arrays.asList(
                            skuType.equals(BillingClient.SkuType.SUBS) ? subSkuList
                                    : allInAppSkuList)).build();
            mBillingClient.querySkuDetailsAsync(skuDetailsParams, (result, skuDetailsList) -> {
                Log.d(TAG, "getSkuDetails: " + result);
                // On an error or a null list the listener is not called at all.
                if (result.getResponseCode() == BillingResponseCode.OK && skuDetailsList != null) {
                    if (purchaseHelperListener != null) {
                        purchaseHelperListener.onSkuQueryResponse(purchase, sku, skuPurchasedTime,
                                skuDetailsList, skuType);
                    }
                }
            });
        });
    }

    /**
     * Looks up details for skuList and starts the purchase screen for the entry whose ID equals
     * productId; if no entry matches or the list is empty, nothing is launched.
     */
    public void launchBillingFLow(final Activity activity, final String productId,
            final List<String> skuList, final String type) {
        executeServiceRequest(() -> mBillingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setType(type).setSkusList(skuList).build(),
                (billingResult, skuDetailsList) -> {
                    if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                        SkuDetails skuDetails = null;
                        for (SkuDetails details : skuDetailsList) {
                            if (details.getSku().equals(productId)) {
                                skuDetails = details;
                                break;
                            }
                        }
                        if (skuDetails != null) {
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails)
                                    .build();
                            mBillingClient.launchBillingFlow(activity, billingFlowParams);
                        }
                    }
                }));
    }

    /**
     * Opens the store's subscription management page for this app's package through a view intent.
     */
    public void gotoManageSubscription() {
        String url = "https://play.google.com/store/account/subscriptions?package=" +
                context.getPackageName();
        String packageName = context.getPackageName();
        Log.d(TAG, "gotoManageSubscription: " + packageName);
        final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(i);
    }

    /**
     * Forwards every purchase update, including errors and user cancels, as a raw response code;
     * the purchase list may be null.
     */
    private PurchasesUpdatedListener getPurchaseUpdatedListener() {
        return (billingResult, purchases) -> {
            if (purchaseHelperListener != null) {
                purchaseHelperListener.onPurchasesUpdated(billingResult.getResponseCode(),
                        purchases);
            }
        };
    }

    /**
     * Runs the request right away when connected, otherwise reconnects and runs it only after an
     * OK setup.
     */
    private void executeServiceRequest(final Runnable runnable) {
        if (mIsServiceConnected) {
            runnable.run();
        } else {
            startConnection(runnable);
        }
    }

    /**
     * Callbacks may run on the billing client's callback thread, not necessarily the caller's.
     */
    public interface PurchaseHelperListener {
        void onPurchaseHistoryResponse(List<Purchase> purchaseList);

        void onSkuQueryResponse(final Purchase purchase, final String sku,
                final long skuPurchasedTime, final List<SkuDetails> skuDetailsList,
                final String skuType);

        void onPurchasesUpdated(final int responseCode, final List<Purchase> purchases);

        void onServiceConnected(final int responseCode);
    }

    /**
     * Steps forward from timeFrom by whole periods until the date is no longer before now and
     * returns that boundary. For example, with timeFrom 10 days ago and "P1W" it returns start+14
     * days, four days ahead. A timeFrom already in the future is returned unchanged.
     */
    public long getTimestampOfSubscriptionPeriod(final String period, final long timeFrom) {
        final Date currentDate = new Date();
        final Date fromDate = new Date(timeFrom);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(fromDate);
        while (calendar.getTime().before(currentDate)) {
            switch (period) {
                case "P1M":
                    calendar.add(Calendar.MONTH, 1);
                    break;
                case "P3M":
                    calendar.add(Calendar.MONTH, 3);
                    break;
                case "P6M":
                    calendar.add(Calendar.MONTH, 6);
                    break;
                case "P1Y":
                    calendar.add(Calendar.YEAR, 1);
                    break;
                case "P1W":
                    calendar.add(Calendar.WEEK_OF_YEAR, 1);
                    break;
            }
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Maps coin pack IDs to their coin counts; any other ID, including the book, yields 0.
     */
    public int getCoinsFromSku(final String sku) {
        switch (sku) {
            case COINS_20:
                return 20;
            case COINS_50:
                return 50;
            case COINS_125:
                return 125;
            case COINS_275:
                return 275;
            default:
                return 0;
        }
    }

    /**
     * Calls the client directly instead of using executeServiceRequest, so it does not reconnect
     * first.
     */
    public void getItemsToPurchase(PurchaseQuerySku purchaseQuerySku,String type) {
        // Specify a list of SKUs.
        List<String> skuList;
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        skuList = Arrays.asList(type.equals(BillingClient.SkuType.SUBS)
                ? subSkuList : inAppSkuList);
        params.setSkusList(skuList).setType(type);
        mBillingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    // On failure the stored list is left as it was, so the callback receives the
                    // previous successful result, possibly from the book query, or null.
                    if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                        skuAvailableList = skuDetailsList;
                    }
                    purchaseQuerySku.onReceive(skuAvailableList);
                });
    }

    /**
     * Same flow as getItemsToPurchase but limited to the book ID, and it writes to the same shared
     * skuAvailableList.
     */
    public void getNonConsumableBookToPurchase(PurchaseQuerySku purchaseQuerySku){
        // Specify a list of SKUs.
        List<String> skuList;
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        skuList = Collections.singletonList(NON_CONSUMABLE_BOOK);
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                        skuAvailableList = skuDetailsList;
                    }
                    purchaseQuerySku.onReceive(skuAvailableList);
                });
    }


    /**
     * Receives the details list, which may be stale or null after a failed query.
     */
    public interface PurchaseQuerySku {
        void onReceive(final List<SkuDetails> skuDetailsList);
    }

    /**
     * Does nothing for a null or already acknowledged purchase. Subscriptions and non-consumables
     * are acknowledged, and everything else is consumed, so coin packs must be passed with
     * isNonConsumable false.
     */
    public void acknowledgePurchase(final Purchase purchase, final String type,boolean isNonConsumable) {
        if (purchase == null || purchase.isAcknowledged()) {
            return;
        }
        if (type.equals(BillingClient.SkuType.SUBS) || isNonConsumable) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            // The result is only logged, so callers are not told whether acknowledgement
            // succeeded.
            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams,
                    billingResult -> Log.d("acknowledgePurchase",
                            String.valueOf(billingResult.getResponseCode())));
        } else {
            consumeProduct(purchase);
        }
    }


    /**
     * Consuming lets the same coin pack be bought again; the outcome is only logged.
     */
    public void consumeProduct(final Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        mBillingClient.consumeAsync(consumeParams,
                (billingResult, s) -> Log.d("consumeAsync",
                        String.valueOf(billingResult.getResponseCode())));
    }
}
