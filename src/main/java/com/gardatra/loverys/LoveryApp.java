/*
 * Application subclass that owns process-wide services. On start it sets up the Realm database,
 * preferences, the purchase helper, emoji support and the Facebook SDK, then schedules a stats
 * upload every five minutes on the main looper. Stats go from Realm StatsEventData rows, copied
 * out of the database, through sendStats to the API, and the sent rows are deleted by id only
 * after a successful response. Billing results arrive through the listener built for
 * PurchaseHelper and become subscription flags in PrefsHelper, acknowledgements and EventBus
 * events. The static instance is set only in onCreate, so getInstance returns null before that.
 */
package com.gardatra.loverys;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.api.ApiResponseStatus;
import com.gardatra.data.api.ApiService;
import com.gardatra.data.api.HttpCallback;
import com.gardatra.data.db.RealmDb;
import com.gardatra.data.model.SimpleStatsEventData;
import com.gardatra.data.model.StatsData;
import com.gardatra.data.model.StatsEventData;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.PurchasedItemsEvent;
import com.gardatra.loverys.event.PurchasingErrorEvent;
import com.gardatra.loverys.event.SendCoinsOnServerEvent;
import com.gardatra.loverys.helper.PurchaseHelper;
import com.gardatra.loverys.utils.BitmapCache;
import com.gardatra.loverys.utils.Utils;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

public class LoveryApp extends Application {

    private final static String TAG = LoveryApp.class.getSimpleName();

    /**
     * Set in onCreate; the stats upload passes it to sendStats as the Context used to read
     * ANDROID_ID.
     */
    private static LoveryApp instance;

    private BitmapCache bitmapCache;
    private PurchaseHelper purchaseHelper;
    /**
     * Set through setPurchaseQueryPending and cleared only when the billing service reports a
     * connection.
     */
    boolean isPurchaseQueryPending;
    /**
     * Main-looper handler that drives the repeating stats upload, so the upload runnable itself
     * runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private static final String androidOs = "android";

    // region INIT

    public static LoveryApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so that code reached from the init calls below can already
        // use getInstance.
        instance = this;

        RealmDb.getInstance().init(this);
        // Preferences come up before the purchase helper because the billing callbacks write
        // subscription state through PrefsHelper.getInstance.
        PrefsHelper.initializeInstance(this, Utils.isStoreVersion(), Utils.isPremiumEnabled());
        // Called only for its side effect: it builds the helper and its listener eagerly instead
        // of on first use.
        getPurchaseHelper();
        EmojiManager.install(new GoogleEmojiProvider());

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        startSendingStatsService();

    }

    private void startSendingStatsService() {


        // 5 * 1000 * 60 = 300000 ms, five minutes; the first upload also waits this long after
        // startup.
        int sendIntervalMillis = 5 * 1000 * 60;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                getStatsToSend();

                // The runnable re-posts itself after each run, so checks repeat every interval
                // while the process lives; nothing here removes it.
                handler.postDelayed(this, sendIntervalMillis);
            }
        }, sendIntervalMillis);


    }

    private void getStatsToSend() {

        Log.d(TAG, "checking stats to send...");

        // The transaction body runs on a background thread, so the copied list is handed to the
        // success callback through this holder.
        AtomicReference<List<StatsEventData>> statsDataList = new AtomicReference<>();

        Realm realm = Realm.getDefaultInstance();

        realm.executeTransactionAsync(realm1 -> {

            RealmResults<StatsEventData> eventDataRealmResults = realm1.where(StatsEventData.class).findAll();

            if (eventDataRealmResults == null) {
                statsDataList.set(new ArrayList<>());
            } else {
                // copyFromRealm detaches the rows, so the list stays usable after the transaction
                // ends and on another thread.
                statsDataList.set(realm1.copyFromRealm(eventDataRealmResults));
            }

        }, () -> {

            // When no events are stored, nothing is sent, so an empty table makes no network call.
            if (statsDataList.get() != null && !statsDataList.get().isEmpty()) {
                sendStats(statsDataList.get(), instance);
            }

        });

        realm.close();
    }

    /**
     * Builds one StatsData payload from all pending events and posts it; the stored rows are kept
     * until the server accepts them, so a failed request leaves them for the next five-minute
     * round.
     */
    private void sendStats(List<StatsEventData> statsDataList, Context context) {

        List<SimpleStatsEventData> statsEventDataList = new ArrayList<>();

        for (StatsEventData eventData : statsDataList) {
            statsEventDataList.add(new SimpleStatsEventData(eventData));
        }

        // The payload carries the device ANDROID_ID, the send time in whole seconds (1234567 ms
        // gives "1234"), the fixed "android" platform tag and the simplified events.
        StatsData statsData = new StatsData(
                Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID),
                String.valueOf(new Date().getTime() / 1000),
                androidOs,
                statsEventDataList);

        ApiService.getInstance().sendStatsData(new HttpCallback<Void>() {
            @Override
            public void onSuccess(Void responseBody) {

                // Deletes only the events in this batch, so rows recorded while the request was in
                // flight stay for the next upload.
                deleteEventsFromRealm(statsDataList);

            }

            @Override
            public void onFailure(ApiResponseStatus error) {
                Log.d("StatsReceiver", "failed to sent data");
            }
        }, statsData);


    }

    /**
     * Removes each sent event by matching its id, with one query per event; an id that no longer
     * exists matches nothing and is skipped.
     */
    private void deleteEventsFromRealm(List<StatsEventData> statsEventList) {

        Realm realm = Realm.getDefaultInstance();

        realm.executeTransactionAsync(r -> {

            for(StatsEventData data: statsEventList) {
                RealmResults<StatsEventData> results = r.where(StatsEventData.class)
                        .equalTo("id", data.getId())
                        .findAll();

                if(results != null) {
                    results.deleteAllFromRealm();
                }
            }


        });

        realm.close();

    }

    // endregion

    // region IN-APP PURCHASES

    public PurchaseHelper getPurchaseHelper() {
        // Lazily created; onCreate calls this once, so the helper and its listener exist from
        // startup.
        if (purchaseHelper == null) {
            purchaseHelper = new PurchaseHelper(this, getPurchaseHelperListener());
        }
        return purchaseHelper;
    }

    private PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener() {
        return new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onServiceConnected(int resultCode) {
                Log.d(TAG, "onServiceConnected: " + resultCode);
                if (isPurchaseQueryPending) {
                    isPurchaseQueryPending = false;
                }
            }

            @Override
            public void onSkuQueryResponse(Purchase purchase,
                                           String sku,
                                           long timestamp,
                                           List<SkuDetails> skuDetailsList,
                                           String typeOfSku) {
                Log.d(TAG, "onSkuQueryResponse");

                // A missing or empty details list leaves the purchase unhandled.
                if (skuDetailsList == null || skuDetailsList.isEmpty()) return;

                for (SkuDetails skuDetails : skuDetailsList) {
                    // Only the details entry whose SKU matches the purchased one is used; the loop
                    // stops at the first match.
                    if (skuDetails.getSku().equals(sku)) {
                        if (typeOfSku.equals(BillingClient.SkuType.SUBS)) {
                            // The end time is derived from the subscription period string and the
                            // purchase timestamp passed in.
                            long periodInMillis = getPurchaseHelper().getTimestampOfSubscriptionPeriod(skuDetails.getSubscriptionPeriod(), timestamp);
                            PrefsHelper.getInstance().setSubscriptionPurchased(true);
                            PrefsHelper.getInstance().setSubscriptionEndTimestamp(periodInMillis);

                            getPurchaseHelper().acknowledgePurchase(purchase, BillingClient.SkuType.SUBS, false);
                        } else {
                            // A one-time book unlock is stored like a lifetime subscription (flag
                            // set, end timestamp 0) and acknowledged as INAPP with the last
                            // argument true; any other in-app SKU counts as a coin pack whose
                            // amount comes from the SKU and is forwarded over EventBus.
                            if (sku.contains("non_consumable_book")) {
                                PrefsHelper.getInstance().setSubscriptionPurchased(true);
                                PrefsHelper.getInstance().setSubscriptionEndTimestamp(0L);
                                getPurchaseHelper().acknowledgePurchase(purchase, BillingClient.SkuType.INAPP, true);
                            } else {
                                EventBus.getDefault().post(new SendCoinsOnServerEvent(purchase, purchaseHelper.getCoinsFromSku(sku)));
                            }
                        }

                        break;
                    }
                }
            }

            @Override
            public void onPurchaseHistoryResponse(final List<Purchase> purchaseList) {
                Log.d(TAG, "onPurchaseHistoryResponse");

                // History goes through the same handling as fresh purchases before listeners are
                // told.
                setPurchases(purchaseList);
                EventBus.getDefault().post(new PurchasedItemsEvent(purchaseList));
            }

            @Override
            public void onPurchasesUpdated(int resultCode, List<Purchase> purchaseList) {
                Log.d(TAG, "onPurchasesUpdated: " + resultCode);

                // Only a successful result with a list updates state and marks that the UI must
                // refresh after a book purchase; an already-owned item only produces an error
                // message, and other codes are ignored.
                if (resultCode == BillingClient.BillingResponseCode.OK && purchaseList != null) {
                    setPurchases(purchaseList);
                    EventBus.getDefault().post(new PurchasedItemsEvent(purchaseList));
                    PrefsHelper.getInstance().setHasToRefreshAfterBookPurchase(true);
                } else if (resultCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    EventBus.getDefault().post(new PurchasingErrorEvent(getString(R.string.your_already_own_this_item)));
                }
            }
        };
    }

    /**
     * Turns each purchase into local state by its state code: 1 is purchased, 2 is pending, any
     * other value is skipped. Only the first SKU of each purchase is examined.
     */
    private void setPurchases(List<Purchase> purchaseList) {
        if (purchaseList == null || purchaseList.isEmpty()) return;

        for (Purchase p : purchaseList) {
            if (p.getPurchaseState() == 1) {
                Log.d("STATE", "PURCHASED");

                // An auto-renewing purchase sets an open-ended subscription and ends the loop, so
                // later purchases in the same list are not processed.
                if (p.isAutoRenewing()) {
                    PrefsHelper.getInstance().setSubscriptionPurchased(true);
                    PrefsHelper.getInstance().setSubscriptionEndTimestamp(0L);
                    getPurchaseHelper().acknowledgePurchase(p, BillingClient.SkuType.SUBS, false);

                    break;

                } else if (p.getSkus().get(0).contains("non_consumable_book")) {
                    PrefsHelper.getInstance().setSubscriptionPurchased(true);
                    PrefsHelper.getInstance().setSubscriptionEndTimestamp(0L);
                    getPurchaseHelper().acknowledgePurchase(p, BillingClient.SkuType.INAPP, true);

                } else {
                    // Other purchased items are resolved through their SKU details; the purchase,
                    // SKU and time passed here match the arguments onSkuQueryResponse receives.
                    getPurchaseHelper().getSkuDetails(p, p.getSkus().get(0), p.getPurchaseTime());
                }

            } else if (p.getPurchaseState() == 2) {
                Log.d("STATE", "PENDING");

                // A pending purchase warns the user only when its SKU is an in-app type; pending
                // subscriptions stay silent.
                if (getPurchaseHelper().returnSkuType(p.getSkus().get(0)).equals(BillingClient.SkuType.INAPP)) {
                    EventBus.getDefault().post(new PurchasingErrorEvent(getString(R.string.your_transaction_is_pending)));
                }
            }
        }
    }

    public void setPurchaseQueryPending(boolean purchaseQueryPending) {
        isPurchaseQueryPending = purchaseQueryPending;
    }

    // endregion

    // region BITMAP CACHE

    public BitmapCache getBitmapCache() {
        // Created on first request, sized by BitmapCache.getCacheSize.
        if (bitmapCache == null) {
            bitmapCache = new BitmapCache(BitmapCache.getCacheSize());
        }
        return bitmapCache;
    }

    // endregion

}
