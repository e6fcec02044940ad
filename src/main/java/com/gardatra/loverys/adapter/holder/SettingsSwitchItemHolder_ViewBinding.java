/*
 * Binds a title, an icon and a SwitchCompat toggle for a SettingsSwitchItemHolder and nulls all
 * three on unbind. No listener is attached here, so the toggle starts with none from this binding.
 * Each lookup throws IllegalStateException naming its field if the id is missing or the view has
 * another type.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class SettingsSwitchItemHolder_ViewBinding implements Unbinder {
  private SettingsSwitchItemHolder target;

  public SettingsSwitchItemHolder_ViewBinding(SettingsSwitchItemHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    // The toggle must have id settings_switch and be a SwitchCompat; a plain Switch in the layout
    // would fail this cast.
    target.settingsSwitch = Utils.findRequiredViewAsType(source, R.id.settings_switch, "field 'settingsSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SettingsSwitchItemHolder target = this.target;
    // Throws on a second unbind because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.settingsSwitch = null;
  }
}
