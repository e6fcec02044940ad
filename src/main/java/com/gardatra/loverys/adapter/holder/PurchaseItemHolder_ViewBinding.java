/*
 * Connects the seven views of a purchase row to the holder's package-visible fields by id, and
 * each lookup fails if its view is missing or has the wrong type. Unbind clears all of these
 * fields. The target reference is dropped before the fields are nulled, so a second unbind finds
 * it empty and throws instead of running twice.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class PurchaseItemHolder_ViewBinding implements Unbinder {
  private PurchaseItemHolder target;

  public PurchaseItemHolder_ViewBinding(PurchaseItemHolder target, View source) {
    this.target = target;

    target.mostPopularLabelLayout = Utils.findRequiredViewAsType(source, R.id.most_popular_label_layout, "field 'mostPopularLabelLayout'", ConstraintLayout.class);
    target.subscriptionTime = Utils.findRequiredViewAsType(source, R.id.subscription_time, "field 'subscriptionTime'", AppCompatTextView.class);
    target.pricePerMonth = Utils.findRequiredViewAsType(source, R.id.price_per_month, "field 'pricePerMonth'", AppCompatTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", AppCompatTextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", AppCompatTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
    target.borderLayout = Utils.findRequiredViewAsType(source, R.id.border_layout, "field 'borderLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the item's views while the holder itself may live on; any later
    // use of them in the holder would find null.
    target.mostPopularLabelLayout = null;
    target.subscriptionTime = null;
    target.pricePerMonth = null;
    target.price = null;
    target.discount = null;
    target.description = null;
    target.borderLayout = null;
  }
}
