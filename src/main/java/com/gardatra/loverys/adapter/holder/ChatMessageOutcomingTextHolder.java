/*
 * Renders a chat message sent by the current user. The constructor binds the views and sets up one
 * Client with four matching options. Each onBind makes the avatar visible, loads the sender's
 * avatar and sets the sender's name and colour, then fills the message text. The text is passed
 * through Utils.returnTextWithEmojis together with that Client.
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

public class ChatMessageOutcomingTextHolder extends MessageHolders.OutcomingTextMessageViewHolder<ChatMessage> {

    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.bubble)
    View bubble;
    @BindView(R.id.messageUserAvatar)
    ImageView userAvatar;
    @BindView(R.id.text)
    TextView messageText;

    /**
     * Built once per holder and reused for every message bound to it, so its options are set only
     * at construction.
     */
    private Client client;

    public ChatMessageOutcomingTextHolder(View itemView, Object payload) {
        super(itemView, payload);
        // Must run before onBind, which reads the @BindView fields.
        ButterKnife.bind(this, itemView);
        client = new Client(itemView.getContext());
        client.setAscii(true);
        client.setShortcodes(true);
        client.setGreedyMatch(true);
        client.setRiskyMatchAscii(true);
    }

    @Override
    public void onBind(ChatMessage message) {
        super.onBind(message);
        // Reset on every bind because holders are recycled between messages.
        userAvatar.setVisibility(View.VISIBLE);

        // With no user, this bind leaves the avatar image, name and name colour unchanged.
        if(message.getUser() != null) {
            // An empty avatar string counts as missing, so loadImage receives null for both null
            // and "".
            boolean isAvatarExists = message.getUser().getAvatar() != null && !message.getUser().getAvatar().isEmpty();
            imageLoader.loadImage(userAvatar, isAvatarExists ? message.getUser().getAvatar() : null, null);
            username.setText(message.getUser().getName());
            username.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorChatUser));
        }
        messageText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorGray25));
        messageText.setText(Utils.returnTextWithEmojis(client, message.getText()));
    }
}
