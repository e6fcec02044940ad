/*
 * Chat row that shows nothing message-specific, since onBind is empty. Tapping its title view
 * posts BackToMainEvent on the default EventBus.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatra.loverys.R;
import com.gardatra.loverys.chat.ChatMessage;
import com.gardatra.loverys.event.BackToMainEvent;
import com.stfalcon.chatkit.messages.MessageHolders;

import org.greenrobot.eventbus.EventBus;

public class ChatMessageBackToMainHolder extends MessageHolders.BaseMessageViewHolder<ChatMessage> {

    public ChatMessageBackToMainHolder(View itemView, Object payload) {
        super(itemView, payload);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(final ChatMessage message) {

    }

    @OnClick(R.id.title)
    public void onClick() {
        EventBus.getDefault().post(new BackToMainEvent());
    }
}
