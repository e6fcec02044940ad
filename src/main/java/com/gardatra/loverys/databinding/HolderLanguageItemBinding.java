/*
 * Binds the divider frame and radio button of the holder_language_item layout to final fields.
 * inflate builds the tree from that layout and delegates to bind, which resolves the two children
 * under the root and wraps them with the root cast to ConstraintLayout.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class HolderLanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final AppCompatRadioButton radio;

  private HolderLanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout divider, @NonNull AppCompatRadioButton radio) {
    this.rootView = rootView;
    this.divider = divider;
    this.radio = radio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned binding's root has no parent; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLanguageItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Lookups run divider then radio, so if both are missing the exception names the divider id.
    missingId: {
      id = R.id.divider;
      FrameLayout divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.radio;
      AppCompatRadioButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new HolderLanguageItemBinding((ConstraintLayout) rootView, divider, radio);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
