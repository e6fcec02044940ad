/*
 * Gives typed access to the views of the holder_story_data_highlighted_item layout, including two
 * ConstraintLayout containers nested under the ConstraintLayout root. Both inflate overloads hand
 * the inflated root to bind. bind checks each required ID in turn and either returns a binding
 * with every field set or throws. getRoot returns the same root bind received.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class HolderStoryDataHighlightedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout metadata;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topShadow;

  private HolderStoryDataHighlightedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout metadata, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout topShadow) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.metadata = metadata;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderStoryDataHighlightedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes stay unapplied until a caller sets layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderStoryDataHighlightedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_story_data_highlighted_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderStoryDataHighlightedItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Five lookups run in field order. The first that returns null ends the block, so later IDs
    // are not checked in that call.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.metadata;
      // The view with this ID must be a ConstraintLayout. findViewById's result is cast on
      // assignment, so a view of another type throws ClassCastException rather than being reported
      // as missing.
      ConstraintLayout metadata = rootView.findViewById(id);
      if (metadata == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      ConstraintLayout topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so the constructor never receives null. The
      // root itself must also be a ConstraintLayout for this cast.
      return new HolderStoryDataHighlightedItemBinding((ConstraintLayout) rootView, description,
          image, metadata, title, topShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
