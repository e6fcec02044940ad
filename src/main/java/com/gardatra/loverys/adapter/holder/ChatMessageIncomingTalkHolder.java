/*
 * Incoming text bubble built on BaseIncomingMessageHolder. Each holder builds its own Client in
 * ASCII mode to turn message text into emoji-styled text. onBind runs the base binding first and
 * then hides or fills the avatar according to isTalkAvatarHidden. It also sets the text colour and
 * padding on every bind, because holders are recycled.
 */
package com.gardatra.loverys.adapter.holder;

import android.text.Spanned;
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

public class ChatMessageIncomingTalkHolder extends BaseIncomingMessageHolder {

    /**
     * These fields take the same view ids as the base class and are filled by the bind call in
     * this constructor.
     */
    @BindView(R.id.text)
    TextView messageText;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.messageUserAvatar)
    ImageView userAvatar;

    private Client client;

    public ChatMessageIncomingTalkHolder(final View itemView, final Object payload) {
        super(itemView, payload);
        ButterKnife.bind(this, itemView);
        client = new Client(itemView.getContext());
        client.setAscii(true);
    }

    @Override
    public void onBind(final ChatMessage message) {
        super.onBind(message);
        if (message.isTalkAvatarHidden()) {
            // INVISIBLE keeps the avatar's space in the layout, unlike GONE.
            userAvatar.setVisibility(View.INVISIBLE);
        } else {
            userAvatar.setVisibility(View.VISIBLE);
            if (message.getUser() != null) {
                final boolean loadAvatar = message.getUser().getAvatar() != null && !message.getUser().getAvatar().isEmpty();
                imageLoader.loadImage(userAvatar, loadAvatar ? message.getUser().getAvatar() : null, null);
                username.setText(message.getUser().getName());
                username.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorChatUser));
            }
        }

        messageText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorWhite));
        Spanned text = Utils.returnTextWithEmojis(client, message.getText());

        // Text shorter than 16 characters gets 20dp on each side: "Hi" is padded, while a
        // 16-character text gets none.
        if (text != null && text.length() < 16) {
            messageText.setPadding((int) Utils.convertDpToPixel(20, messageText.getContext()), 0,
                    (int) Utils.convertDpToPixel(20, messageText.getContext()), 0);
        } else {
            // Resetting is needed because a recycled holder would otherwise keep the padding from
            // an earlier short message.
            messageText.setPadding(0, 0, 0, 0);
        }
        messageText.setText(text);

    }
}
