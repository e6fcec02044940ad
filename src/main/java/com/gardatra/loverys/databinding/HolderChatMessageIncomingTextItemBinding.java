/*
 * Holds the views of the incoming text message row. The layout is either inflated or handed in as
 * an inflated root, and the bubble, avatar, emoji text and username are found by id and kept in
 * final fields. Both inflate overloads end in bind, so lookup and failure handling happen in one
 * place. The root must be a RelativeLayout, and all four children must be found before an instance
 * exists.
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

import com.google.android.flexbox.FlexboxLayout;
import com.gardatra.loverys.R;
import com.stfalcon.chatkit.utils.ShapeImageView;
import com.vanniktech.emoji.EmojiTextView;

public final class HolderChatMessageIncomingTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout bubble;

  @NonNull
  public final ShapeImageView messageUserAvatar;

  @NonNull
  public final EmojiTextView text;

  @NonNull
  public final TextView username;

  private HolderChatMessageIncomingTextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout bubble, @NonNull ShapeImageView messageUserAvatar,
      @NonNull EmojiTextView text, @NonNull TextView username) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.messageUserAvatar = messageUserAvatar;
    this.text = text;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageIncomingTextItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessageIncomingTextItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from that parent
    // without adding it. The add happens below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_chat_message_incoming_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessageIncomingTextItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a lookup returns null the break leaves the block with
    // that view's id still in it. Lookups run in order, and only the first missing view is
    // reported.
    missingId: {
      id = R.id.bubble;
      FlexboxLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.messageUserAvatar;
      ShapeImageView messageUserAvatar = rootView.findViewById(id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.text;
      EmojiTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      return new HolderChatMessageIncomingTextItemBinding((RelativeLayout) rootView, bubble,
          messageUserAvatar, text, username);
    }
    // Reached only by a break; the numeric id is turned into its resource name so the exception
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
