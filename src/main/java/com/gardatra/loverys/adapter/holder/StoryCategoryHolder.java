/*
 * Shows one story category's title and description in the user's chosen language, and reports a
 * tap on the row as a SelectedCategoryEvent on the default EventBus.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.StoryCategory;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.SelectedCategoryEvent;

import org.greenrobot.eventbus.EventBus;

public class StoryCategoryHolder extends BaseViewHolder<StoryCategory> implements View.OnClickListener {

    /**
     * Set by bindView and read by onClick, so a tap reports whichever category the holder was last
     * bound to.
     */
    private StoryCategory data;

    @BindView(R.id.title)
    protected AppCompatTextView title;

    @BindView(R.id.description)
    protected AppCompatTextView description;

    StoryCategoryHolder(final View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindView(final StoryCategory data) {
        this.data = data;
        // The language code is read from PrefsHelper on every bind.
        title.setText(data.getTitle(PrefsHelper.getInstance().getLanguageCode()));
        description.setText(data.getDescription(PrefsHelper.getInstance().getLanguageCode()));
    }

    @Override
    public void onClick(final View v) {
        EventBus.getDefault().post(new SelectedCategoryEvent(data));
    }
}
