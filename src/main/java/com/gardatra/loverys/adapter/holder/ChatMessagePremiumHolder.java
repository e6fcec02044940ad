/*
 * Shows an upgrade-to-premium button in the chat list. onBind stores the message and wires the
 * button to this holder. A click posts a ChatPremiumButtonClickEvent on the default EventBus
 * carrying that message's break-for-coins and episode flags.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardatra.loverys.R;
import com.gardatra.loverys.chat.ChatMessage;
import com.gardatra.loverys.event.ChatPremiumButtonClickEvent;
import com.stfalcon.chatkit.messages.MessageHolders;

import org.greenrobot.eventbus.EventBus;

public class ChatMessagePremiumHolder extends MessageHolders.BaseMessageViewHolder<ChatMessage> implements View.OnClickListener {

    @BindView(R.id.premium_button)
    AppCompatButton premiumButton;

    /**
     * Holds the most recently bound message; onClick reads it, so binding must happen before any
     * click.
     */
    ChatMessage data;

    public ChatMessagePremiumHolder(View itemView, Object payload) {
        super(itemView, payload);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(ChatMessage message) {
        data = message;
        premiumButton.setText(itemView.getContext().getString(R.string.upgrade_to_premium));

        premiumButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The flags are read when the button is clicked, not when the message was bound.
        EventBus.getDefault().post(new ChatPremiumButtonClickEvent(data.isBreakForCoins(), data.isEpisode()));
    }
}
