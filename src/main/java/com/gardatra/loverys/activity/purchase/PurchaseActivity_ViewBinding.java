/*
 * Binds PurchaseActivity's annotated fields to views found by id under a given root, and fails
 * with a message naming the field when a required view is absent. It also wires the continue
 * button to continueButtonClick through a debouncing listener. unbind reverses this exactly once:
 * it nulls every field, detaches the button listener and then lets the base class unbind. A second
 * call throws IllegalStateException.
 */
package com.gardatra.loverys.activity.purchase;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity_ViewBinding;
import com.gardatra.loverys.view.custom.CustomHeader;
import com.gardatra.loverys.view.custom.CustomToolbar;

public class PurchaseActivity_ViewBinding extends BaseDayNightActivity_ViewBinding {
  private PurchaseActivity target;

  /**
   * The continue button view, kept so unbind can remove its click listener.
   */
  private View view7f0900bf;

  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.offline = Utils.findRequiredView(source, R.id.offline, "field 'offline'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'continueButtonClick'");
    target.continueButton = Utils.castView(view, R.id.continue_button, "field 'continueButton'", AppCompatButton.class);
    view7f0900bf = view;
    // Debouncing drops rapid repeat taps, so a double tap does not post two purchase click events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueButtonClick();
      }
    });
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", AppCompatTextView.class);
    target.purchaseHeader = Utils.findRequiredViewAsType(source, R.id.settings_header, "field 'purchaseHeader'", CustomHeader.class);
  }

  @Override
  public void unbind() {
    PurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.content = null;
    target.offline = null;
    target.recyclerView = null;
    target.continueButton = null;
    target.info = null;
    target.purchaseHeader = null;

    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;

    super.unbind();
  }
}
