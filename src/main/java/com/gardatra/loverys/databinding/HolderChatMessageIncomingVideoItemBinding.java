/*
 * Holds the views of the incoming video message row: the preview image, the play overlay, a
 * placeholder layout, the sender's avatar and the username, each found by id inside a
 * RelativeLayout root. The inflate overloads create the row and pass its root to bind. bind either
 * returns a filled instance or throws, naming the first view it could not find. The fields are
 * final, so a binding always refers to the one view tree it was built from.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;
import com.stfalcon.chatkit.utils.RoundedImageView;
import com.stfalcon.chatkit.utils.ShapeImageView;

public final class HolderChatMessageIncomingVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RoundedImageView imagePlay;

  @NonNull
  public final RelativeLayout layoutPlaceholder;

  @NonNull
  public final ShapeImageView messageUserAvatar;

  @NonNull
  public final TextView username;

  private HolderChatMessageIncomingVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView image, @NonNull RoundedImageView imagePlay,
      @NonNull RelativeLayout layoutPlaceholder, @NonNull ShapeImageView messageUserAvatar,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.image = image;
    this.imagePlay = imagePlay;
    this.layoutPlaceholder = layoutPlaceholder;
    this.messageUserAvatar = messageUserAvatar;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageIncomingVideoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessageIncomingVideoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // by hand afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.holder_chat_message_incoming_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessageIncomingVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in field order: image, image_play, layout_placeholder, messageUserAvatar,
    // username. The first one that returns null breaks out with its id left in id.
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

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

      // The root is cast rather than searched, so a layout whose top view is not a RelativeLayout
      // fails here with ClassCastException.
      return new HolderChatMessageIncomingVideoItemBinding((RelativeLayout) rootView, image,
          imagePlay, layoutPlaceholder, messageUserAvatar, username);
    }
    // Only a break gets here; the id is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
