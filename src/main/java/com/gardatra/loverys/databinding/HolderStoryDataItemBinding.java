/*
 * Gives typed access to the views of the holder_story_data_item layout: a CardView root holding
 * image views, text views, a ribbon group and a LikeButtonView. Both inflate overloads pass the
 * inflated root to bind. bind checks ten required IDs in a fixed order and builds the binding only
 * if each is present; otherwise it throws with the name of the first absent ID. The fields are
 * final and set once, so a binding stays tied to the tree it was built from. Binding the same root
 * again yields a new object over the same views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;
import com.gardatra.loverys.view.custom.like.LikeButtonView;

public final class HolderStoryDataItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout border;

  @NonNull
  public final ImageView coins;

  @NonNull
  public final LikeButtonView favourite;

  @NonNull
  public final ImageView foreground;

  @NonNull
  public final ImageView free;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout ribbonLayout;

  @NonNull
  public final TextView ribbonText;

  @NonNull
  public final View ribbonView;

  @NonNull
  public final TextView title;

  private HolderStoryDataItemBinding(@NonNull CardView rootView, @NonNull FrameLayout border,
      @NonNull ImageView coins, @NonNull LikeButtonView favourite, @NonNull ImageView foreground,
      @NonNull ImageView free, @NonNull ImageView image,
      @NonNull ConstraintLayout ribbonLayout, @NonNull TextView ribbonText,
      @NonNull View ribbonView, @NonNull TextView title) {
    this.rootView = rootView;
    this.border = border;
    this.coins = coins;
    this.favourite = favourite;
    this.foreground = foreground;
    this.free = free;
    this.image = image;
    this.ribbonLayout = ribbonLayout;
    this.ribbonText = ribbonText;
    this.ribbonView = ribbonView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderStoryDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderStoryDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because inflate would otherwise return the
    // parent rather than the CardView that bind expects.
    View root = inflater.inflate(R.layout.holder_story_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderStoryDataItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.border;
      FrameLayout border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.coins;
      ImageView coins = rootView.findViewById(id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.favourite;
      // The result of findViewById is cast on assignment. A view with this ID that is not a
      // LikeButtonView throws ClassCastException instead of reaching the missing-ID branch.
      LikeButtonView favourite = rootView.findViewById(id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.foreground;
      ImageView foreground = rootView.findViewById(id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.free;
      ImageView free = rootView.findViewById(id);
      if (free == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ribbon_layout;
      ConstraintLayout ribbonLayout = rootView.findViewById(id);
      if (ribbonLayout == null) {
        break missingId;
      }

      id = R.id.ribbon_text;
      TextView ribbonText = rootView.findViewById(id);
      if (ribbonText == null) {
        break missingId;
      }

      id = R.id.ribbon_view;
      // Declared as a plain View, so any view type carrying ribbon_view satisfies this check.
      View ribbonView = rootView.findViewById(id);
      if (ribbonView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All ten lookups have succeeded by this point, so no field is null.
      return new HolderStoryDataItemBinding((CardView) rootView, border, coins, favourite,
          foreground, free, image, ribbonLayout, ribbonText, ribbonView, title);
    }
    // getResourceName gives package:type/entry form, so a name ending in :id/ribbon_text means
    // that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
