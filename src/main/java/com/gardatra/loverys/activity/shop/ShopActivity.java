/*
 * Shows a screen with a styled header and toolbar and two tappable entries, each of which opens an
 * external website. onCreate first requests content transitions. On API 23 and above it sets the
 * system bar style from the stored night-mode preference. It then inflates the layout, binds the
 * views, installs the toolbar as the action bar with an up arrow, and fills in the header.
 */
package com.gardatra.loverys.activity.shop;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity;
import com.gardatra.loverys.utils.Utils;
import com.gardatra.loverys.view.custom.CustomHeader;
import com.gardatra.loverys.view.custom.CustomToolbar;

public class ShopActivity extends BaseDayNightActivity {

  @BindView(R.id.header) protected CustomHeader header;
  @BindView(R.id.toolbar) protected CustomToolbar toolbar;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // The window feature must be requested before any content is set, so this runs before super
    // and setContentView.
    getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      setLightSystemBarTheme(PrefsHelper.getInstance().isNightModeEnabled());
    }
    setContentView(R.layout.activity_shop);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    // Null-checked because getSupportActionBar can return null; the toolbar installed just above
    // is what normally supplies it.
    if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    bindView();
  }

  private void bindView() {
    toolbar.setImageMargin(true, 64);
    header.setTitle(getString(R.string.content_providers));
    header.setTitleColor(R.attr.customTextColor);
    header.setImage(R.drawable.ic_books);
    header.setImageTint(R.color.colorGray90, R.color.colorMainRed);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The up arrow acts like the back button, and the call still falls through to the superclass
      // result.
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Both entries share one handler that dispatches on the clicked view's id.
   */
  @OnClick({ R.id.livelystory, R.id.weltbild }) protected void onClick(View view) {
    switch (view.getId()) {
      case R.id.livelystory:
        Utils.openWebsite("https://shop.example/shop/", this);
        break;
      case R.id.weltbild:
        Utils.openWebsite("https://www.weltbild.de/ebooks/livelystories", this);
        break;
    }
  }
}
