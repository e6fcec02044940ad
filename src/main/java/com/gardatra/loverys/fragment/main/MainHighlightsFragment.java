/*
 * Grid of highlighted stories, laid out like the favorites grid but with a blue header and its own
 * empty message. Data is fetched when the views are bound, on every resume and on each
 * OnStoriesDownloadedEvent received while registered. Each successful response replaces allStories
 * and is narrowed by the language filter before it reaches the adapter. A failed request hides the
 * progress indicator.
 */
package com.gardatra.loverys.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.api.ApiResponseStatus;
import com.gardatra.data.api.HttpCallback;
import com.gardatra.data.model.StoryDataSimple;
import com.gardatra.loverys.R;
import com.gardatra.loverys.adapter.ListAdapter;
import com.gardatra.loverys.event.OnStoriesDownloadedEvent;
import com.gardatra.loverys.helper.EventBusHelper;
import com.gardatra.loverys.helper.StringsHelper;
import com.gardatra.loverys.manager.DataManager;
import com.gardatra.loverys.utils.ItemOffsetDecoration;
import com.gardatra.loverys.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MainHighlightsFragment extends BaseStoriesFragment {

    @Override
    public void initViews(final View view, final Bundle savedInstanceState) {
        rootContainer.setBackgroundColor(ContextCompat.getColor(mainActivity, PrefsHelper.getInstance().isNightModeEnabled() ? R.color.transparent : R.color.colorAccentSecond));
        // Column count follows screen size: 3 at 7 inches or more, else 2, so an 8-inch tablet
        // gets 3.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), Utils.getScreenInches(mainActivity) >= 7.0 ? 3 : 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemOffsetDecoration(view.getContext(), R.dimen.list_item_spacing));

        // Runs before super.initViews because restoring saved items needs the adapter. No
        // pull-to-refresh on this list.
        setAdapter(new ListAdapter(), false);
        // The base initViews only restores state, so it is skipped when there is no bundle.
        if (savedInstanceState != null) {
            super.initViews(view, savedInstanceState);
        }
        bindView();
    }

    private void bindView() {
        header.setTitle(R.string.navigation_highlights_title);
        header.showDivider(false);
        header.setImage(R.drawable.ic_highlight);
        header.setStyle(R.attr.customBlueHeaderColor);
        header.setImageTint(R.color.colorWhite, R.color.colorAccentSecond);

        // First fetch; onResume requests again, and the later response overwrites the earlier one.
        requestData();
    }

    private void requestData() {
        DataManager.requestHighlightedStoriesData(new HttpCallback<List<StoryDataSimple>>() {
            @Override
            public void onSuccess(final List<StoryDataSimple> responseBody) {
                // Keeps its own copy of the response, so language events can re-filter it without
                // a new request.
                allStories = new ArrayList<>(responseBody);

                adapter.setItems(new ArrayList<>(returnStoriesForLanguages()));
            }

            @Override
            public void onFailure(final ApiResponseStatus error) {
                // On failure the loading indicator is hidden, and the list keeps its current
                // items.
                showProgress(false);
            }
        });
    }

    @Subscribe
    public void onStoriesDownloadedEvent(final OnStoriesDownloadedEvent event) {
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also enables the language event handler inherited from BaseStoriesFragment until onPause
        // unregisters it.
        EventBusHelper.register(this);
        requestData();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusHelper.unregister(this);
    }

    @Override
    public CharSequence getTitle() {
        return StringsHelper.getString(R.string.navigation_highlights_title);
    }

    @Override
    public void setEmptyListInfoVisibility(final boolean visible) {
        super.setEmptyListInfoVisibility(visible);
        // The header icon follows the empty message's visibility.
        mainActivity.runOnUiThread(() -> ivIcon.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    @Override
    public String getEmptyListInfo() {
        return mainActivity.getString(R.string.no_stories_found);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The toolbar image margin is set while this screen is shown and removed when it is
        // hidden.
        if (hidden) {
            mainActivity.toolbar.removeImageMargins();
        } else {
            mainActivity.toolbar.setImageMargin(false, 49);
        }
    }

}
