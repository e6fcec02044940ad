package com.gardatra.loverys.activity.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity_ViewBinding;
import com.gardatra.loverys.view.custom.CustomHeader;
import com.gardatra.loverys.view.custom.CustomToolbar;
import com.wang.avi.AVLoadingIndicatorView;

public class VoucherCodeActivity_ViewBinding extends BaseDayNightActivity_ViewBinding {
  private VoucherCodeActivity target;

  private View viewApplyButton;

  public VoucherCodeActivity_ViewBinding(VoucherCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoucherCodeActivity_ViewBinding(final VoucherCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.voucherHeader = Utils.findRequiredViewAsType(source, R.id.voucher_header, "field 'voucherHeader'", CustomHeader.class);
    target.promoCodeEditText = Utils.findRequiredViewAsType(source, R.id.promo_code_edit_text, "field 'promoCodeEditText'", AppCompatEditText.class);
    target.contentProgress = Utils.findRequiredViewAsType(source, R.id.content_progress, "field 'contentProgress'", AVLoadingIndicatorView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.apply_button, "method 'onApplyClick'");
    viewApplyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    VoucherCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.voucherHeader = null;
    target.promoCodeEditText = null;
    target.contentProgress = null;

    viewApplyButton.setOnClickListener(null);
    viewApplyButton = null;

    super.unbind();
  }
}
