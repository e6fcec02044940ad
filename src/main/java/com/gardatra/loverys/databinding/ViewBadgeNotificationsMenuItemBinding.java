/*
 * Holds typed references to a FrameLayout badge item that contains a count text view and an icon.
 * The inflate overloads read the layout and pass its root to bind. bind looks up each child by ID
 * in a fixed order and builds the binding only when both are present; otherwise it throws, naming
 * the first ID it could not find.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class ViewBadgeNotificationsMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView notificationsCount;

  @NonNull
  public final ImageView notificationsIcon;

  private ViewBadgeNotificationsMenuItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView notificationsCount, @NonNull ImageView notificationsIcon) {
    this.rootView = rootView;
    this.notificationsCount = notificationsCount;
    this.notificationsIcon = notificationsIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeNotificationsMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadgeNotificationsMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards gives the root layout
    // params from the parent while bind still runs on that root; the one-argument overload passes
    // null and false, so no params are produced.
    View root = inflater.inflate(R.layout.view_badge_notifications_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgeNotificationsMenuItemBinding bind(@NonNull View rootView) {
    // id holds the last ID looked up, so when the block is left early the message names the view
    // that was absent, e.g. notifications_icon if the count view exists but the icon does not.
    int id;
    missingId: {
      id = R.id.notifications_count;
      AppCompatTextView notificationsCount = rootView.findViewById(id);
      if (notificationsCount == null) {
        break missingId;
      }

      id = R.id.notifications_icon;
      ImageView notificationsIcon = rootView.findViewById(id);
      if (notificationsIcon == null) {
        break missingId;
      }

      return new ViewBadgeNotificationsMenuItemBinding((FrameLayout) rootView, notificationsCount,
          notificationsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
