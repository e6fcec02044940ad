/*
 * Shows a narrator audio message: the constructor binds customAudio through ButterKnife, and each
 * onBind passes the whole ChatMessage to CustomAudio.setSource, replacing what the recycled view
 * held before.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardatra.loverys.R;
import com.gardatra.loverys.chat.ChatMessage;
import com.gardatra.loverys.view.custom.CustomAudio;
import com.stfalcon.chatkit.messages.MessageHolders;

public class ChatMessageNarratorAudioHolder extends MessageHolders.BaseMessageViewHolder<ChatMessage> {

    @BindView(R.id.custom_audio)
    protected CustomAudio customAudio;

    public ChatMessageNarratorAudioHolder(final View itemView, final Object payload) {
        super(itemView, payload);

        ButterKnife.bind(this, itemView);

    }

    @Override
    public void onBind(final ChatMessage message) {
        customAudio.setSource(message);
    }
}
