/*
 * ButterKnife.bind looks up this binding class for ChatMessageNarratorAudioHolder: the constructor
 * fills customAudio from the row view, and unbind clears it again.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;
import com.gardatra.loverys.view.custom.CustomAudio;

public class ChatMessageNarratorAudioHolder_ViewBinding implements Unbinder {
    private ChatMessageNarratorAudioHolder target;

    @UiThread
    public ChatMessageNarratorAudioHolder_ViewBinding(ChatMessageNarratorAudioHolder target, View source) {
        this.target = target;

        // Throws if the layout has no custom_audio view or that view is not a CustomAudio; the
        // quoted field name appears in the error.
        target.customAudio = Utils.findRequiredViewAsType(source, R.id.custom_audio, "field 'customAudio'", CustomAudio.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatMessageNarratorAudioHolder target = this.target;
        // A second unbind throws; target is cleared before the field so the binding no longer
        // holds the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customAudio = null;
    }
}
