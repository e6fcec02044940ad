/*
 * Binds the username, avatar and message text of a ChatMessageIncomingTextHolder directly, without
 * the base incoming binding, and nulls the same three fields on unbind. The lookups can run in any
 * order because each one only reads the source view.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class ChatMessageIncomingTextHolder_ViewBinding implements Unbinder {
  private ChatMessageIncomingTextHolder target;

  public ChatMessageIncomingTextHolder_ViewBinding(ChatMessageIncomingTextHolder target, View source) {
    this.target = target;

    // Each call throws IllegalStateException naming its field if that id is missing or the view
    // has a different type.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.messageUserAvatar, "field 'userAvatar'", ImageView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.text, "field 'messageText'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatMessageIncomingTextHolder target = this.target;
    // Guards against a second unbind, since each binding may be released once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.userAvatar = null;
    target.messageText = null;
  }
}
