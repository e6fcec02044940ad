/*
 * Binds the icon and title of a SettingsHeaderItemHolder from its item view and nulls both on
 * unbind. Each lookup requires its id in source with the stated AppCompat type and throws
 * IllegalStateException naming the field if that fails.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class SettingsHeaderItemHolder_ViewBinding implements Unbinder {
  private SettingsHeaderItemHolder target;

  public SettingsHeaderItemHolder_ViewBinding(SettingsHeaderItemHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SettingsHeaderItemHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
  }
}
