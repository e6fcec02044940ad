/*
 * Renders one category row: a title, a favourite heart and a horizontal nested list of the
 * category's stories. Each bind builds a new layout manager and a new ListAdapter over a copy of
 * the stories. The "more" link posts the whole CategoryRecycler as a sticky EventBus event and
 * then posts a request to start StoryMoreActivity, so the opened screen can read the data from
 * that sticky event.
 */
package com.gardatra.loverys.adapter.holder;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.CategoryRecycler;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.story.StoryMoreActivity;
import com.gardatra.loverys.adapter.ListAdapter;
import com.gardatra.loverys.event.StartSimpleActivityEvent;
import com.gardatra.loverys.utils.ItemOffsetDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CategoryRecyclerHolder extends BaseViewHolder<CategoryRecycler> {

    @BindView(R.id.image_heart)
    protected AppCompatImageView imageHeart;
    @BindView(R.id.title)
    protected AppCompatTextView title;
    @BindView(R.id.more)
    protected AppCompatTextView more;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    CategoryRecyclerHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final CategoryRecycler data) {
        // With no category, the title is read as a string resource id; otherwise it is the
        // category's title in the language code stored in preferences.
        if (data.getCategory() == null) {
            title.setText(itemView.getContext().getString(data.getTitle()));
        } else {
            title.setText(data.getCategory().getTitle(PrefsHelper.getInstance().getLanguageCode()));
        }
        imageHeart.setVisibility(data.isFavourite() ? View.VISIBLE : View.GONE);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The decoration is added only once per nested RecyclerView, because holders are reused
        // and adding it on each bind would stack the offsets.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(
                    new ItemOffsetDecoration(itemView.getContext(), R.dimen.horizontal_list_item_spacing));
        }
        final ListAdapter listAdapter = new ListAdapter();
        // The adapter gets its own copy of the stories list rather than the data's list object.
        listAdapter.setItems(new ArrayList<>(data.getStories()));
        recyclerView.setAdapter(listAdapter);

        // The listener is set again on every bind, so it captures the data currently shown.
        more.setOnClickListener(v -> {
            // Posted before the start event, so the sticky data is already there when the new
            // screen looks for it.
            EventBus.getDefault().postSticky(data);
            EventBus.getDefault().post(new StartSimpleActivityEvent(StoryMoreActivity.class, new Bundle()));
        });

    }
}
