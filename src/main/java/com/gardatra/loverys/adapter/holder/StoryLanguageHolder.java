/*
 * Shows one selectable story language in a list row and reports taps on it. bindView stores the
 * item, sets a localized label chosen from the language's ISO code, and shows a check mark whose
 * tint follows night mode. Tapping the row posts a SelectedStoryLanguageEvent carrying the last
 * bound item on the default EventBus.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.StoryLanguage;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.SelectedStoryLanguageEvent;

import org.greenrobot.eventbus.EventBus;

public class StoryLanguageHolder extends BaseViewHolder<StoryLanguage> implements View.OnClickListener {

    @BindView(R.id.title)
    protected AppCompatTextView title;
    @BindView(R.id.check_mark)
    protected AppCompatImageView checkMark;

    /**
     * Kept so onClick can post the row's item; it is null until bindView runs.
     */
    private StoryLanguage data;

    StoryLanguageHolder(final View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindView(final StoryLanguage data) {
        this.data = data;

        final String language;

        // A switch on a String throws NullPointerException if the code is null.
        switch (data.getLanguageIsoCode()) {
            case "en":
                language = itemView.getContext().getString(R.string.stories_in_english);
                break;
            case "de":
                language = itemView.getContext().getString(R.string.stories_in_german);
                break;
            case "es":
                language = itemView.getContext().getString(R.string.stories_in_spanish);
                break;
            // Any code other than the three listed gets the English label, so "fr" also reads as
            // English.
            default:
                language = itemView.getContext().getString(R.string.stories_in_english);
                break;
        }
        title.setText(language);

        // The night-mode preference is read on every bind, so rows bound after a mode change pick
        // up the new tint.
        checkMark.setColorFilter(ContextCompat.getColor(itemView.getContext(), PrefsHelper.getInstance().isNightModeEnabled() ? R.color.colorWhite : R.color.colorAccentSecond));

        // GONE rather than INVISIBLE, so unchecked rows keep no space for the mark.
        checkMark.setVisibility(data.isChecked() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(final View v) {
        // Posts the item from the most recent bind, so a recycled holder reports its current row.
        EventBus.getDefault().post(new SelectedStoryLanguageEvent(data));
    }
}
