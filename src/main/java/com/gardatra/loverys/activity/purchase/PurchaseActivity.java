/*
 * Shows the subscription purchase screen. On creation it asks the app's purchase helper for
 * subscription SKU details, and the callback turns them into sorted PurchaseItem rows shown in a
 * two-column grid behind a leading empty cell, with the month subscription preselected. Selection
 * changes, purchase clicks, purchase errors and completed purchases arrive as event-bus events
 * once the activity registers in onResume. The items and skuItems lists are filled together by
 * that callback and read by the event handlers and the continue button, so those rely on data
 * having loaded.
 */
package com.gardatra.loverys.activity.purchase;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.facebook.appevents.AppEventsLogger;
import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.EmptyPurchaseItem;
import com.gardatra.data.model.PurchaseItem;
import com.gardatra.loverys.LoveryApp;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity;
import com.gardatra.loverys.activity.settings.TermsActivity;
import com.gardatra.loverys.adapter.PurchaseItemsAdapter;
import com.gardatra.loverys.event.PurchaseItemClickEvent;
import com.gardatra.loverys.event.PurchasedItemsEvent;
import com.gardatra.loverys.event.PurchasingErrorEvent;
import com.gardatra.loverys.event.SelectedPurchaseItemEvent;
import com.gardatra.loverys.helper.EventBusHelper;
import com.gardatra.loverys.utils.ConnectionUtil;
import com.gardatra.loverys.utils.DialogUtils;
import com.gardatra.loverys.utils.PurchaseSkuParser;
import com.gardatra.loverys.view.custom.CustomHeader;
import com.gardatra.loverys.view.custom.CustomToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PurchaseActivity extends BaseDayNightActivity {

    private static final String TAG = "PurchaseActivity";

    @BindView(R.id.toolbar)
    protected CustomToolbar toolbar;
    @BindView(R.id.content)
    protected View content;
    @BindView(R.id.offline)
    protected View offline;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.continue_button)
    protected AppCompatButton continueButton;
    @BindView(R.id.info)
    protected AppCompatTextView info;

    @BindView(R.id.settings_header)
    protected CustomHeader purchaseHeader;
    /**
     * Chooses the header icon tint: black when true, main red otherwise. It is read from the
     * launching intent's extras.
     */
    private boolean blackIconColor;

    private PurchaseItemsAdapter adapter;

    /**
     * Display models built from skuItems and then sorted. The adapter list is this list shifted by
     * one for the leading empty item, so item i sits at adapter position i + 1.
     */
    private List<PurchaseItem> items;
    /**
     * Raw SKU details from the last successful load, searched by product id when the selection
     * changes.
     */
    private List<SkuDetails> skuItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);

        // Light system-bar styling is applied only on API 23 and above, driven by the night-mode
        // preference.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightSystemBarTheme(PrefsHelper.getInstance().isNightModeEnabled());
        }

        setContentView(R.layout.activity_purchase);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Bundle extra = getIntent().getExtras();
        blackIconColor = extra.getBoolean("extra_icon_black_color");
        setTitle(getString(R.string.settings_lovery_premium));

        bindData();

        logOpenBuySubscriptionViewEvent();
    }

    public void logOpenBuySubscriptionViewEvent() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        Bundle params = new Bundle();
        // Always sends 0 here; the value is not read from any purchase state.
        params.putInt("IsAlreadySubscribed", 0);
        logger.logEvent("Open Buy Subscription View", params);
    }

    /**
     * Resets to a loading state with both panels hidden and requests subscription SKUs, with
     * bindView as the callback. The offline view's click calls this again to retry.
     */
    private void bindData() {
        offline.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        showProgress(true);
        LoveryApp.getInstance().getPurchaseHelper()
                .getItemsToPurchase(this::bindView, BillingClient.SkuType.SUBS);
    }

    private void bindView(List<SkuDetails> model) {

        purchaseHeader.setTitle(R.string.settings_lovery_premium);
        purchaseHeader.setTitleColor(R.attr.customTextColor);
        purchaseHeader.setImage(R.drawable.ic_star);
        purchaseHeader.setImageTint(R.color.colorGray90, blackIconColor ? R.color.colorBlack : R.color.colorMainRed);
        toolbar.setImageMargin(true, 48);

        // A null result means no data arrived. The connectivity check runs off the main thread,
        // and only the offline case touches the UI, through runOnUiThread. When the device is
        // online, this branch changes no views.
        if (model == null) {

            // Only show the offline view when there is really no connection
            Thread t = new Thread(() -> {
                if (!ConnectionUtil.isOnline()) {
                    PurchaseActivity.this.runOnUiThread(() -> {
                        showProgress(false);
                        offline.setVisibility(View.VISIBLE);
                        offline.setOnClickListener(view -> bindData());
                    });
                }
            });

            t.start();
        } else {
            skuItems = model;
            items = new ArrayList<>();

            List<Integer> savingsPerWeek = PurchaseSkuParser.getSavingsPerWeek(model);

            // The SKU at index i uses savingsPerWeek.get(i), so the parser's list must line up
            // with the model list index for index.
            for (int i = 0; i < model.size(); i++) {
                final SkuDetails item = model.get(i);

                // With a saving of 20 the label is the save string followed by " 20%", and a
                // saving of 0 gives a null label. The weekly SKU shows "/ " plus the week string
                // instead of a computed per-week price.
                items.add(new PurchaseItem(
                                i,
                                item.getSku().equals("month_subscription"),
                                PurchaseSkuParser.parseSubscriptionPeriod(item),
                                savingsPerWeek.get(i) == 0 ? null : String.format(Locale.getDefault(), getString(R.string.save) + " %s%%",
                                        String.valueOf(savingsPerWeek.get(i))),
                                savingsPerWeek.get(i),
                                item.getPrice(),
                                item.getSku().equals("week_subscription") ? "/ " + getString(R.string.period_week)
                                        : PurchaseSkuParser.parsePricePerWeek(this, item),
                                item.getDescription(),
                                item.getSku()
                        )
                );

                // Index i still matches model order here because sorting happens only after the
                // loop.
                if (item.getSku().equals("month_subscription")) {
                    items.get(i).setChecked(true);
                }
            }

            // Sorting moves the same objects, so the checked flag set above stays on the month
            // item.
            Collections.sort(items, PurchaseItem.COMPARATOR);

            // Leading empty item occupies the first grid cell
            List finalItems = new ArrayList<>(items);
            finalItems.add(0, new EmptyPurchaseItem());

            adapter = new PurchaseItemsAdapter();
            adapter.setItems(finalItems);

            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            // Turning off change animations stops the cross-fade that notifyItemChanged would
            // otherwise play when a card's selection changes.
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            // The info text describes the last SKU in load order, not the checked one. An empty
            // result calls onBackPressed, but the lines after this still run.
            if (model.size() != 0) {
                updateInfo(model.get(model.size() - 1));
            } else {
                onBackPressed();
            }
            showProgress(false);
            content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the footer text from the SKU's price and period, followed by the terms text. Only the
     * trailing terms part is clickable, and tapping it opens TermsActivity.
     */
    private void updateInfo(SkuDetails details) {
        if (details == null) return;

        String termsText = getString(R.string.notifications_alert_message_terms_only);

        String text = getString(R.string.purchase_info, details.getPrice(), PurchaseSkuParser.parseSubscriptionPeriod(details)) + " " + termsText;

        SpannableString spannableString = new SpannableString(text);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PurchaseActivity.this, TermsActivity.class);
                startActivity(intent);
            }
        };

        // The span covers exactly the appended terms text. For example, a 40-character text with a
        // 12-character terms string is spanned from 28 to 40.
        spannableString.setSpan(clickableSpan, spannableString.length() - termsText.length(), spannableString.length(), 0);
        info.setText(spannableString, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod, taps would never reach the ClickableSpan.
        info.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // After onBackPressed, the home item still falls through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every other item that was checked gets unchecked, a most-popular one is also flagged to
     * collapse, and its card is refreshed at i + 1 to skip the empty cell. Items that were already
     * unchecked are skipped. For the selected item, this only refreshes the info text from its SKU
     * and does not set it checked.
     */
    @Subscribe
    public void onSelectedPurchaseItemEvent(SelectedPurchaseItemEvent event) {
        if (event.getPurchaseItem() != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId() != event.getPurchaseItem().getId()) {

                    if (items.get(i).isChecked()) {
                        items.get(i).setChecked(false);
                    } else {
                        continue;
                    }

                    if (items.get(i).isMostPopular()) {
                        items.get(i).setHasToCollapseMostPopularItem(true);
                    }


                    adapter.notifyItemChanged(i + 1);
                } else if (items.get(i).getId() == event.getPurchaseItem().getId()) {
                    updateInfo(getSkuByProductId(items.get(i).getProductName()));
                }
            }
        }
    }

    /**
     * Linear search by product id. It returns null when nothing matches, and updateInfo ignores a
     * null.
     */
    private SkuDetails getSkuByProductId(String productId) {
        for (SkuDetails item : skuItems) {
            if (item.getSku().equals(productId)) {
                return item;
            }
        }
        return null;
    }

    @Subscribe
    public void onPendingPurchaseItemEvent(final PurchasingErrorEvent event) {
        // Shows an error dialog built from the event's error.
        DialogUtils.getPurchasedErrorDialog(this, null, event.getError()).show();

    }

    @Subscribe
    public void onPurchaseItemClickEvent(PurchaseItemClickEvent event) {
        if (event == null) {
            return;
        }

        LoveryApp.getInstance().getPurchaseHelper()
                .launchBillingFLow(this, event.getProductName(),
                        getSkuListFromPurchaseItems(), BillingClient.SkuType.SUBS);
    }

    @Subscribe
    public void onPurchasedItemsEvent(PurchasedItemsEvent event) {
        // Only a non-empty purchase list counts as success. Stories are then flagged for refresh,
        // and the caller gets RESULT_OK before the screen closes.
        if (event.getPurchases() != null && !event.getPurchases().isEmpty()) {
            PrefsHelper.getInstance().setHasToRefreshStories(true);
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Returns product ids in sorted display order, or a new empty list before any data has loaded.
     */
    private ArrayList<String> getSkuListFromPurchaseItems() {
        if (items == null || items.isEmpty()) {
            return new ArrayList<>();
        }

        ArrayList<String> stringArrayList = new ArrayList<>();
        for (PurchaseItem item : items) {
            stringArrayList.add(item.getProductName());
        }
        return stringArrayList;
    }

    @OnClick(R.id.continue_button)
    public void continueButtonClick() {
        for (PurchaseItem item : items) {
            if (item.isChecked()) {
                EventBus.getDefault().post(new PurchaseItemClickEvent(item.getProductName()));
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The @Subscribe handlers receive nothing until this registration, so no events arrive
        // before the first resume.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to the destroyed activity.
        EventBusHelper.unregister(this);
    }
}
