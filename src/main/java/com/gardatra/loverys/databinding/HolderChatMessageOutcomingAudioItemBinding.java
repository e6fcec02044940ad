/*
 * Holds the views of the outgoing audio message row: a bubble, the audio player, the sender's
 * avatar and the username, all found by id under a ConstraintLayout root. Both inflate overloads
 * create the row and call bind. bind checks the four lookups in order and either returns a binding
 * with every field set or throws, naming the first absent view. An instance cannot exist with a
 * null field.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.gardatra.loverys.R;
import com.gardatra.loverys.view.custom.CustomAudio;
import com.stfalcon.chatkit.utils.ShapeImageView;

public final class HolderChatMessageOutcomingAudioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout bubble;

  @NonNull
  public final CustomAudio customAudio;

  @NonNull
  public final ShapeImageView messageUserAvatar;

  @NonNull
  public final TextView username;

  private HolderChatMessageOutcomingAudioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout bubble, @NonNull CustomAudio customAudio,
      @NonNull ShapeImageView messageUserAvatar, @NonNull TextView username) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.customAudio = customAudio;
    this.messageUserAvatar = messageUserAvatar;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageOutcomingAudioItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessageOutcomingAudioItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the root take that parent's layout params without
    // being attached. The flag is then honoured by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.holder_chat_message_outcoming_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessageOutcomingAudioItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so whichever of bubble, custom_audio, messageUserAvatar
    // or username comes back null first is the one named after the break.
    missingId: {
      id = R.id.bubble;
      FlexboxLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.custom_audio;
      CustomAudio customAudio = rootView.findViewById(id);
      if (customAudio == null) {
        break missingId;
      }

      id = R.id.messageUserAvatar;
      ShapeImageView messageUserAvatar = rootView.findViewById(id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the top view of the layout is not a
      // ConstraintLayout.
      return new HolderChatMessageOutcomingAudioItemBinding((ConstraintLayout) rootView, bubble,
          customAudio, messageUserAvatar, username);
    }
    // Reached only by a break; getResourceName gives the readable name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
