/*
 * Binds an incoming text message to a recycled row: onBind shows the sender's avatar and name when
 * the message has a user, then sets the body through Utils.returnTextWithEmojis. It uses a Client
 * that the constructor builds and configures once per holder.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnelin.tools.Client;
import com.gardatra.loverys.R;
import com.gardatra.loverys.chat.ChatMessage;
import com.gardatra.loverys.utils.Utils;
import com.stfalcon.chatkit.messages.MessageHolders;

/**
 * View holder for incoming text messages.
 * Shows the sender's avatar and name and the message text with emojis rendered.
 */
public class ChatMessageIncomingTextHolder extends MessageHolders.IncomingTextMessageViewHolder<ChatMessage> {

    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.messageUserAvatar)
    ImageView userAvatar;
    @BindView(R.id.text)
    TextView messageText;

    private Client client;

    public ChatMessageIncomingTextHolder(final View itemView, final Object payload) {
        super(itemView, payload);

        ButterKnife.bind(this, itemView);

        // One Client per holder, configured here once and reused for every message this holder
        // binds.
        client = new Client(itemView.getContext());
        client.setAscii(true);
    }

    @Override
    public void onBind(final ChatMessage message) {
        super.onBind(message);

        // The avatar is made visible on every bind because rows are recycled; when getUser() is
        // null, the name and avatar keep whatever the previous message left.
        userAvatar.setVisibility(View.VISIBLE);
        if (message.getUser() != null) {
            // A null or empty avatar URL is passed to the loader as null.
            boolean hasUrl = (message.getUser().getAvatar() != null && !message.getUser()
                    .getAvatar().isEmpty());
            imageLoader.loadImage(userAvatar, hasUrl ? message
                    .getUser().getAvatar() : null, null);

            username.setText(message.getUser().getName());
            username.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color
                    .colorChatUser));
        }

        messageText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorWhite));
        messageText.setText(Utils.returnTextWithEmojis(client, message.getText()));
    }
}
