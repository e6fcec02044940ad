/*
 * Base holder for outgoing chat messages. It binds the avatar and name views with ButterKnife and
 * keeps the last bound message for subclasses. On each bind it shows the avatar and fills it and
 * the username from the message's user.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardatra.loverys.R;
import com.gardatra.loverys.chat.ChatMessage;
import com.stfalcon.chatkit.messages.MessageHolders;

public abstract class BaseOutcomingMessageHolder extends MessageHolders.BaseOutcomingMessageViewHolder<ChatMessage> {

    @BindView(R.id.messageUserAvatar)
    protected ImageView userAvatar;
    @BindView(R.id.username)
    protected TextView username;

    /**
     * Holds the message from the latest onBind, so subclasses such as click handlers can read it
     * after binding.
     */
    protected ChatMessage message;

    public BaseOutcomingMessageHolder(View itemView, Object payload) {
        super(itemView, payload);
        // The annotated views stay null until this bind runs.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(final ChatMessage message) {
        super.onBind(message);
        this.message = message;
        // Set back to visible on every bind, because RecyclerView reuses holders.
        userAvatar.setVisibility(View.VISIBLE);
        // If the message has no user, the avatar image and the name keep what an earlier bind set.
        if (message.getUser() != null) {
            // A null or empty avatar string makes the loader receive null instead of the string.
            final boolean loadAvatar = message.getUser().getAvatar() != null && !message.getUser().getAvatar().isEmpty();
            imageLoader.loadImage(userAvatar, loadAvatar ? message.getUser().getAvatar() : null, null);
            username.setText(message.getUser().getName());
            username.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorChatUser));
        }
    }
}
