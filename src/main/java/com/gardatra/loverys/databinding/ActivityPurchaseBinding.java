/*
 * Connects the purchase screen's layout to typed references, so callers read fields instead of
 * searching the view tree again. Either inflate method inflates the layout and passes the result
 * to bind, or a caller runs bind on a view tree it already has. bind looks up fourteen ids in a
 * fixed order and builds the object only when every one is found; otherwise it throws on the first
 * missing id. After construction the instance only holds final references and does no further
 * work.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.gardatra.loverys.R;
import com.gardatra.loverys.view.custom.CustomHeader;
import com.gardatra.loverys.view.custom.CustomToolbar;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityPurchaseBinding implements ViewBinding {
  /**
   * The top view of the tree, reachable only through getRoot; bind casts whatever view it receives
   * to ConstraintLayout, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AVLoadingIndicatorView contentProgress;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final ConstraintLayout offline;

  @NonNull
  public final AppCompatTextView offlineMsg;

  @NonNull
  public final AppCompatTextView premiumTextSecond;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomHeader settingsHeader;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance and every field has passed its null check
   * before it is stored.
   */
  private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout content, @NonNull AVLoadingIndicatorView contentProgress,
      @NonNull AppCompatButton continueButton, @NonNull AppCompatTextView info,
      @NonNull ConstraintLayout offline, @NonNull AppCompatTextView offlineMsg,
      @NonNull AppCompatTextView premiumTextSecond, @NonNull FrameLayout progress,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull CustomHeader settingsHeader, @NonNull AppCompatTextView title,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.contentProgress = contentProgress;
    this.continueButton = continueButton;
    this.info = info;
    this.offline = offline;
    this.offlineMsg = offlineMsg;
    this.premiumTextSecond = premiumTextSecond;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.settingsHeader = settingsHeader;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params from and the
    // root's layout_ attributes from the XML are not turned into params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a non-null parent only lets the inflater build matching
    // layout params, and the explicit addView below does the attaching, so bind always receives
    // the layout's own root view.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; the parent is marked
      // nullable only for the false case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the id of the
    // last lookup that was tried.
    int id;
    // Every failed lookup breaks out of this block and lands on the throw below; the block itself
    // ends in a return, so success never reaches that code.
    missingId: {
      id = R.id.appbar;
      // findViewById searches rootView and all its descendants; if a view with this id exists but
      // has another class, the cast throws ClassCastException instead of the missing-view error.
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_progress;
      AVLoadingIndicatorView contentProgress = (AVLoadingIndicatorView) rootView.findViewById(id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.continue_button;
      AppCompatButton continueButton = (AppCompatButton) rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = (AppCompatTextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.offline;
      ConstraintLayout offline = (ConstraintLayout) rootView.findViewById(id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.offline_msg;
      AppCompatTextView offlineMsg = (AppCompatTextView) rootView.findViewById(id);
      if (offlineMsg == null) {
        break missingId;
      }

      id = R.id.premiumTextSecond;
      AppCompatTextView premiumTextSecond = (AppCompatTextView) rootView.findViewById(id);
      if (premiumTextSecond == null) {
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

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settings_header;
      CustomHeader settingsHeader = (CustomHeader) rootView.findViewById(id);
      if (settingsHeader == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the arguments must stay in the
      // constructor's parameter order, because several share a type (four AppCompatTextView, two
      // ConstraintLayout) and a swap would still compile.
      return new ActivityPurchaseBinding((ConstraintLayout) rootView, appbar, content,
          contentProgress, continueButton, info, offline, offlineMsg, premiumTextSecond, progress,
          recyclerView, scrollView, settingsHeader, title, toolbar);
    }
    // getResourceName turns the int id into text of the form package:id/entry, for example ending
    // in id/toolbar when the toolbar is absent; only the first missing id in lookup order is
    // reported, even if more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
