/*
 * Binds a badge layout that is inflated straight into a caller-supplied parent rather than into a
 * root of its own, so the parent itself serves as the binding's root and only the count text view
 * is looked up.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class ViewBadgeProfilBottomBarItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView notificationsCount;

  private ViewBadgeProfilBottomBarItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView notificationsCount) {
    this.rootView = rootView;
    this.notificationsCount = notificationsCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeProfilBottomBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent"; the two-argument inflate call
    // attaches the layout's content to the parent, which is why bind is run on the parent and not
    // on a separate root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_badge_profil_bottom_bar_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBadgeProfilBottomBarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notifications_count;
      AppCompatTextView notificationsCount = rootView.findViewById(id);
      if (notificationsCount == null) {
        break missingId;
      }

      return new ViewBadgeProfilBottomBarItemBinding(rootView, notificationsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
