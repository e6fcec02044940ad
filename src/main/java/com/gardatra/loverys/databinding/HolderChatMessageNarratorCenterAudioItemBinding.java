/*
 * Holds the single audio player view of the centered narrator audio row, inside a ConstraintLayout
 * root. inflate builds the row and hands its root to bind, which looks up the player by id and
 * throws if it is absent.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;
import com.gardatra.loverys.view.custom.CustomAudio;

public final class HolderChatMessageNarratorCenterAudioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAudio customAudio;

  private HolderChatMessageNarratorCenterAudioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAudio customAudio) {
    this.rootView = rootView;
    this.customAudio = customAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageNarratorCenterAudioItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessageNarratorCenterAudioItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater only borrows the parent's layout params. A true flag
    // adds the root below and requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_chat_message_narrator_center_audio_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessageNarratorCenterAudioItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break always carries the custom_audio id to the error message after
    // the block.
    missingId: {
      id = R.id.custom_audio;
      CustomAudio customAudio = rootView.findViewById(id);
      if (customAudio == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the missing-view exception.
      return new HolderChatMessageNarratorCenterAudioItemBinding((ConstraintLayout) rootView,
          customAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
