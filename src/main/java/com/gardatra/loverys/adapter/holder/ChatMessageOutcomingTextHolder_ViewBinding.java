/*
 * Binds the username, a bubble view, the avatar and the message text of a
 * ChatMessageOutcomingTextHolder directly, without the base outcoming binding, and nulls all four
 * on unbind. Every lookup searches the same source view, which must hold all four ids.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class ChatMessageOutcomingTextHolder_ViewBinding implements Unbinder {
  private ChatMessageOutcomingTextHolder target;

  public ChatMessageOutcomingTextHolder_ViewBinding(ChatMessageOutcomingTextHolder target, View source) {
    this.target = target;

    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    // The bubble needs no type check, so a plain findRequiredView is enough. It still throws when
    // the id is absent from the item view.
    target.bubble = Utils.findRequiredView(source, R.id.bubble, "field 'bubble'");
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.messageUserAvatar, "field 'userAvatar'", ImageView.class);
    // Throws IllegalStateException naming 'messageText' if the text view is missing or not a
    // TextView.
    target.messageText = Utils.findRequiredViewAsType(source, R.id.text, "field 'messageText'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatMessageOutcomingTextHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.bubble = null;
    target.userAvatar = null;
    target.messageText = null;
  }
}
