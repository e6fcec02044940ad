/*
 * Binds eleven child views of the holder_purchase_item layout to final fields so callers set them
 * without lookups: two guidelines, the label and border layouts, and several price and
 * subscription texts. inflate builds the tree from the layout and delegates to bind. bind resolves
 * every child in field declaration order and only then passes them, with the root cast to
 * ConstraintLayout, to the private constructor. A single absent view makes bind throw, so a
 * binding is never partly filled.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class HolderPurchaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout borderLayout;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView discount;

  /**
   * Guidelines are ConstraintLayout helpers that do not draw; they are bound like any other child
   * and must also be present.
   */
  @NonNull
  public final Guideline guidelineLower;

  @NonNull
  public final Guideline guidelineUpper;

  @NonNull
  public final ConstraintLayout mostPopularLabelLayout;

  @NonNull
  public final AppCompatTextView premium;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView pricePerMonth;

  @NonNull
  public final AppCompatTextView subscriptionTime;

  /**
   * The parameter order must match the argument order in bind exactly: several parameters share a
   * type, so a swap would still compile but put views in the wrong fields.
   */
  private HolderPurchaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout borderLayout, @NonNull ConstraintLayout centerLayout,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView discount,
      @NonNull Guideline guidelineLower, @NonNull Guideline guidelineUpper,
      @NonNull ConstraintLayout mostPopularLabelLayout, @NonNull AppCompatTextView premium,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView pricePerMonth,
      @NonNull AppCompatTextView subscriptionTime) {
    this.rootView = rootView;
    this.borderLayout = borderLayout;
    this.centerLayout = centerLayout;
    this.description = description;
    this.discount = discount;
    this.guidelineLower = guidelineLower;
    this.guidelineUpper = guidelineUpper;
    this.mostPopularLabelLayout = mostPopularLabelLayout;
    this.premium = premium;
    this.price = price;
    this.pricePerMonth = pricePerMonth;
    this.subscriptionTime = subscriptionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // In this detached variant, the caller adds getRoot() to a container when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root is returned rather than parent, and bind needs
    // that root. parent only supplies layout params here, and an attachToParent of true requires
    // it to be non-null.
    View root = inflater.inflate(R.layout.holder_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPurchaseItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The eleven lookups run in field order; for example, if only price_per_month and
    // subscription_time were absent, nine succeed and id stays at R.id.price_per_month at the
    // break.
    missingId: {
      id = R.id.border_layout;
      RelativeLayout borderLayout = rootView.findViewById(id);
      if (borderLayout == null) {
        break missingId;
      }

      id = R.id.center_layout;
      ConstraintLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount;
      AppCompatTextView discount = rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.guideline_lower;
      Guideline guidelineLower = rootView.findViewById(id);
      if (guidelineLower == null) {
        break missingId;
      }

      id = R.id.guideline_upper;
      Guideline guidelineUpper = rootView.findViewById(id);
      if (guidelineUpper == null) {
        break missingId;
      }

      id = R.id.most_popular_label_layout;
      ConstraintLayout mostPopularLabelLayout = rootView.findViewById(id);
      if (mostPopularLabelLayout == null) {
        break missingId;
      }

      id = R.id.premium;
      AppCompatTextView premium = rootView.findViewById(id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_per_month;
      AppCompatTextView pricePerMonth = rootView.findViewById(id);
      if (pricePerMonth == null) {
        break missingId;
      }

      id = R.id.subscription_time;
      AppCompatTextView subscriptionTime = rootView.findViewById(id);
      if (subscriptionTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new HolderPurchaseItemBinding((ConstraintLayout) rootView, borderLayout, centerLayout,
          description, discount, guidelineLower, guidelineUpper, mostPopularLabelLayout, premium,
          price, pricePerMonth, subscriptionTime);
    }
    // getResourceName resolves id to the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
