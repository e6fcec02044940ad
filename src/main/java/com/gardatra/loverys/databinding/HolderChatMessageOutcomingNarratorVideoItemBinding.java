/*
 * Wraps the holder_chat_message_outcoming_narrator_video_item layout in a typed holder exposing
 * two RoundedImageView fields and a RelativeLayout placeholder. Both inflate overloads create the
 * view tree and pass it to bind. bind looks up image, image_play and layout_placeholder in that
 * order and stops at the first one that is absent. It builds the holder only when all three are
 * found.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;
import com.stfalcon.chatkit.utils.RoundedImageView;

public final class HolderChatMessageOutcomingNarratorVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RoundedImageView imagePlay;

  @NonNull
  public final RelativeLayout layoutPlaceholder;

  private HolderChatMessageOutcomingNarratorVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView image, @NonNull RoundedImageView imagePlay,
      @NonNull RelativeLayout layoutPlaceholder) {
    this.rootView = rootView;
    this.image = image;
    this.imagePlay = imagePlay;
    this.layoutPlaceholder = layoutPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageOutcomingNarratorVideoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessageOutcomingNarratorVideoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // returned root is the inflated view.
    View root = inflater.inflate(R.layout.holder_chat_message_outcoming_narrator_video_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessageOutcomingNarratorVideoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Each lookup reassigns id before the search, so after a break id still names the view that
      // failed. For example, if image_play and layout_placeholder are both missing, only
      // image_play is reported.
      id = R.id.image_play;
      RoundedImageView imagePlay = rootView.findViewById(id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.layout_placeholder;
      RelativeLayout layoutPlaceholder = rootView.findViewById(id);
      if (layoutPlaceholder == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new HolderChatMessageOutcomingNarratorVideoItemBinding((RelativeLayout) rootView,
          image, imagePlay, layoutPlaceholder);
    }
    // Converts the numeric id of the first missing view into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
