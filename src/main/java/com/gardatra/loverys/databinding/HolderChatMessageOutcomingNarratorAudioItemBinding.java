/*
 * Wraps the holder_chat_message_outcoming_narrator_audio_item layout in a typed holder so callers
 * reach its CustomAudio view through a field instead of repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind finds custom_audio, checks it is present and
 * stores it with the root. Callers that already hold an inflated view can call bind directly.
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

public final class HolderChatMessageOutcomingNarratorAudioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAudio customAudio;

  private HolderChatMessageOutcomingNarratorAudioItemBinding(@NonNull ConstraintLayout rootView,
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
  public static HolderChatMessageOutcomingNarratorAudioItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessageOutcomingNarratorAudioItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // returned root is the inflated view itself.
    View root = inflater.inflate(R.layout.holder_chat_message_outcoming_narrator_audio_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessageOutcomingNarratorAudioItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.custom_audio;
      CustomAudio customAudio = rootView.findViewById(id);
      if (customAudio == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HolderChatMessageOutcomingNarratorAudioItemBinding((ConstraintLayout) rootView,
          customAudio);
    }
    // Converts the numeric id into its resource name, in package:type/entry form ending in
    // id/custom_audio, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
