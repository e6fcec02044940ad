/*
 * Looks up the required checkbox in the item view and assigns it to the holder's field, failing if
 * the id is absent or has another type; unbind nulls the field and throws if called a second time.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class PhoneSettingsItemHolder_ViewBinding implements Unbinder {
  private PhoneSettingsItemHolder target;

  public PhoneSettingsItemHolder_ViewBinding(PhoneSettingsItemHolder target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    PhoneSettingsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
  }
}
