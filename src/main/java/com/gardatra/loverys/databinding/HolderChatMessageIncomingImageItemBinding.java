/*
 * Wraps a RelativeLayout row holding an image, a shaped avatar view and a username text. The
 * inflate overloads create the row and pass it to bind. bind checks the three children in a fixed
 * order and either returns a binding holding all of them or throws, naming the first one absent.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;
import com.stfalcon.chatkit.utils.ShapeImageView;

public final class HolderChatMessageIncomingImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ShapeImageView messageUserAvatar;

  @NonNull
  public final TextView username;

  private HolderChatMessageIncomingImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView image, @NonNull ShapeImageView messageUserAvatar,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.image = image;
    this.messageUserAvatar = messageUserAvatar;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageIncomingImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessageIncomingImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the row itself rather than the parent. The parent only
    // contributes layout parameters until it is added below.
    View root = inflater.inflate(R.layout.holder_chat_message_incoming_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessageIncomingImageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID looked up, so when a lookup breaks out, the message below names
    // exactly that view. If image exists but messageUserAvatar does not, the text ends with
    // id/messageUserAvatar.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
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

      // Reached only when all three lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new HolderChatMessageIncomingImageItemBinding((RelativeLayout) rootView, image,
          messageUserAvatar, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
