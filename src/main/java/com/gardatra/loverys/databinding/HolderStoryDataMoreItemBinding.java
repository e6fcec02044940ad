/*
 * Gives typed access to the views of the holder_story_data_more_item layout, whose root is a
 * CardView. The inflate overloads only create the tree and optionally attach it. bind does the ID
 * lookups and is the single place a binding is built, so each field refers to a view found under
 * the given root. A missing required view stops binding with a NullPointerException that names it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class HolderStoryDataMoreItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout border;

  @NonNull
  public final ImageView foreground;

  @NonNull
  public final ImageView free;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView newEpisodes;

  @NonNull
  public final TextView title;

  private HolderStoryDataMoreItemBinding(@NonNull CardView rootView, @NonNull FrameLayout border,
      @NonNull ImageView foreground, @NonNull ImageView free, @NonNull ImageView image,
      @NonNull AppCompatTextView newEpisodes, @NonNull TextView title) {
    this.rootView = rootView;
    this.border = border;
    this.foreground = foreground;
    this.free = free;
    this.image = image;
    this.newEpisodes = newEpisodes;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderStoryDataMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderStoryDataMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_story_data_more_item, parent, false);
    // Attaching is done here rather than by inflate so that inflate still returns the root.
    // Passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderStoryDataMoreItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Six lookups run from border to title, and only the first one to return null is reported.
    missingId: {
      id = R.id.border;
      FrameLayout border = rootView.findViewById(id);
      if (border == null) {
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

      id = R.id.new_episodes;
      AppCompatTextView newEpisodes = rootView.findViewById(id);
      if (newEpisodes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a CardView. Any other root type throws ClassCastException here,
      // even when all six children were found.
      return new HolderStoryDataMoreItemBinding((CardView) rootView, border, foreground, free, image,
          newEpisodes, title);
    }
    // For example, a layout lacking new_episodes reports a name ending in :id/new_episodes, since
    // id was last set just before that failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
