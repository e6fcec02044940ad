/*
 * Shows the user's own stories as a grid, with three columns on screens of at least 7 inches and
 * two otherwise. Loading runs from initViews through bindView to requestData, which fills
 * allStories and gives the adapter a language-filtered copy. While resumed, the fragment reloads
 * whenever a download event arrives. On each resume it also applies at most one pending favourite
 * change that was left as a sticky event.
 */
package com.gardatra.loverys.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.api.ApiResponseStatus;
import com.gardatra.data.api.HttpCallback;
import com.gardatra.data.model.StoryData;
import com.gardatra.data.model.StoryDataSimple;
import com.gardatra.loverys.R;
import com.gardatra.loverys.adapter.ListAdapter;
import com.gardatra.loverys.event.OnStoriesDownloadedEvent;
import com.gardatra.loverys.event.OnStoryFavouriteChangeEvent;
import com.gardatra.loverys.helper.EventBusHelper;
import com.gardatra.loverys.helper.StringsHelper;
import com.gardatra.loverys.manager.DataManager;
import com.gardatra.loverys.utils.ItemOffsetDecoration;
import com.gardatra.loverys.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainMyStoriesFragment extends BaseStoriesFragment {

    @Override
    public void initViews(final View rootView, Bundle savedInstanceState) {
        rootContainer.setBackgroundColor(ContextCompat.getColor(mainActivity,
                PrefsHelper.getInstance().isNightModeEnabled() ? R.color.transparent : R.color.colorAccentSecond));
        GridLayoutManager layoutManager =
                new GridLayoutManager(getContext(), Utils.getScreenInches(mainActivity) >= 7 ? 3 : 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemOffsetDecoration(rootView.getContext(), R.dimen.list_item_spacing));
        setAdapter(new ListAdapter(), false);
        // The base initViews runs only when restoring from saved state. A fresh start relies on
        // the setup above and on bindView alone.
        if (savedInstanceState != null) {
            super.initViews(rootView, savedInstanceState);
        }
        bindView();
    }

    private void bindView() {
        header.setTitle(R.string.navigation_my_stories_title);
        header.setImage(R.drawable.ic_menu_cards);
        header.showDivider(false);
        header.setStyle(R.attr.customBlueHeaderColor);
        header.setImageTint(R.color.colorWhite, R.color.colorAccentSecond);
        requestData();
    }

    private void requestData() {
        DataManager.requestMyStoriesData(new HttpCallback<List<StoryDataSimple>>() {
            @Override
            public void onSuccess(List<StoryDataSimple> responseBody) {
                // allStories keeps its own copy of the full response. The adapter receives a
                // separate list built from the filtered result, so changing one list does not
                // alter the other.
                allStories = new ArrayList<>(responseBody);
                adapter.setItems(new ArrayList<>(returnStoriesForLanguages()));
            }

            @Override
            public void onFailure(ApiResponseStatus error) {

            }
        }, mainActivity);
    }

    @Override
    public CharSequence getTitle() {
        return StringsHelper.getString(R.string.navigation_my_stories_title);
    }

    @Subscribe
    public void onStoriesDownloadedEvent(final OnStoriesDownloadedEvent event) {
        // Any finished download triggers a full reload from DataManager rather than a partial
        // update.
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This subscriber receives bus events only between here and onPause. The favourite change
        // is read directly from the sticky store below, so it is handled even if it was posted
        // while the fragment was paused.
        EventBusHelper.register(this);
        checkIfDataChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusHelper.unregister(this);
    }

    @Override
    public void setEmptyListInfoVisibility(final boolean isVisible) {
        super.setEmptyListInfoVisibility(isVisible);
        // The visibility change is posted to the main thread, so it is applied there whichever
        // thread makes the call.
        mainActivity.runOnUiThread(() -> ivIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE));
    }

    @Override
    public String getEmptyListInfo() {
        return mainActivity.getString(R.string.no_stories_found);
    }

    private void checkIfDataChanged() {
        final OnStoryFavouriteChangeEvent event =
                EventBus.getDefault().getStickyEvent(OnStoryFavouriteChangeEvent.class);
        if (event == null) {
            return;
        }
        // The sticky event is removed first, so the same change is not handled again on the next
        // resume.
        EventBus.getDefault().removeStickyEvent(event);
        // An added favourite needs the story's full data, so the whole list is refetched. Any
        // other state removes that one story locally without a network request.
        if (event.getState() == OnStoryFavouriteChangeEvent.State.ADDED) {
            requestData();
        } else {
            // The AtomicReference carries the story found inside the background transaction over
            // to the success callback, which runs later.
            final AtomicReference<StoryData> storyDataAtomicReference = new AtomicReference<>();
            Realm defaultRealm = Realm.getDefaultInstance();
            defaultRealm.executeTransactionAsync(realm -> {
                StoryData storyData =
                        realm.where(StoryData.class).equalTo("id", event.getId()).findFirst();
                if (storyData != null) {
                    // copyFromRealm returns an unmanaged copy, which stays usable in the callback
                    // after that transaction's Realm has closed.
                    storyDataAtomicReference.set(realm.copyFromRealm(storyData));
                }
            }, () -> {
                // If no StoryData with the event's id exists, the list is left unchanged.
                if (storyDataAtomicReference.get() != null) {
                    adapter.removeItem(storyDataAtomicReference.get());
                }
            });
            defaultRealm.close();
        }
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (isHidden) {
            mainActivity.toolbar.removeImageMargins();
        } else {
            // Showing the fragment restores the toolbar image margin, and hiding it clears the
            // margins.
            mainActivity.toolbar.setImageMargin(false, 49);
        }
    }
}
