/*
 * Binds the voucher code screen. Its layout is inflated and ten views are found under a
 * ConstraintLayout root: app bar parts, a scroll view, a code input, an apply button, a loading
 * indicator and a header. bind looks up each one by ID in a fixed order inside a labeled block. A
 * null lookup exits the block and throws a NullPointerException naming the missing ID. The root is
 * stored twice, as the private root returned by getRoot and as the public rootContainer field, so
 * both refer to one object.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gardatra.loverys.R;
import com.gardatra.loverys.view.custom.CustomHeader;
import com.gardatra.loverys.view.custom.CustomToolbar;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityVoucherCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as rootContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final AVLoadingIndicatorView contentProgress;

  @NonNull
  public final AppCompatEditText promoCodeEditText;

  /**
   * Not looked up by ID: bind casts the root itself, so changes made through this field show on
   * getRoot() too.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final CustomHeader voucherHeader;

  private ActivityVoucherCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatButton applyButton,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout container, @NonNull AVLoadingIndicatorView contentProgress,
      @NonNull AppCompatEditText promoCodeEditText, @NonNull ConstraintLayout rootContainer,
      @NonNull NestedScrollView scrollView, @NonNull CustomToolbar toolbar,
      @NonNull CustomHeader voucherHeader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.applyButton = applyButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.contentProgress = contentProgress;
    this.promoCodeEditText = promoCodeEditText;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.voucherHeader = voucherHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, reaches bind; a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_voucher_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherCodeBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, which the throw after the block reports.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.apply_button;
      AppCompatButton applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_progress;
      // Required like every other view here: a layout without a view with this ID makes bind
      // throw, even though the class is a third-party indicator.
      AVLoadingIndicatorView contentProgress = rootView.findViewById(id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.promo_code_edit_text;
      AppCompatEditText promoCodeEditText = rootView.findViewById(id);
      if (promoCodeEditText == null) {
        break missingId;
      }

      // rootView is non-null by contract, so this cast needs no null check; a non-ConstraintLayout
      // root throws ClassCastException once the six lookups above have succeeded, before the last
      // three run.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voucher_header;
      CustomHeader voucherHeader = rootView.findViewById(id);
      if (voucherHeader == null) {
        break missingId;
      }

      // rootView and rootContainer both go to the constructor as the same root instance.
      return new ActivityVoucherCodeBinding((ConstraintLayout) rootView, appbar, applyButton,
          collapsingToolbarLayout, container, contentProgress, promoCodeEditText, rootContainer,
          scrollView, toolbar, voucherHeader);
    }
    // Turns the failing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
