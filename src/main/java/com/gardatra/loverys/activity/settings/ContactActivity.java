package com.gardatra.loverys.activity.settings;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity;
import com.gardatra.loverys.utils.DialogUtils;
import com.gardatra.loverys.view.custom.CustomToolbar;

/**
 * ContactActivity class - shows the device id to send with a contact request, and copies it
 */

public class ContactActivity extends BaseDayNightActivity {

    @BindView(R.id.toolbar)
    protected CustomToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightSystemBarTheme(PrefsHelper.getInstance().isNightModeEnabled());
        }
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.settings_contact));

        final AlertDialog deviceIdDialog = DialogUtils.getDeviceIdDialog(this, null);
        deviceIdDialog.setOnDismissListener(dialog -> finish());
        deviceIdDialog.show();
    }
}
