/*
 * Shows "received call" or "missed call" text, depending on whether the message's call was
 * accepted. Tapping the text posts an OnMissedReceivedCallClickEvent carrying the call's message
 * id and action script id.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatra.loverys.R;
import com.gardatra.loverys.chat.ChatMessage;
import com.gardatra.loverys.event.OnMissedReceivedCallClickEvent;
import com.stfalcon.chatkit.messages.MessageHolders;

import org.greenrobot.eventbus.EventBus;

public class ChatMessageCallHolder extends MessageHolders.BaseMessageViewHolder<ChatMessage> {

    /**
     * Stored at bind time so onClick can read the call.
     */
    ChatMessage message;

    @BindView(R.id.text)
    AppCompatTextView text;

    public ChatMessageCallHolder(View itemView, Object payload) {
        super(itemView, payload);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(final ChatMessage message) {
        this.message = message;
        // A message with no call shows the missed-call text.
        text.setText(itemView.getResources().getString(message.getCall() != null && message.getCall().wasCallAccepted() ?
                R.string.received_call : R.string.missed_call));
    }

    @OnClick(R.id.text)
    public void onClick() {
        // Clicks on a message without a call post nothing.
        if (message.getCall() == null) {
            return;
        }
        EventBus.getDefault().post(new OnMissedReceivedCallClickEvent(message.getCall().getMessageId(),
                message.getCall().getActionScriptId()));
    }
}
