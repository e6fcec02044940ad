/*
 * Holder for outgoing audio messages: onBind runs the base outgoing bind, then passes the message
 * to customAudio.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import butterknife.BindView;

import com.gardatra.loverys.R;
import com.gardatra.loverys.chat.ChatMessage;
import com.gardatra.loverys.view.custom.CustomAudio;

/**
 * View holder for outgoing audio messages, played through a {@link CustomAudio} view.
 */
public class ChatMessageOutcomingAudioHolder extends BaseOutcomingMessageHolder {

    @BindView(R.id.custom_audio)
    protected CustomAudio customAudio;

    /**
     * The constructor does not bind views itself; ChatMessageOutcomingAudioHolder_ViewBinding
     * assigns customAudio, and onBind needs it set.
     */
    public ChatMessageOutcomingAudioHolder(final View itemView, final Object payload) {
        super(itemView, payload);
    }

    @Override
    public void onBind(final ChatMessage message) {
        super.onBind(message);
        customAudio.setSource(message);
    }

    private CustomAudio getCustomAudio() {
        return customAudio;
    }
}
