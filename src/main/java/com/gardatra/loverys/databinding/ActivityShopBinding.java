/*
 * Connects the shop screen's layout to typed references. inflate builds the tree and hands it to
 * bind, which looks up ten ids in a fixed order and builds the object only when all are present,
 * throwing a NullPointerException that names the first missing id. The root is not looked up by
 * id: the received view is cast and stored twice, once as the private value returned by getRoot
 * and once as the public root field. The object holds only these final references.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gardatra.loverys.R;
import com.gardatra.loverys.view.custom.CustomHeader;
import com.gardatra.loverys.view.custom.CustomToolbar;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityShopBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final AVLoadingIndicatorView contentProgress;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView livelystory;

  @NonNull
  public final FrameLayout progress;

  /**
   * The received view itself, found by no id, so no layout change can make this field fail a null
   * check.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final ImageView weltbild;

  private ActivityShopBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout container, @NonNull AVLoadingIndicatorView contentProgress,
      @NonNull CustomHeader header, @NonNull TextView info, @NonNull ImageView livelystory,
      @NonNull FrameLayout progress, @NonNull ConstraintLayout root,
      @NonNull CustomToolbar toolbar, @NonNull ImageView weltbild) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.contentProgress = contentProgress;
    this.header = header;
    this.info = info;
    this.livelystory = livelystory;
    this.progress = progress;
    this.root = root;
    this.toolbar = toolbar;
    this.weltbild = weltbild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so bind always gets the layout's own root
    // view.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw, and the id stored just before it names the
    // missing view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = (CoordinatorLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_progress;
      AVLoadingIndicatorView contentProgress = (AVLoadingIndicatorView) rootView.findViewById(id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.header;
      CustomHeader header = (CustomHeader) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info;
      // Plain TextView here, while other screens use AppCompatTextView for the same name; the cast
      // follows this layout's declared class.
      TextView info = (TextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.livelystory;
      ImageView livelystory = (ImageView) rootView.findViewById(id);
      if (livelystory == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = (FrameLayout) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Sits between the progress and toolbar lookups but searches nothing, so id still holds
      // R.id.progress; a ClassCastException here comes from the root type, not from a missing
      // view.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weltbild;
      ImageView weltbild = (ImageView) rootView.findViewById(id);
      if (weltbild == null) {
        break missingId;
      }

      // Both the first argument and root are casts of rootView, so getRoot() == root holds for
      // every instance.
      return new ActivityShopBinding((ConstraintLayout) rootView, appbar, collapsingToolbarLayout,
          container, contentProgress, header, info, livelystory, progress, root, toolbar, weltbild);
    }
    // The message gives the entry name of the first missing id in lookup order, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
