/*
 * Builds the main story catalogue from data saved in a Realm database plus two lists fetched from
 * the server, and redraws it whenever that data, the language choice or the search text changes.
 * On resume, either a chained download runs first or the saved data is read straight away, and
 * both paths end in loadSavedData. That method fills allStories and categories from the database,
 * and myStories and favouriteStories from the server in parallel; each arrival calls showItems.
 * showItems filters by the languages held on the main activity and gives the shared ListAdapter
 * either a grid of search hits or full-width rows. Event-bus handlers let other screens trigger a
 * redraw or a fresh download.
 */
package com.gardatra.loverys.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.api.ApiResponseStatus;
import com.gardatra.data.api.HttpCallback;
import com.gardatra.data.model.CategoryRecycler;
import com.gardatra.data.model.IHolderItem;
import com.gardatra.data.model.PromotionItem;
import com.gardatra.data.model.StoryCategory;
import com.gardatra.data.model.StoryDataCover;
import com.gardatra.data.model.StoryDataSimple;
import com.gardatra.data.model.StoryLanguage;
import com.gardatra.data.model.StoryLanguageSelected;
import com.gardatra.loverys.R;
import com.gardatra.loverys.adapter.AdapterItems;
import com.gardatra.loverys.adapter.ListAdapter;
import com.gardatra.loverys.event.OnNotifyStoriesAfterLanguageEvent;
import com.gardatra.loverys.event.RequestStoriesDataEvent;
import com.gardatra.loverys.fragment.main.BaseSearchFragment;
import com.gardatra.loverys.helper.StringsHelper;
import com.gardatra.loverys.manager.DataManager;
import com.gardatra.loverys.utils.DialogUtils;
import com.gardatra.loverys.utils.ItemOffsetDecoration;
import com.gardatra.loverys.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * StoriesFragment class - the main catalogue: rows of story covers per category, story search and language filter
 */

public class StoriesFragment extends BaseSearchFragment implements ListAdapter.LoadCallback {

    /**
     * Category id that makes returnCovers keep every story whatever its categories. It is used for
     * the my stories and favourites rows.
     */
    private static final int ALL_CATEGORIES = -1;

    /**
     * Replaced as a whole on the UI thread when the database read finishes, never modified in
     * place.
     */
    private List<StoryDataSimple> allStories = new ArrayList<>();
    /**
     * These start empty and keep their last value when a request fails, so their rows stay hidden
     * until a success arrives.
     */
    private List<StoryDataSimple> myStories = new ArrayList<>();
    private List<StoryDataSimple> favouriteStories = new ArrayList<>();
    private List<StoryCategory> categories = new ArrayList<>();

    /**
     * While isSearchMode is on and keyword is non-empty, showItems lists matching stories instead
     * of rows. keyword is always held trimmed and lower-case.
     */
    private boolean isSearchMode = false;
    private String keyword = "";

    @Override
    public void initViews(final View view, final Bundle savedInstanceState) {
        // Three columns on screens of 7 inches or more, two otherwise. For example, a 6.5-inch
        // phone gets 2.
        final int spanCount = Utils.getScreenInches(mainActivity) >= 7.0 ? 3 : 2;
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        // Category rows and the promotion take the whole width, search results are shown as a grid
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                // Only single stories (search hits) take one column. Promotion and category rows
                // span all spanCount columns.
                return adapter.getItems().get(position) instanceof StoryDataSimple ? 1 : spanCount;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemOffsetDecoration(view.getContext(), R.dimen.list_item_spacing));

        setAdapter(new ListAdapter(this), true);
        if (savedInstanceState != null) {
            super.initViews(view, savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Download the data when coming back to main after the splash, otherwise show the saved data
        if (PrefsHelper.getInstance().hasToDownloadDataDetails()) {
            requestData();
        } else {
            loadSavedData();
        }
    }

    /**
     * Pull to refresh: download the languages, categories and stories from the server
     */
    @Override
    public void requestData() {
        // The progress is hidden in showItems, which runs after loadSavedData on both the success
        // and the failure path while the fragment is attached.
        showProgress(true);
        // Categories are requested only after languages succeed, and stories only after
        // categories. The response bodies are not read here; the screen is rebuilt from the
        // database.
        DataManager.requestLanguages(new HttpCallback<List<StoryLanguage>>() {
            @Override
            public void onSuccess(final List<StoryLanguage> responseBody) {
                DataManager.requestCategories(new HttpCallback<List<StoryCategory>>() {
                    @Override
                    public void onSuccess(final List<StoryCategory> responseBody) {
                        DataManager.requestStoriesData(new HttpCallback<List<StoryDataSimple>>() {
                            @Override
                            public void onSuccess(final List<StoryDataSimple> responseBody) {
                                // The flag is cleared only when all three downloads succeed, so
                                // any failure leaves it set and the next onResume downloads again.
                                PrefsHelper.getInstance().setHasToDownloadDataDetails(false);
                                loadSavedData();
                            }

                            @Override
                            public void onFailure(final ApiResponseStatus error) {
                                onRequestFailure(error);
                            }
                        });
                    }

                    @Override
                    public void onFailure(final ApiResponseStatus error) {
                        onRequestFailure(error);
                    }
                });
            }

            @Override
            public void onFailure(final ApiResponseStatus error) {
                onRequestFailure(error);
            }
        });
    }

    private void onRequestFailure(final ApiResponseStatus error) {
        // Once the fragment is detached, the error is neither shown nor followed by a reload.
        if (!isAdded()) return;
        mainActivity.runOnUiThread(() -> Utils.handleResponseError(error, null, mainActivity));
        // Falling back to the saved data still fills the screen and hides the progress after a
        // failed download.
        loadSavedData();
    }

    /**
     * Reads the stories, categories and languages saved in the database, with the user's stories and favourites
     */
    private void loadSavedData() {
        final List<StoryDataSimple> stories = new ArrayList<>();
        final List<StoryCategory> savedCategories = new ArrayList<>();
        final ArrayList<IHolderItem> languages = new ArrayList<>();
        // The first lambda runs on a background Realm thread. Results are copied out with
        // copyFromRealm into plain lists, so they can be handed to the UI thread.
        final Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransactionAsync(realm -> {
            stories.addAll(realm.copyFromRealm(realm.where(StoryDataSimple.class).findAll()));
            savedCategories.addAll(realm.copyFromRealm(realm.where(StoryCategory.class).findAll()));
            final List<String> selectedIsoCodes = new ArrayList<>();
            for (StoryLanguageSelected selected : realm.where(StoryLanguageSelected.class).findAll()) {
                // Codes are lower-cased on both sides of the contains check below, so a saved
                // choice matches whatever its case.
                selectedIsoCodes.add(selected.getLanguageIsoCode().toLowerCase());
            }
            // Without a saved choice the stories in the app language are shown
            for (StoryLanguage language : realm.copyFromRealm(realm.where(StoryLanguage.class).findAll())) {
                language.setChecked(selectedIsoCodes.isEmpty()
                        ? language.getLanguageIsoCode().equalsIgnoreCase(PrefsHelper.getInstance().getLanguageCode())
                        : selectedIsoCodes.contains(language.getLanguageIsoCode().toLowerCase()));
                languages.add(language);
            }
        }, () -> mainActivity.runOnUiThread(() -> {
            allStories = stories;
            categories = savedCategories;
            mainActivity.setLanguagesArray(languages);
            showItems();
        }));
        defaultRealm.close();

        // This runs in parallel with the database read, so showItems may run up to three times in
        // any order. Each run uses whichever lists have arrived so far.
        DataManager.requestMyStoriesData(new HttpCallback<List<StoryDataSimple>>() {
            @Override
            public void onSuccess(final List<StoryDataSimple> responseBody) {
                mainActivity.runOnUiThread(() -> {
                    myStories = new ArrayList<>(responseBody);
                    showItems();
                });
            }

            // A failure leaves the previous list in place.
            @Override
            public void onFailure(final ApiResponseStatus error) {
            }
        }, mainActivity);

        DataManager.requestFavoriteStoriesData(new HttpCallback<List<StoryDataSimple>>() {
            @Override
            public void onSuccess(final List<StoryDataSimple> responseBody) {
                mainActivity.runOnUiThread(() -> {
                    favouriteStories = new ArrayList<>(responseBody);
                    showItems();
                });
            }

            @Override
            public void onFailure(final ApiResponseStatus error) {
            }
        });
    }

    /**
     * Shows the search results while searching, otherwise the rows of the catalogue
     */
    private void showItems() {
        // Callbacks can arrive after the view is destroyed, and then there is nothing to fill.
        if (getView() == null) {
            return;
        }
        // Language filtering comes first, so search hits, highlights and category rows only hold
        // stories in the chosen languages.
        final List<StoryDataSimple> stories = returnStoriesForLanguages(allStories);
        final List<IHolderItem> items = new ArrayList<>();

        // Search mode with an empty keyword still shows the catalogue, so entering search does not
        // blank the screen.
        if (isSearchMode && !keyword.isEmpty()) {
            for (StoryDataSimple story : stories) {
                if (story.hasKeyword(keyword)) {
                    items.add(story);
                }
            }
        } else {
            // Rows come in a fixed order: promotion (always present), highlights, my stories,
            // favourites, then one row per saved category. The favourites row gets an extra true
            // flag.
            items.add(new PromotionItem());
            addRow(items, new CategoryRecycler(returnCovers(stories, DataManager.highlightedId), R.string.navigation_highlights_title));
            addRow(items, new CategoryRecycler(returnCovers(returnStoriesForLanguages(myStories), ALL_CATEGORIES), R.string.navigation_my_stories_title));
            addRow(items, new CategoryRecycler(returnCovers(returnStoriesForLanguages(favouriteStories), ALL_CATEGORIES), R.string.navigation_favorites_title, true));
            for (StoryCategory category : categories) {
                addRow(items, new CategoryRecycler(category, returnCovers(stories, category.getId())));
            }
        }

        adapter.setItems(items);
        showProgress(false);
    }

    private void addRow(final List<IHolderItem> items, final CategoryRecycler row) {
        // Rows with no covers are dropped. For example, a category with no story in the selected
        // languages does not appear.
        if (!row.getStories().isEmpty()) {
            items.add(row);
        }
    }

    private List<StoryDataCover> returnCovers(final List<StoryDataSimple> stories, final int categoryId) {
        final List<StoryDataCover> covers = new ArrayList<>();
        for (StoryDataSimple story : stories) {
            // With categoryId 4, only stories whose hasCategory(4) is true are kept; with
            // ALL_CATEGORIES, every story is kept.
            if (categoryId == ALL_CATEGORIES || story.hasCategory(categoryId)) {
                covers.add(new StoryDataCover(story));
            }
        }
        // Each row's order comes from StoryDataCover.COMPARATOR, not from database order.
        Collections.sort(covers, StoryDataCover.COMPARATOR);
        return covers;
    }

    private List<StoryDataSimple> returnStoriesForLanguages(final List<StoryDataSimple> stories) {
        // This list is set by loadSavedData and is null or empty until the first read finishes.
        final ArrayList<IHolderItem> languages = mainActivity.getLanguagesArray();
        final List<StoryDataSimple> filteredStories = new ArrayList<>();
        for (StoryDataSimple story : stories) {
            // Without languages, only stories whose ISO code exactly equals the app language code
            // are kept, and stories with no language are dropped. Otherwise story.hasLanguage
            // decides against the activity's list.
            if (languages == null || languages.isEmpty()
                    ? story.getStoryLanguage() != null && story.getStoryLanguage().getLanguageIsoCode().equals(PrefsHelper.getInstance().getLanguageCode())
                    : story.hasLanguage(languages)) {
                filteredStories.add(story);
            }
        }
        return filteredStories;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.languages_view, menu);
        // The globe icon switches to its white variant in night mode.
        menu.findItem(R.id.languages).setIcon(ContextCompat.getDrawable(mainActivity, PrefsHelper.getInstance().isNightModeEnabled() ? R.drawable.ic_globe_white : R.drawable.ic_globe));

        // Settings list
        menu.add(R.string.settings).setOnMenuItemClickListener(item -> {
            DialogUtils.getCategoriesPickerDialog(mainActivity, null, new ListAdapter(),
                    new ArrayList<>(Arrays.asList(AdapterItems.settingsItems)), mainActivity.getToolbar()).show();
            // Returning true marks the click as handled.
            return true;
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.languages) {
            // When no languages are loaded yet, a toast is shown instead of an empty picker.
            if (mainActivity.getLanguagesArray() == null || mainActivity.getLanguagesArray().isEmpty()) {
                Toast.makeText(mainActivity, getString(R.string.empty_languages), Toast.LENGTH_LONG).show();
            } else {
                // The dialog is stored on the main activity before it is shown.
                mainActivity.setDialogLanguages(DialogUtils.getStoriesLanguagesPickerDialog(mainActivity,
                        null,
                        new ListAdapter(),
                        mainActivity.getLanguagesArray(),
                        mainActivity.getToolbar()));
                mainActivity.getDialogLanguages().show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSearchModeChange(final boolean isSearchMode) {
        this.isSearchMode = isSearchMode;
        // Each switch into or out of search clears the keyword, so the catalogue rows show until
        // new text is typed.
        this.keyword = "";
        showItems();
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        // Submit behaves exactly like a text change.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // For example, "  Love " becomes "love", and showItems keeps the stories whose
        // hasKeyword("love") is true.
        keyword = newText.trim().toLowerCase();
        showItems();
        return true;
    }

    @Subscribe
    public void onNotifyStoriesAfterLanguageEvent(final OnNotifyStoriesAfterLanguageEvent event) {
        // Redraws from the lists already held, without reading the database again.
        showItems();
    }

    @Subscribe
    public void onRequestStoriesDataEvent(final RequestStoriesDataEvent event) {
        // Lets other screens trigger the full chained download.
        requestData();
    }

    @Override
    public CharSequence getTitle() {
        return StringsHelper.getString(R.string.stories);
    }

}
