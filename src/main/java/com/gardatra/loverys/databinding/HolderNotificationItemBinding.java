/*
 * Collects the date, message and title texts, the divider frame and an inner layout of the
 * holder_notification_item layout into one object. Either inflate overload produces the tree and
 * calls bind. bind checks all five children in a fixed order and only then builds the binding
 * around the root, cast to ConstraintLayout. A failed lookup throws instead of returning a partial
 * binding.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class HolderNotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final FrameLayout divider;

  /**
   * This is a ConstraintLayout inside the root, held apart from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView title;

  private HolderNotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView date, @NonNull FrameLayout divider,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView message,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.divider = divider;
    this.layout = layout;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This detached variant returns a root that has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets its layout params apply without attaching here.
    // Attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.holder_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNotificationItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The order is date, divider, layout, message, title; for example, with message and title both
    // absent, id is left at R.id.message when the break runs.
    missingId: {
      id = R.id.date;
      AppCompatTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      FrameLayout divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new HolderNotificationItemBinding((ConstraintLayout) rootView, date, divider, layout,
          message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
