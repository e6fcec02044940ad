/*
 * Wraps the holder_category_recycler layout: a ConstraintLayout root with a title, a "more" text
 * view, a heart image, a relative layout and a nested recycler view. inflate builds the tree,
 * attaches it to the parent only on request and passes it to bind. bind resolves the five children
 * by id in a fixed order. It either returns all of them with the root or throws naming the first
 * id it could not find.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class HolderCategoryRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageHeart;

  @NonNull
  public final AppCompatTextView more;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatTextView title;

  private HolderCategoryRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageHeart, @NonNull AppCompatTextView more,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.imageHeart = imageHeart;
    this.more = more;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCategoryRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCategoryRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflating and attaching separate. With
    // attachToParent false, the parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.holder_category_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCategoryRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Every check breaks out to the same code after the block, and id always holds the id last
    // tried. That code can therefore name the missing view without a separate branch per field:
    // for example, a row with image_heart and more but no recycler_view reports recycler_view.
    missingId: {
      id = R.id.image_heart;
      AppCompatImageView imageHeart = rootView.findViewById(id);
      if (imageHeart == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatTextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout.
      return new HolderCategoryRecyclerBinding((ConstraintLayout) rootView, imageHeart, more,
          recyclerView, relativeLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
