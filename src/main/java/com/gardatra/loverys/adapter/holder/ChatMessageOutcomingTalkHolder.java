/*
 * Shows a chat text message with the sender's avatar and name. The constructor binds the views and
 * prepares one Client, which Utils.returnTextWithEmojis uses to turn the text into a Spanned. On
 * each bind, onBind either hides the avatar or loads it with the name, then converts the text and
 * sets padding by its length.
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

public class ChatMessageOutcomingTalkHolder extends BaseIncomingMessageHolder {


    @BindView(R.id.messageUserAvatar)
    ImageView userAvatar;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.bubble)
    View bubble;
    @BindView(R.id.text)
    TextView messageText;

    private Client client;

    public ChatMessageOutcomingTalkHolder(View itemView, Object payload) {
        super(itemView, payload);
        ButterKnife.bind(this, itemView);
        // Built once per holder with all four matching flags on, and reused on every bind.
        client = new Client(itemView.getContext());
        client.setAscii(true);
        client.setShortcodes(true);
        client.setGreedyMatch(true);
        client.setRiskyMatchAscii(true);
    }

    @Override
    public void onBind(ChatMessage message) {
        super.onBind(message);

        // INVISIBLE rather than GONE keeps the avatar's space in the layout; the name is not
        // updated in this branch.
        if(message.isTalkAvatarHidden() ) {
            userAvatar.setVisibility(View.INVISIBLE);
        } else {
            userAvatar.setVisibility(View.VISIBLE);

            // With no user, the avatar and name keep whatever an earlier bind of this view set.
            if(message.getUser() != null) {
                boolean isAvatarExists = message.getUser().getAvatar() != null && !message.getUser().getAvatar().isEmpty();
                // A null or empty avatar string is passed as null, so the loader sees one case for
                // a missing picture.
                imageLoader.loadImage(userAvatar, isAvatarExists ? message.getUser().getAvatar() : null, null);

                username.setText(message.getUser().getName());
                username.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorChatUser));
            }
        }
        messageText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorGray25));
        final Spanned text = Utils.returnTextWithEmojis(client, message.getText());

        // Texts shorter than 16 characters get 20dp of padding on the left and right. For example,
        // "See you soon" (12 characters) is padded, a 16-character text is not, and a null result
        // gets no padding.
        if(text != null && text.length() < 16) {
            messageText.setPadding((int)Utils.convertDpToPixel(20f, messageText.getContext()), 0, (int)Utils.convertDpToPixel(20f, messageText.getContext()), 0);
        } else {
            messageText.setPadding(0, 0, 0, 0);
        }

        messageText.setText(text);
    }
}
