/*
 * Gives typed access to the views of the holder_story_data_cover layout, whose root is a CardView.
 * Inflation goes through bind, which finds each required child by ID below the root and builds the
 * binding only when all are present. Otherwise it throws, naming the first absent ID.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class HolderStoryDataCoverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView free;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView newEpisodes;

  private HolderStoryDataCoverBinding(@NonNull CardView rootView, @NonNull ImageView free,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView newEpisodes) {
    this.rootView = rootView;
    this.free = free;
    this.image = image;
    this.newEpisodes = newEpisodes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderStoryDataCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderStoryDataCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the CardView itself. With true it would return
    // the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.holder_story_data_cover, parent, false);
    if (attachToParent) {
      // Attaching happens only here, after inflation, and a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderStoryDataCoverBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.free;
      // findViewById searches rootView and all its descendants, so the view is found however
      // deeply the layout nests it.
      ImageView free = rootView.findViewById(id);
      if (free == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.new_episodes;
      AppCompatTextView newEpisodes = rootView.findViewById(id);
      if (newEpisodes == null) {
        break missingId;
      }

      return new HolderStoryDataCoverBinding((CardView) rootView, free, image, newEpisodes);
    }
    // getResourceName gives package:type/entry form, so a missing new_episodes view yields a name
    // ending in :id/new_episodes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
