/*
 * Assigns the radio button found in a LanguageItemHolder's item view to the holder's field, and
 * clears that field on unbind; unbind works once, because a second call finds the target already
 * cleared and throws.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class LanguageItemHolder_ViewBinding implements Unbinder {
  private LanguageItemHolder target;

  public LanguageItemHolder_ViewBinding(LanguageItemHolder target, View source) {
    this.target = target;

    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
  }

  @Override
  public void unbind() {
    LanguageItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio = null;
  }
}
