/*
 * Binds the one promotion image of a PromotionItemHolder and clears it on unbind. A missing or
 * non-AppCompatImageView view with id image throws IllegalStateException.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class PromotionItemHolder_ViewBinding implements Unbinder {
  private PromotionItemHolder target;

  public PromotionItemHolder_ViewBinding(PromotionItemHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PromotionItemHolder target = this.target;
    // Repeat unbind calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
