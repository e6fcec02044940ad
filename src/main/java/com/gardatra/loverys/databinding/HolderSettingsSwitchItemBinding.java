/*
 * Gives typed access to the views of the holder_settings_switch_item layout. Both inflate
 * overloads build the view tree and pass its root to bind, which alone calls the private
 * constructor. An instance therefore exists only once every required child was found, and none of
 * its fields is null. A root inflated elsewhere can go straight to bind.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class HolderSettingsSwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final SwitchCompat settingsSwitch;

  @NonNull
  public final AppCompatTextView title;

  private HolderSettingsSwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout divider, @NonNull AppCompatImageView image,
      @NonNull SwitchCompat settingsSwitch, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.image = image;
    this.settingsSwitch = settingsSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSettingsSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSettingsSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root's XML attributes. attachToRoot stays false
    // because attaching there would make inflate return the parent, while bind needs the layout
    // root itself.
    View root = inflater.inflate(R.layout.holder_settings_switch_item, parent, false);
    // True needs a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSettingsSwitchItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in this order and the first null leaves the block, so if several views are
    // absent only the earliest is named.
    missingId: {
      id = R.id.divider;
      FrameLayout divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.settings_switch;
      SwitchCompat settingsSwitch = rootView.findViewById(id);
      if (settingsSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new HolderSettingsSwitchItemBinding((ConstraintLayout) rootView, divider, image,
          settingsSwitch, title);
    }
    // Reached only after a failed lookup. getResourceName turns the int into package:type/entry
    // form, so a missing title gives a name ending in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
