/*
 * Binds customAudio for the audio holder on top of the bindings made by
 * BaseIncomingMessageHolder_ViewBinding. unbind clears this class's field first and then calls the
 * parent's unbind.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import butterknife.internal.Utils;

import com.gardatra.loverys.R;
import com.gardatra.loverys.view.custom.CustomAudio;

public class ChatMessageIncomingAudioHolder_ViewBinding extends BaseIncomingMessageHolder_ViewBinding {
    private ChatMessageIncomingAudioHolder target;

    public ChatMessageIncomingAudioHolder_ViewBinding(ChatMessageIncomingAudioHolder target, View source) {
        super(target, source);

        this.target = target;

        // Throws if custom_audio is missing from the layout or is not a CustomAudio.
        target.customAudio = Utils.findRequiredViewAsType(source, R.id.custom_audio, "field 'customAudio'", CustomAudio.class);
    }

    @Override
    public void unbind() {
        ChatMessageIncomingAudioHolder target = this.target;
        // Clearing the field first makes a repeated unbind throw before any view reference is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customAudio = null;

        // The parent releases its own bindings after this class's field is cleared.
        super.unbind();
    }
}
