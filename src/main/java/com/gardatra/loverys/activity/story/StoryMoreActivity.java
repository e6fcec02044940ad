/*
 * Shows a grid of stories for one category, taken from a sticky CategoryRecycler event on first
 * launch or from the saved instance state after recreation. onCreate picks the source,
 * setupRecyclerView builds the grid and a fresh ListAdapter, and each StoryDataCover is turned
 * into a StoryDataMore before the list reaches the adapter. Between onResume and onPause the
 * activity listens on the event bus, so a StartStoryIntroActivityEvent opens StoryIntroActivity
 * with a shared-element transition. onSaveInstanceState writes the title and adapter items that
 * onCreate reads back, and onDestroy drops the sticky event.
 */
package com.gardatra.loverys.activity.story;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.CategoryRecycler;
import com.gardatra.data.model.StoryDataCover;
import com.gardatra.data.model.StoryDataMore;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity;
import com.gardatra.loverys.adapter.ListAdapter;
import com.gardatra.loverys.event.StartActivityEvent;
import com.gardatra.loverys.event.StartStoryIntroActivityEvent;
import com.gardatra.loverys.helper.EventBusHelper;
import com.gardatra.loverys.utils.ItemOffsetDecoration;
import com.gardatra.loverys.utils.Utils;
import com.gardatra.loverys.view.custom.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StoryMoreActivity extends BaseDayNightActivity {

    public static final String ADAPTER_ITEMS = "adapter_items";
    private static final String TOOLBAR_TITLE = "toolbar_title";
    @BindView(R.id.toolbar)
    public CustomToolbar toolbar;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.progress)
    protected FrameLayout contentProgress;
    @BindView(R.id.root)
    protected ConstraintLayout rootContainer;

    private ListAdapter adapter;
    private CategoryRecycler data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView add content;
        // the Explode exit transition and the scene transition in onStartActivityEvent depend on
        // this feature.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        getWindow().setExitTransition(new Explode());
        // The light system bar call is made only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightSystemBarTheme(PrefsHelper.getInstance().isNightModeEnabled());
        }
        setContentView(R.layout.activity_more_stories);
        ButterKnife.bind(this);
        // In night mode the root stays transparent; in day mode it is painted white.
        rootContainer.setBackgroundColor(ContextCompat.getColor(this, (PrefsHelper.getInstance().isNightModeEnabled()) ? R.color.transparent : R.color.white));
        setSupportActionBar(toolbar);
        setupBackArrow();

        // Restored path: setupRecyclerView must run before setItems because it is what creates the
        // adapter.
        if (savedInstanceState != null) {
            ArrayList<StoryDataMore> items = savedInstanceState.getParcelableArrayList(ADAPTER_ITEMS);
            toolbar.setTitle(savedInstanceState.getString(TOOLBAR_TITLE));
            setupRecyclerView();
            // Items are null when the adapter was empty at save time, because onSaveInstanceState
            // then skips the key; the grid simply stays empty.
            if (items != null) {
                adapter.setItems(new ArrayList<>(items));
            }
        } else {
            // The sticky event outlives its post, so it can be read here; with none present the
            // activity closes at once.
            data = EventBus.getDefault().getStickyEvent(CategoryRecycler.class);
            if (data != null) {
                // A category supplies a title localized by the saved language code; without one,
                // getTitle is used as a string resource id.
                toolbar.setTitle(data.getCategory() == null ? getString(data.getTitle()) : data.getCategory().getTitle(PrefsHelper.getInstance().getLanguageCode()));
                bindData();
            } else {
                finish();
            }
        }
    }

    private void bindData() {
        setupRecyclerView();
        adapter.setItems(new ArrayList<>(returnSimpleListFromCoverData(data.getStories())));
    }

    private void setupRecyclerView() {
        // Column count: 3 when the screen measures 7 inches or more, otherwise 2, so a 6-inch
        // phone gets 2 columns and a 10-inch tablet 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, (Utils.getScreenInches(this) >= 7) ? 3 : 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Each call adds one more decoration; it runs once per onCreate on a freshly inflated
        // view, so spacing is not doubled.
        recyclerView.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.list_item_spacing));
        // The adapter field is assigned here, and both bindData and the restore path rely on it
        // being set.
        recyclerView.setAdapter(adapter = new ListAdapter());
    }

    private void setupBackArrow() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setTitleMargin(true, 48);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Builds one StoryDataMore per cover, in the same order; an empty input gives an empty list.
     */
    private List<StoryDataMore> returnSimpleListFromCoverData(List<StoryDataCover> data) {
        List<StoryDataMore> items = new ArrayList<>();
        for (StoryDataCover storyDataCover : data) {
            items.add(new StoryDataMore(storyDataCover));
        }
        return items;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events posted while the activity is paused are not delivered to it.
        EventBusHelper.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBusHelper.unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After removal, a later launch with no new sticky post finds null and finishes;
        // recreation is unaffected because it restores from the bundle instead.
        EventBus.getDefault().removeStickyEvent(CategoryRecycler.class);
    }

    @Subscribe
    public void onStartActivityEvent(StartActivityEvent event) {
        // Other StartActivityEvent types are ignored here.
        if (event instanceof StartStoryIntroActivityEvent) {
            StartStoryIntroActivityEvent startStoryIntroActivityEvent = ((StartStoryIntroActivityEvent) event);
            Intent intent = new Intent(this, StoryIntroActivity.class);
            intent.putExtra(StoryIntroActivity.EXTRA_STORY_ID, startStoryIntroActivityEvent.getStoryId());
            intent.putExtra(StoryIntroActivity.EXTRA_STORY_COVER_URL, startStoryIntroActivityEvent.getStoryCoverUrl());
            // The image pair carried by the event becomes the shared element animated into
            // StoryIntroActivity.
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, startStoryIntroActivityEvent.getImageTransition()).toBundle());
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The title is read back from the view with id title inside the toolbar.
        outState.putString(TOOLBAR_TITLE, ((TextView) toolbar.findViewById(R.id.title)).getText().toString());

        // important to override to allow restoring of data!
        if (adapter != null && !adapter.getItems().isEmpty()) {
            outState.putParcelableArrayList(ADAPTER_ITEMS, adapter.getItems());
        }
    }

}
