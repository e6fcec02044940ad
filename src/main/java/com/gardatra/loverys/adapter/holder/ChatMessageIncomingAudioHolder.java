/*
 * Incoming audio message row: it switches CustomAudio to its white theme once on construction, and
 * each bind runs the base incoming bind and then gives the message to the audio view as its
 * source.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import butterknife.BindView;

import com.gardatra.loverys.R;
import com.gardatra.loverys.chat.ChatMessage;
import com.gardatra.loverys.view.custom.CustomAudio;

public class ChatMessageIncomingAudioHolder extends BaseIncomingMessageHolder {

    @BindView(R.id.custom_audio)
    protected CustomAudio customAudio;

    public ChatMessageIncomingAudioHolder(final View itemView, final Object payload) {
        super(itemView, payload);
        // Requires customAudio to be bound by the time the super constructor returns.
        customAudio.setWhiteTheme();
    }

    @Override
    public void onBind(final ChatMessage message) {
        super.onBind(message);
        // Runs after the base bind, so the shared header views are filled first.
        customAudio.setSource(message);
    }
}
