/*
 * Connects the settings screen's layout to typed references. It works like the other screen
 * bindings: inflate creates the tree, and bind looks up each id in a fixed order and throws on the
 * first one that is missing. Two things differ. The public root field and getRoot hold the same
 * object, namely the view passed to bind. The field named rootView is not that view; it is a
 * FrameLayout child found by the id root_view.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gardatra.loverys.R;
import com.gardatra.loverys.view.custom.CustomToolbar;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; the public root field points to this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final AVLoadingIndicatorView contentProgress;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout root;

  /**
   * A child FrameLayout found by R.id.root_view, not the top of the tree that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout container, @NonNull AVLoadingIndicatorView contentProgress,
      @NonNull FrameLayout progress, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout root, @NonNull FrameLayout rootView,
      @NonNull CustomToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.contentProgress = contentProgress;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.root = root;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; bind then receives the layout's root whether or not the
    // view is later added to parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and reaches the throw, which reads the last id stored in id.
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

      id = R.id.progress;
      FrameLayout progress = (FrameLayout) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here: root is the received view itself, so id keeps the previous value and a
      // wrong root type fails with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.root_view;
      // The trailing underscore keeps this local from clashing with the parameter rootView, which
      // is the tree being searched.
      FrameLayout rootView_ = (FrameLayout) rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The first argument and root are casts of the same view, so both fields end up identical.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, appbar,
          collapsingToolbarLayout, container, contentProgress, progress, recyclerView, root,
          rootView_, toolbar);
    }
    // Reports only the first id in lookup order that was not found, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
