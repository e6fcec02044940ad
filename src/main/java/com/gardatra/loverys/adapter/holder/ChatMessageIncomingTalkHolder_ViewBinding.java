/*
 * Adds a message text view to the avatar and username bound by the base incoming binding. This
 * constructor looks up three views by id in the same item view. Unbind nulls those fields, then
 * calls the base unbind for its own.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class ChatMessageIncomingTalkHolder_ViewBinding extends BaseIncomingMessageHolder_ViewBinding {
  private ChatMessageIncomingTalkHolder target;

  public ChatMessageIncomingTalkHolder_ViewBinding(ChatMessageIncomingTalkHolder target, View source) {
    // The base constructor runs first, so its avatar and username lookups must succeed before
    // these lookups run.
    super(target, source);

    this.target = target;

    // Requires a TextView with id text. A missing or wrongly typed view throws with 'messageText'
    // in the message.
    target.messageText = Utils.findRequiredViewAsType(source, R.id.text, "field 'messageText'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.messageUserAvatar, "field 'userAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatMessageIncomingTalkHolder target = this.target;
    // A second unbind throws here before the base unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.username = null;
    target.userAvatar = null;

    super.unbind();
  }
}
