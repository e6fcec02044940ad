/*
 * Binds a dialog layout with a NestedScrollView root holding a buy button, a close icon, a
 * circular image, an inner ConstraintLayout and two text views. inflate creates the layout and
 * passes it to bind, which resolves all six children by id in a fixed order before casting the
 * root. The first id not found stops the lookups and is named in a NullPointerException. A layout
 * edit that drops or renames any of these ids therefore fails at bind time rather than on later
 * use.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class ViewDialogBookBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonBuy;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatImageView imageCircle;

  /**
   * Found by R.id.layout, so this is a child of the scroll root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView subInfo;

  @NonNull
  public final AppCompatTextView title;

  private ViewDialogBookBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonBuy, @NonNull ImageView close,
      @NonNull AppCompatImageView imageCircle, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView subInfo, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.close = close;
    this.imageCircle = imageCircle;
    this.layout = layout;
    this.subInfo = subInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Adding it to
    // the parent is done separately through addView.
    View root = inflater.inflate(R.layout.view_dialog_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogBookBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    // With several ids missing, the error names the earliest one checked. For example, if close
    // and title are both absent, the message reports close.
    missingId: {
      id = R.id.button_buy;
      AppCompatButton buttonBuy = rootView.findViewById(id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image_circle;
      AppCompatImageView imageCircle = rootView.findViewById(id);
      if (imageCircle == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.sub_info;
      AppCompatTextView subInfo = rootView.findViewById(id);
      if (subInfo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child resolves, so a root that is not a NestedScrollView
      // throws ClassCastException here instead of the missing-view error.
      return new ViewDialogBookBinding((NestedScrollView) rootView, buttonBuy, close, imageCircle,
          layout, subInfo, title);
    }
    // getResourceName turns the numeric id left from the failed lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
