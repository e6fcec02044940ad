/*
 * Binds a narrator text message: the constructor binds narratorText and configures one Client with
 * four flags, and onBind sets the narrator's text through Utils.returnTextWithEmojis with that
 * client.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnelin.tools.Client;
import com.gardatra.loverys.R;
import com.gardatra.loverys.chat.ChatMessage;
import com.gardatra.loverys.utils.Utils;
import com.stfalcon.chatkit.messages.MessageHolders;

public class ChatMessageNarratorTextHolder extends MessageHolders.BaseMessageViewHolder<ChatMessage> {

    @BindView(R.id.narratorText)
    AppCompatTextView narratorText;

    private Client client;

    public ChatMessageNarratorTextHolder(final View itemView, final Object payload) {
        super(itemView, payload);

        ButterKnife.bind(this, itemView);

        // Built once per holder and reused on every bind; unlike the incoming text holder, it also
        // turns on shortcodes, greedy matching and risky ASCII matching.
        client = new Client(itemView.getContext());
        client.setAscii(true);
        client.setShortcodes(true);
        client.setGreedyMatch(true);
        client.setRiskyMatchAscii(true);
    }

    @Override
    public void onBind(final ChatMessage message) {
        narratorText.setText(Utils.returnTextWithEmojis(client, message.getNarrator().getText()));
    }
}
