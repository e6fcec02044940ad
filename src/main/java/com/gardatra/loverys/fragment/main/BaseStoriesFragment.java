/*
 * Shared base for story grids that filter one fetched list by language. Subclasses store their
 * response in allStories and hand the filtered result to the adapter. The same filter runs again
 * on OnNotifyStoriesAfterLanguageEvent, so a language change updates the grid without a new
 * request. A globe item in the toolbar opens a language picker that the activity keeps.
 */
package com.gardatra.loverys.fragment.main;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.IHolderItem;
import com.gardatra.data.model.StoryDataSimple;
import com.gardatra.loverys.R;
import com.gardatra.loverys.adapter.ListAdapter;
import com.gardatra.loverys.event.OnNotifyStoriesAfterLanguageEvent;
import com.gardatra.loverys.utils.DialogUtils;
import com.gardatra.loverys.view.custom.CustomHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseStoriesFragment extends BaseMainListFragment {

    @BindView(R.id.root_container)
    FrameLayout rootContainer;
    @BindView(R.id.iv_icon)
    AppCompatImageView ivIcon;
    @BindView(R.id.header)
    CustomHeader header;

    /**
     * Full, unfiltered result of the last successful request; null until the first one arrives.
     */
    ArrayList<IHolderItem> allStories;
    /**
     * Mirrors the flag passed to onHiddenChanged.
     */
    boolean isHidden = false;

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        menu.clear();

        inflater.inflate(R.menu.languages_view, menu);
        MenuItem languages = menu.findItem(R.id.languages);
        languages.setIcon(ContextCompat.getDrawable(mainActivity, PrefsHelper.getInstance().isNightModeEnabled() ? R.drawable.ic_globe_white : R.drawable.ic_globe));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The languages item opens the picker, and every selection, including that one, still goes
        // on to the superclass handler.
        switch (item.getItemId()) {
            case R.id.languages:
                showLanguagesDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With no language list on the activity, a toast is shown and no dialog is built. Otherwise a
     * new picker is stored on the activity in place of any earlier one and then shown.
     */
    private void showLanguagesDialog() {
        if (mainActivity.getLanguagesArray() == null || mainActivity.getLanguagesArray().isEmpty()) {
            Toast.makeText(mainActivity, getString(R.string.empty_languages), Toast.LENGTH_LONG).show();
            return;
        }
        mainActivity.setDialogLanguages(DialogUtils.getStoriesLanguagesPickerDialog(mainActivity,
                null,
                new ListAdapter(),
                mainActivity.getLanguagesArray(),
                mainActivity.getToolbar()));

        mainActivity.getDialogLanguages().show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
    }

    public void notifyAdapterItemAfterBackToMainEvent(int itemIdOnBackToMain) {
        if (adapter == null) return;

        adapter.notifyItemChanged(adapter.getItemPosition(itemIdOnBackToMain));
    }

    public void notifyAdapterItems() {
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
    }

    /**
     * Arrives only while a subclass has this fragment registered on the bus. Before an adapter
     * exists, the event is dropped.
     */
    @Subscribe
    public void onNotifyStoriesAfterLanguageEvent(final OnNotifyStoriesAfterLanguageEvent event) {
        if (adapter == null) return;

        List<StoryDataSimple> stories = returnStoriesForLanguages();
        adapter.setItems(new ArrayList<>(stories));
    }

    /**
     * With no languages on the activity, the filter falls back to the single language code saved
     * in preferences. Otherwise it keeps the stories whose hasLanguage accepts the activity's
     * list.
     */
    List<StoryDataSimple> returnStoriesForLanguages() {
        if (mainActivity.getLanguagesArray() == null || mainActivity.getLanguagesArray().isEmpty()) {
            return returnStoriesForLanguage(true);
        } else {
            return returnStoriesForLanguage(false);
        }
    }

    /**
     * Keeps only StoryDataSimple items, in their original order; a null or empty allStories gives
     * an empty list. Example: stories in en, in de, and one with no language, with preference en
     * and no activity list, return only the en story, because a null language never matches.
     */
    private List<StoryDataSimple> returnStoriesForLanguage(boolean hasToUsePrefsLanguage) {
        List<StoryDataSimple> stories = new ArrayList<>();

        if (allStories != null && !allStories.isEmpty()) {
            for (IHolderItem item : allStories) {
                if (item instanceof StoryDataSimple) {
                    StoryDataSimple story = (StoryDataSimple) item;
                    if (hasToUsePrefsLanguage) {
                        if (story.getStoryLanguage() != null && story.getStoryLanguage().getLanguageIsoCode().equals(PrefsHelper.getInstance().getLanguageCode())) {
                            stories.add(story);
                        }
                    } else {
                        if (story.hasLanguage(mainActivity.getLanguagesArray())) {
                            stories.add(story);
                        }
                    }
                }
            }
        }

        return stories;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_stories_list;
    }

}
