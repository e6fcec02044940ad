/*
 * Extends the base outgoing holder's binding: the parent constructor binds its fields first, then
 * customAudio is looked up. On unbind, customAudio is cleared before the parent clears its own
 * fields.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.gardatra.loverys.R;
import com.gardatra.loverys.view.custom.CustomAudio;

public class ChatMessageOutcomingAudioHolder_ViewBinding extends BaseOutcomingMessageHolder_ViewBinding {
  private ChatMessageOutcomingAudioHolder target;

  @UiThread
  public ChatMessageOutcomingAudioHolder_ViewBinding(ChatMessageOutcomingAudioHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.customAudio = Utils.findRequiredViewAsType(source, R.id.custom_audio, "field 'customAudio'", CustomAudio.class);
  }

  @Override
  public void unbind() {
    ChatMessageOutcomingAudioHolder target = this.target;
    // A second call throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customAudio = null;

    super.unbind();
  }
}
