/*
 * Shows a next-episode row: onBind only remembers the message, and a click on the title view posts
 * a SelectedEpisodeItemEvent for that message's next episode on the default EventBus.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatra.loverys.R;
import com.gardatra.loverys.chat.ChatMessage;
import com.gardatra.loverys.event.SelectedEpisodeItemEvent;
import com.stfalcon.chatkit.messages.MessageHolders;

import org.greenrobot.eventbus.EventBus;

public class ChatMessageNextEpisodeHolder extends MessageHolders.BaseMessageViewHolder<ChatMessage> {

    private ChatMessage message;

    public ChatMessageNextEpisodeHolder(final View itemView, final Object payload) {
        super(itemView, payload);

        // There are no bound fields, but bind is still needed to attach the R.id.title click
        // listener.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(final ChatMessage message) {
        this.message = message;
    }

    @OnClick(R.id.title)
    public void onClick() {
        EventBus.getDefault().post(new SelectedEpisodeItemEvent(message.getNextEpisode()));
    }
}
