/*
 * Gives typed access to the border, the bottom section, the name and price texts and the
 * most-popular label of the holder_in_app_item layout. inflate creates the tree detached and adds
 * it to parent only when asked. bind then resolves five children by id and passes them to the
 * private constructor, together with the root cast to ConstraintLayout. A binding never changes
 * after construction, so binding a different tree takes a new call to bind.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class HolderInAppItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout borderLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView inAppName;

  @NonNull
  public final ConstraintLayout mostPopularLabelLayout;

  @NonNull
  public final AppCompatTextView price;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view for null.
   */
  private HolderInAppItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout borderLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatTextView inAppName, @NonNull ConstraintLayout mostPopularLabelLayout,
      @NonNull AppCompatTextView price) {
    this.rootView = rootView;
    this.borderLayout = borderLayout;
    this.bottomLayout = bottomLayout;
    this.inAppName = inAppName;
    this.mostPopularLabelLayout = mostPopularLabelLayout;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderInAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderInAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true with a null parent fails at addView, so callers that attach must
    // pass a container.
    View root = inflater.inflate(R.layout.holder_in_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderInAppItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The labeled block lets every failed lookup share the one throw below; only the path where
    // all five views exist returns.
    missingId: {
      id = R.id.border_layout;
      RelativeLayout borderLayout = rootView.findViewById(id);
      if (borderLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.in_app_name;
      AppCompatTextView inAppName = rootView.findViewById(id);
      if (inAppName == null) {
        break missingId;
      }

      id = R.id.most_popular_label_layout;
      ConstraintLayout mostPopularLabelLayout = rootView.findViewById(id);
      if (mostPopularLabelLayout == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // The layout root itself must be a ConstraintLayout, or this cast throws ClassCastException
      // before any binding exists.
      return new HolderInAppItemBinding((ConstraintLayout) rootView, borderLayout, bottomLayout,
          inAppName, mostPopularLabelLayout, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
