/*
 * Renders one notification row: title, message and date. The title and message are looked up by
 * the language code stored in preferences and passed through the emoji client built in the
 * constructor. Seen rows are dimmed and show a plain title, while unseen rows get a red bullet in
 * front of the title. A click on the row posts an event on the default EventBus carrying the id of
 * the notification last bound.
 */
package com.gardatra.loverys.adapter.holder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.calnelin.tools.Client;
import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.NotificationNews;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.StartNotificationDetailActivityEvent;
import com.gardatra.loverys.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class NotificationHolder extends BaseViewHolder<NotificationNews> implements View.OnClickListener {
    @BindView(R.id.title)
    protected AppCompatTextView title;
    @BindView(R.id.layout)
    protected ConstraintLayout layout;
    @BindView(R.id.message)
    protected AppCompatTextView message;
    @BindView(R.id.date)
    protected AppCompatTextView date;

    /**
     * Emoji converter created once per holder and reused for every bind, so its matching flags are
     * set a single time.
     */
    private Client client;
    private NotificationNews data;

    NotificationHolder(final View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        // initialize the library
        client = new Client(itemView.getContext());

        client.setAscii(true);
        client.setShortcodes(true);
        client.setGreedyMatch(true);
        client.setRiskyMatchAscii(true);
    }

    @Override
    public void bindView(final NotificationNews data) {
        // Kept so onClick reports the notification currently shown; a recycled holder overwrites
        // it on every bind.
        this.data = data;

        if (data.wasSeen()) {
            // Alpha is set in both branches because a recycled holder may still carry the value
            // from the other state.
            layout.setAlpha(0.6f);
            title.setText(Utils.returnTextWithEmojis(client, data.getTitle(PrefsHelper.getInstance().getLanguageCode())));
        } else {
            layout.setAlpha(1f);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String title = "\u25CF " + Utils.returnTextWithEmojis(client, data.getTitle(PrefsHelper.getInstance().getLanguageCode()));
            SpannableString text = new SpannableString(title);
            // The span covers only index 0, the bullet character, so just the dot turns red and
            // the rest of the title keeps its colour.
            text.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, 0);
            builder.append(text);
            this.title.setText(builder, TextView.BufferType.SPANNABLE);
        }

        message.setText(Utils.returnTextWithEmojis(client, data.getMessage(PrefsHelper.getInstance().getLanguageCode())));
        // The timestamp is multiplied by 1000 in long arithmetic, so 5 becomes 5000; the long
        // literal keeps the product from overflowing int.
        date.setText(Utils.getTimestampFormatted(data.getTimestamp() * 1000L, false));
    }

    @Override
    public void onClick(final View view) {
        EventBus.getDefault().post(new StartNotificationDetailActivityEvent(data.getId()));
    }
}
