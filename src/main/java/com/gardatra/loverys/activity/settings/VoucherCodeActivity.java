package com.gardatra.loverys.activity.settings;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.api.ApiResponseStatus;
import com.gardatra.data.api.ApiService;
import com.gardatra.data.api.HttpCallback;
import com.gardatra.data.model.VoucherData;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity;
import com.gardatra.loverys.event.SubscriptionFromVoucherEvent;
import com.gardatra.loverys.helper.EventBusHelper;
import com.gardatra.loverys.utils.DialogUtils;
import com.gardatra.loverys.utils.Utils;
import com.gardatra.loverys.view.custom.CustomHeader;
import com.gardatra.loverys.view.custom.CustomToolbar;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.Subscribe;

/**
 * VoucherCodeActivity class - checks a voucher code against the server and activates it
 */

public class VoucherCodeActivity extends BaseDayNightActivity {

    @BindView(R.id.toolbar)
    protected CustomToolbar toolbar;
    @BindView(R.id.voucher_header)
    protected CustomHeader voucherHeader;
    @BindView(R.id.promo_code_edit_text)
    protected AppCompatEditText promoCodeEditText;
    @BindView(R.id.content_progress)
    protected AVLoadingIndicatorView contentProgress;

    private AlertDialog voucherDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightSystemBarTheme(PrefsHelper.getInstance().isNightModeEnabled());
        }
        setContentView(R.layout.activity_voucher_code);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        voucherHeader.setTitle(R.string.activate_voucher);
    }

    @OnClick(R.id.apply_button)
    protected void onApplyClick() {
        hideSoftKeyboard();
        final String code = promoCodeEditText.getText() == null ? "" : promoCodeEditText.getText().toString().trim();
        if (code.isEmpty()) {
            Utils.showErrorToast(this, getString(R.string.error));
            return;
        }

        contentProgress.smoothToShow();
        ApiService.getInstance().checkVoucherCode(code, new HttpCallback<VoucherData>() {
            @Override
            public void onSuccess(final VoucherData responseBody) {
                contentProgress.smoothToHide();
                if (responseBody != null && responseBody.isActive()) {
                    // the server sends seconds
                    voucherDialog = DialogUtils.getPromoCodeDialog(VoucherCodeActivity.this, null, responseBody.getEndTime() * 1000L);
                    voucherDialog.show();
                } else {
                    Utils.handleResponseError(ApiResponseStatus.ERROR, null, VoucherCodeActivity.this);
                }
            }

            @Override
            public void onFailure(final ApiResponseStatus error) {
                contentProgress.smoothToHide();
                Utils.handleResponseError(error, null, VoucherCodeActivity.this);
            }
        });
    }

    @Subscribe
    public void onSubscriptionFromVoucherEvent(SubscriptionFromVoucherEvent event) {
        PrefsHelper.getInstance().setPromoCodeEndTimestamp(event.getEndTime());
        PrefsHelper.getInstance().setHasToRefreshStories(true);
        if (voucherDialog != null) voucherDialog.dismiss();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBusHelper.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBusHelper.unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
