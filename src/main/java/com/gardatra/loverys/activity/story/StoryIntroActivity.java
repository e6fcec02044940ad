/*
 * Shows a story's intro screen with its cover, title and description, plus either one start button
 * or a sliding panel that lists the episodes. The story id from the launch intent is used to read
 * a detached copy of the story from Realm. That read also records a stats event and an
 * entered-intro timestamp before the views are filled in. Episode stories then load each episode's
 * full record, mark break, subscriber-only and inactive episodes, and pass the list to the
 * adapter. Tapping start or an episode first checks subscription, coins or ownership, then fetches
 * chat data through DataManager and opens StoryChatActivity. Event bus delivery runs only between
 * onResume and onPause, and the isPaused flag drops network results that arrive while paused.
 */
package com.gardatra.loverys.activity.story;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.transition.Explode;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.api.ApiResponseStatus;
import com.gardatra.data.api.HttpCallback;
import com.gardatra.data.model.FavouriteStoryData;
import com.gardatra.data.model.LastEnteredStoryIntroData;
import com.gardatra.data.model.LastSeenChatMessage;
import com.gardatra.data.model.StatsEventData;
import com.gardatra.data.model.StoryData;
import com.gardatra.data.model.StoryDataSimple;
import com.gardatra.data.model.StoryEpisode;
import com.gardatra.data.model.StoryEpisodeSimple;
import com.gardatra.data.utils.DataUtils;
import com.gardatra.loverys.LoveryApp;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseActivity;
import com.gardatra.loverys.activity.purchase.PurchaseActivity;
import com.gardatra.loverys.adapter.EpisodeItemsAdapter;
import com.gardatra.loverys.event.CheckIfEpisodeIsPurchasedEvent;
import com.gardatra.loverys.event.OnNotifyEpisodeEvent;
import com.gardatra.loverys.event.OnStoryFavouriteChangeEvent;
import com.gardatra.loverys.event.SelectedEpisodeItemEvent;
import com.gardatra.loverys.event.StartActivityForResultEvent;
import com.gardatra.loverys.event.StartCoinsDialogEvent;
import com.gardatra.loverys.event.StartSimpleActivityEvent;
import com.gardatra.loverys.helper.EventBusHelper;
import com.gardatra.loverys.manager.DataManager;
import com.gardatra.loverys.manager.TransitionManager;
import com.gardatra.loverys.utils.StoryOrEpisodeUtils;
import com.gardatra.loverys.utils.Utils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.wang.avi.AVLoadingIndicatorView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StoryIntroActivity extends BaseActivity {
    /**
     * Intent extra keys read in onCreate; the same keys carry story id, cover URL and episode id
     * on to StoryChatActivity.
     */
    public static final String EXTRA_STORY_ID = "extra_story_id";
    public static final String EXTRA_STORY_COVER_URL = "extra_story_cover_url";
    public static final String EXTRA_EPISODE_ID = "extra_episode_id";

    @BindView(R.id.cover)
    protected ImageView cover;
    @BindView(R.id.start)
    protected AppCompatButton start;
    @BindView(R.id.arrow)
    protected AppCompatImageView arrow;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.description)
    protected TextView description;
    @BindView(R.id.close)
    protected View close;
    @BindView(R.id.top_shadow)
    protected View topShadow;
    @BindView(R.id.relative_layout)
    protected RelativeLayout relativeLayout;
    @BindView(R.id.relative_with_episodes)
    protected RelativeLayout relativeWithEpisodes;
    @BindView(R.id.sliding_layout)
    protected SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    /**
     * Sorted episode list, null until the Realm load in bindView completes. setAdapter returns
     * early while it is null, and a successful chat fetch replaces it with the server's episodes.
     */
    private List<StoryEpisode> episodes;
    private EpisodeItemsAdapter adapter;
    private AVLoadingIndicatorView contentProgress;
    protected RelativeLayout progressLayout;
    /**
     * Detached story copy, assigned on a Realm background thread inside bindData; it stays null
     * until then, and the activity finishes if no row matched the id.
     */
    private StoryDataSimple data;
    /**
     * Handler on the looper of the thread that constructs the activity; Realm callbacks and panel
     * slides post their view changes through it.
     */
    private final Handler uiHandler = new Handler(Looper.myLooper());
    /**
     * Set in onPause and cleared in onResume; downloadOrGetStoryFromRealm and both of its
     * callbacks return early while it is true.
     */
    private boolean isPaused;
    /**
     * Set after a successful purchase result so that the next onResume runs the chat download once
     * and then clears it.
     */
    private boolean hasToDownloadDetailsOnResume;
    /**
     * -1 means no episode is chosen; otherwise it holds the tapped episode's id, which selects the
     * button text in onResume and is sent to StoryChatActivity.
     */
    private int episodeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content transitions must be requested before setContentView, because a window feature
        // cannot be requested once content is set; Explode plays when this screen exits to
        // another.
        getWindow().requestFeature(android.view.Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setExitTransition(new Explode());
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
        // The light system bar call is guarded to Marshmallow and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightSystemBarTheme(PrefsHelper.getInstance().isNightModeEnabled());
        }

        setContentView(R.layout.activity_story_intro);
        ButterKnife.bind(this);
        // Reset to "no episode" before the story is bound.
        episodeId = -1;
        // finish() does not end onCreate, so the transition names and the cover load below still
        // run when the extra is missing.
        if (getIntent().hasExtra(EXTRA_STORY_ID)) {
            bindData(getIntent().getIntExtra(EXTRA_STORY_ID, -1));
        } else {
            finish();
        }
        // Shared-element transitions pair views by name, so these names come from
        // TransitionManager rather than the layout.
        cover.setTransitionName(TransitionManager.getStoryCoverTransition());
        title.setTransitionName(TransitionManager.getStoryTitleTransition());

        // The enter animation waits for the cover, and both the ready and failed Glide callbacks
        // resume it so a bad URL cannot stall the screen.
        postponeEnterTransition();
        if (getIntent().hasExtra(EXTRA_STORY_COVER_URL)) {
            String url = getIntent().getStringExtra(EXTRA_STORY_COVER_URL);
            Glide.with(cover).load(url).into(new DrawableImageViewTarget(cover) {
                @Override
                public void onResourceReady(@NonNull Drawable resource,
                                            @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    startPostponedEnterTransition();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    startPostponedEnterTransition();
                }
            });
        }
    }

    /**
     * Looks the story up in a background transaction and stores a StatsEventData row in the same
     * transaction. On completion it finishes when no story matched, and otherwise saves the
     * entered timestamp and binds the views.
     */
    private void bindData(int storyId) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(t -> {
            StoryDataSimple temp = t.where(StoryDataSimple.class)
                    .equalTo("id", storyId)
                    .findFirst();
            // copyFromRealm detaches the object, so it can still be read on the UI thread after
            // the background Realm is gone.
            data = (temp == null ? null : t.copyFromRealm(temp));
            // The id comes from DataUtils.getNextAvailableId for StatsEventData, and the value is
            // passed as the string form of 1.
            t.copyToRealmOrUpdate(new StatsEventData(
                    DataUtils.getNextAvailableId(StatsEventData.class),
                    storyId,
                    String.valueOf(1)));
        }, () -> {
            if (data == null) {
                finish();
                return;
            }
            saveLastEnteredIntroTimestamp(data);
            bindView(data);
        });
        realm.close();
    }

    private void saveLastEnteredIntroTimestamp(@NonNull StoryDataSimple story) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(t -> {
            LastEnteredStoryIntroData storyIntroData = t.where(LastEnteredStoryIntroData.class)
                    .equalTo("storyId", story.getId())
                    .findFirst();
            // Milliseconds are divided down to whole seconds; for example 1,500 ms becomes 1.
            long time = new Date().getTime() / 1000;
            // copyToRealmOrUpdate inserts the row or overwrites the one that has the same primary
            // key, so repeat visits keep one timestamp per key.
            t.copyToRealmOrUpdate(new LastEnteredStoryIntroData(story.getId(), time));
        });
        realm.close();
    }

    private void bindView(StoryDataSimple data) {
        uiHandler.post(() -> {
            // The title is hidden only when hasToShowTitle is explicitly false; a null flag still
            // shows it.
            title.setVisibility(data.hasToShowTitle() != null && !data.hasToShowTitle() ? View.GONE : View.VISIBLE);
            title.setText(Html.fromHtml(data.getTitle()));
            description.setText(Html.fromHtml(data.getDescription()));
            ViewCompat.setElevation(start, getResources().getDimension(R.dimen.button_elevation));
        });

        // The touch-blocking progress overlay goes into the episodes container for episode stories
        // and into the main layout otherwise.
        setContentProgressView(data.hasEpisodes());
        if (data.hasEpisodes()) {
            start.setVisibility(View.GONE);
            // Registering the list as the scrollable view lets the panel tell list scrolling apart
            // from panel dragging.
            slidingLayout.setScrollableView(findViewById(recyclerView.getId()));
            slidingLayout.setClipPanel(true);
            slidingLayout.setCoveredFadeColor(Color.argb(0, 0, 0, 0));
            // The parallax shift is screen height / 2.4; for example, a 1920 px screen gives an
            // offset of 800 px.
            int parallaxOffset = (int) (Utils.getScreenHeight(this) / 2.4f);
            slidingLayout.setParallaxOffset(parallaxOffset);
            // The collapsed panel shows a 72 dp strip, converted to pixels for the current
            // density.
            slidingLayout.setPanelHeight((int) Utils.convertDpToPixel(72f, this));
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                @Override
                public void onPanelSlide(final View panel, final float slideOffset) {
                    // slideOffset runs from 0 (collapsed) to 1 (expanded). At 0.5 the arrow turns
                    // 90 degrees and scales to 0.85, and at 1 it turns 180 degrees and scales to
                    // 0.7.
                    uiHandler.post(() -> {
                        arrow.setRotation(180f * slideOffset);
                        arrow.setScaleX(1 - slideOffset * 0.3f);
                        arrow.setScaleY(1 - slideOffset * 0.3f);
                    });
                }

                @Override
                public void onPanelStateChanged(final View panel, final SlidingUpPanelLayout.PanelState previousState, final SlidingUpPanelLayout.PanelState newState) {

                }
            });

            adapter = new EpisodeItemsAdapter();
            AtomicReference<List<StoryEpisode>> newEpisodes = new AtomicReference<>();
            Realm realm = Realm.getDefaultInstance();
            // Each episode listed on the story is replaced by its stored full StoryEpisode when
            // one exists; otherwise a StoryEpisode is built from the simple entry. The
            // AtomicReference carries the list from the background thread to the completion
            // callback.
            realm.executeTransactionAsync(bgRealm -> {
                List<StoryEpisode> result = new ArrayList<>();
                for (StoryEpisodeSimple simple : data.getEpisodes()) {
                    StoryEpisode episode = bgRealm.where(StoryEpisode.class)
                            .equalTo("id", simple.getId())
                            .findFirst();
                    if (episode != null) {
                        result.add(bgRealm.copyFromRealm(episode));
                    } else {
                        result.add(new StoryEpisode(simple));
                    }
                }
                newEpisodes.set(result);
            }, () -> {
                episodes = newEpisodes.get();
                // Sorting must happen before setAdapter, because setPremiumEpisodes marks every
                // episode that follows the break in list order.
                Collections.sort(episodes, StoryEpisode.COMPARATOR);
                setAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);
                ViewCompat.setNestedScrollingEnabled(recyclerView, false);
                RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                // Change animations are turned off so that notifyItemChanged in checkIfDataChanged
                // redraws a row without a cross-fade.
                if (animator instanceof SimpleItemAnimator) {
                    ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
                }
                // The list animates in 300 ms after the adapter is attached.
                uiHandler.postDelayed(() -> TransitionManager.animate(recyclerView, true), 300);
            });
            realm.close();
        } else {
            // A story without episodes uses the start button, and its text depends on whether a
            // last-seen chat message exists.
            start.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            setButtonText(data.getId(), false);
        }

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(t -> {
            FavouriteStoryData favourite = t.where(FavouriteStoryData.class)
                    .equalTo("id", data.getId())
                    .findFirst();
        });
        realm.close();
    }

    /**
     * Works on the episodes list in place: break and subscriber flags are set on its objects and
     * inactive items are removed from it. For stories with coin episodes under premium, the
     * adapter gets its items only after StoryOrEpisodeUtils answers asynchronously; otherwise it
     * gets them at once.
     */
    private void setAdapter() {
        if (episodes == null || data == null) {
            return;
        }
        final List<StoryEpisode> results = returnActiveEpisodes(setPremiumEpisodes(episodes));
        if (data.hasAtLeastOneEpisodeForCoins() && Utils.isPremiumEnabled()) {
            StoryOrEpisodeUtils.returnUsersEpisodes(results, this, response -> {
                // A new list is handed over, so the adapter never shares the episodes list itself.
                adapter.setItems(new ArrayList<>(response));
            });
        } else {
            adapter.setItems(new ArrayList<>(results));
        }
    }

    /**
     * Walks the sorted list once. For ids 10, 11, 12 with the break at 11, episode 10 is
     * untouched, 11 gets the break flag only, and 12 becomes subscriber-only, because premiumFound
     * is set after the check. The else branch clears subscriber-only flags but leaves break flags
     * as they are.
     */
    private List<StoryEpisode> setPremiumEpisodes(List<StoryEpisode> results) {
        boolean premiumFound = false;
        if (data != null && data.getStoryBreak() != null && data.getStoryBreak().getEpisodeId() != 0 && Utils.isPremiumEnabled()) {
            // episodes after the break episode are for subscribers only
            for (StoryEpisode episode : results) {
                if (premiumFound) {
                    episode.setForSubscriptionsOnly(true);
                }

                if (episode.getId() == data.getStoryBreak().getEpisodeId()) {
                    episode.setBreak(true);
                    premiumFound = true;
                }
            }
        } else {
            for (StoryEpisode item : results) {
                item.setForSubscriptionsOnly(false);
            }
        }
        return results;
    }

    /**
     * Filtering runs only in store builds or when the preference asks for active stories only. The
     * iterator's remove deletes items while looping, and the same list object is returned.
     */
    private List<StoryEpisode> returnActiveEpisodes(List<StoryEpisode> episodes) {
        if (Utils.isStoreVersion() || PrefsHelper.getInstance().hasToShowOnlyActiveStories()) {
            Iterator<StoryEpisode> it = episodes.iterator();
            while (it.hasNext()) {
                if (!it.next().isActive()) {
                    it.remove();
                }
            }
        }
        return episodes;
    }

    /**
     * Builds a full-size, clickable and focusable overlay that swallows touches while it is
     * visible, with a centered pulse indicator. Both start hidden until showProgress turns them
     * on.
     */
    private void setContentProgressView(boolean hasToUnderlineButton) {
        contentProgress = new AVLoadingIndicatorView(this, null, R.style.AVLoadingIndicatorView);
        contentProgress.setIndicator("LineScalePulseOutIndicator");
        contentProgress.setVisibility(View.GONE);
        contentProgress.setIndicatorColor(ContextCompat.getColor(this, R.color.colorAccent));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        contentProgress.setLayoutParams(layoutParams);

        progressLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        progressLayout.setLayoutParams(relativeLayoutParams);
        progressLayout.setClickable(true);
        progressLayout.setFocusable(true);
        progressLayout.setFocusableInTouchMode(true);
        progressLayout.setVisibility(View.GONE);
        progressLayout.addView(contentProgress);

        if (hasToUnderlineButton) {
            relativeWithEpisodes.addView(progressLayout);
        } else {
            relativeLayout.addView(progressLayout);
        }
    }

    /**
     * Looks up the last seen chat message for the id with a matching isEpisode flag. If one exists
     * the button reads continue reading, and otherwise start reading; onResume may pass an episode
     * id here.
     */
    private void setButtonText(int id, boolean isChat) {
        AtomicReference<LastSeenChatMessage> message = new AtomicReference<>();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(t -> {
            LastSeenChatMessage lastSeenMessage = t.where(LastSeenChatMessage.class)
                    .equalTo("storyId", id)
                    .equalTo("isEpisode", isChat)
                    .findFirst();
            message.set(lastSeenMessage == null ? null : t.copyFromRealm(lastSeenMessage));
        }, () -> uiHandler.post(() -> start.setText(getString(message.get() != null ? R.string.continue_reading : R.string.start_reading))));
        realm.close();
    }

    @OnClick(R.id.start)
    public void onStartClick() {
        // Goes straight to loading in three cases: the story is not coin-only, it has a break with
        // a nonzero message or episode id, or a subscription is purchased. For example, a
        // coin-only story with no break and no subscription goes to the ownership check.
        if (!data.isForCoinsOnly() || (data.getStoryBreak() != null && (data.getStoryBreak().getMessageId() != 0 || data.getStoryBreak().getEpisodeId() != 0))
                || PrefsHelper.getInstance().isSubscriptionPurchased()) {
            // Disabled against repeat taps; only the no-episode paths of the chat callbacks turn
            // it back on.
            start.setEnabled(false);
            downloadOrGetStoryFromRealm();
        } else {
            checkIfStoryOrEpisodeIsPurchased(data.getCoins(), data.getId(), true, null);
        }
    }

    @Subscribe
    public void onCheckIfEpisodeIsPurchasedEvent(CheckIfEpisodeIsPurchasedEvent event) {
        if (event.getEpisodeItem() != null) {
            episodeId = event.getEpisodeItem().getId();
            checkIfStoryOrEpisodeIsPurchased(event.getEpisodeItem().getCoins(), episodeId, false, event.getEpisodeItem().getTitle());
        }
    }

    /**
     * Shows the overlay while ownership is checked. An owned story or episode loads straight away.
     * Otherwise a sticky StartCoinsDialogEvent is posted, which onActivityResult reads later and
     * onDestroy removes; its title is null for whole stories.
     */
    private void checkIfStoryOrEpisodeIsPurchased(int coins, int storyOrEpisodeId, boolean isStory, String episodeTitle) {
        showProgress(true);
        StoryOrEpisodeUtils.hasUserGotStoryOrEpisode(storyOrEpisodeId, null, isStory, this, (hasUserGotEpisode, otherFlag) -> {
            showProgress(false);
            if (hasUserGotEpisode) {
                start.setEnabled(false);
                downloadOrGetStoryFromRealm();
            } else {
                EventBus.getDefault().postSticky(new StartCoinsDialogEvent(coins, storyOrEpisodeId, episodeTitle));
            }
        });
    }

    private void downloadOrGetStoryFromRealm() {
        if (isPaused) {
            return;
        }
        AtomicReference<StoryData> storyData = new AtomicReference<>();
        // For stories without episodes the button doubles as the status text while loading.
        showProgress(true);
        if (!data.hasEpisodes()) {
            start.setText(getString(R.string.loading_chat));
        }
        DataManager.requestCachedStoryChatData(data.getId(), new HttpCallback<StoryData>() {
            @Override
            public void onSuccess(final StoryData responseBody) {
                if (isPaused) {
                    return;
                }
                if (!data.hasEpisodes()) {
                    start.setEnabled(true);
                } else {
                    // Copies the locally computed subscriber and coin-purchase flags onto the
                    // server episodes with the same id, then replaces the list and filters it
                    // again through setAdapter.
                    for (StoryEpisode episodeItem : responseBody.getEpisodes()) {
                        for (StoryEpisode local : episodes) {
                            if (episodeItem.getId() == local.getId()) {
                                episodeItem.setForSubscriptionsOnly(local.isForSubscriptionsOnly());
                                episodeItem.setPurchasedForCoinsByUser(local.isPurchasedForCoinsByUser());
                            }
                        }
                    }
                    episodes = responseBody.getEpisodes();
                    setAdapter();
                }
                showProgress(false);
                // The chat opens only after a successful fetch; on failure the user stays here
                // with a retry label or an error toast.
                openStoryChatActivity();
            }

            @Override
            public void onFailure(final ApiResponseStatus error) {
                if (isPaused) {
                    return;
                }
                if (!data.hasEpisodes()) {
                    start.setEnabled(true);
                    start.setText(getString(R.string.retry));
                }
                // On failure the current story copy is written back into Realm in a background
                // transaction.
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransactionAsync(e -> {
                    e.copyToRealmOrUpdate(data);
                });
                realm.close();
                showProgress(false);
                Utils.showErrorToast(StoryIntroActivity.this, getString(R.string.something_went_wrong));
            }
        });
    }

    private void openStoryChatActivity() {
        // The intro views animate out before the chat activity starts.
        hideViews();
        Intent intent = new Intent(this, StoryChatActivity.class);
        intent.putExtra(EXTRA_STORY_ID, data.getId());
        intent.putExtra(EXTRA_STORY_COVER_URL, data.getCoverUrl());
        intent.putExtra(EXTRA_EPISODE_ID, episodeId);
        startActivity(intent);
    }

    /**
     * Selecting an episode skips the ownership check and starts the chat download directly.
     */
    @Subscribe
    public void onSelectedEpisodeItemEvent(SelectedEpisodeItemEvent event) {
        if (event.getEpisodeItem() != null) {
            episodeId = event.getEpisodeItem().getId();
            downloadOrGetStoryFromRealm();
        }
    }

    @Subscribe
    public void onStartSimpleActivityEvent(StartSimpleActivityEvent event) {
        if (event != null && event.getActivityClass() != null) {
            // PurchaseActivity opens only while the purchase helper's service is connected; any
            // other class opens at once with the event's bundle as extras.
            if (event.getActivityClass() == PurchaseActivity.class) {
                if (!LoveryApp.getInstance().getPurchaseHelper().isServiceConnected()) {
                    return;
                }
            }
            Intent intent = new Intent(this, event.getActivityClass());
            intent.putExtras(event.getBundle());
            startActivity(intent);
        }
    }

    @Subscribe
    public void onStartActivityForResultEvent(StartActivityForResultEvent event) {
        // Launched for a result so that onActivityResult can react to request code 567.
        Intent intent = new Intent(this, event.getActivityClass());
        if (event.getBundle() != null) {
            intent.putExtras(event.getBundle());
        }
        startActivityForResult(intent, event.getRequestCode());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request 567 returns OK, a sticky coins event with an episode title means an episode
        // was bought, so the list is filtered again. The download itself waits for onResume,
        // because isPaused is still set at this point.
        if (requestCode == 567 && resultCode == RESULT_OK) {
            if (EventBus.getDefault().getStickyEvent(StartCoinsDialogEvent.class).getEpisodeTitle() != null) {
                setAdapter();
            }
            hasToDownloadDetailsOnResume = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the sticky coins event so that it is gone once this screen is destroyed.
        EventBus.getDefault().removeStickyEvent(StartCoinsDialogEvent.class);
    }

    @Override
    protected void onResume() {
        // Registers for events and animates the views in, then refreshes the button text from the
        // chosen episode or the story. Pending sticky changes are applied next. isPaused is
        // cleared before the deferred download, since that method returns early while paused.
        super.onResume();
        EventBusHelper.register(this);
        showViews();
        if (data != null) {
            setButtonText(episodeId == -1 ? data.getId() : episodeId, data.hasEpisodes());
            if (!data.hasEpisodes()) {
                showButton();
            }
        }
        checkIfDataChanged();
        isPaused = false;
        if (hasToDownloadDetailsOnResume) {
            hasToDownloadDetailsOnResume = false;
            downloadOrGetStoryFromRealm();
        }
    }

    /**
     * Consumes the sticky episode event once. A coin purchase runs a full filter pass, while other
     * changes redraw only that episode's row, whose position the adapter looks up by id.
     */
    private void checkIfDataChanged() {
        OnNotifyEpisodeEvent event = EventBus.getDefault().getStickyEvent(OnNotifyEpisodeEvent.class);
        if (event == null) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event);
        if (adapter != null) {
            if (event.isPurchasedByCoins()) {
                setAdapter();
            } else {
                int position = adapter.getItemPosition(event.getEpisodeId());
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Events posted while paused are not delivered here; sticky ones are picked up in
        // checkIfDataChanged on resume.
        EventBusHelper.unregister(this);
        isPaused = true;
    }

    @Override
    public void showProgress(boolean show) {
        super.showProgress(show);
        // View changes run on the UI thread because this is also called from network and
        // purchase-check callbacks.
        runOnUiThread(() -> {
            if (progressLayout != null) {
                progressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            }
            if (show) {
                contentProgress.smoothToShow();
            } else {
                contentProgress.smoothToHide();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An expanded episode panel collapses first. Only a second back press posts the sticky
        // favourite event with the story id and closes the screen.
        if (slidingLayout.getVisibility() == View.VISIBLE
                && slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            if (data != null) {
                EventBus.getDefault().postSticky(OnStoryFavouriteChangeEvent.addToFavourite(data.getId()));
            }
            hideViews();
            finishAfterTransition();
        }
    }

    @OnClick(R.id.close)
    public void onCloseClick() {
        hideViews();
        finishAfterTransition();
    }

    private void showViews() {
        // Close, description and shadow fade in 500 ms after resume; the start button follows its
        // own 300 ms delay in showButton.
        uiHandler.postDelayed(() -> {
            TransitionManager.animate(close, true);
            TransitionManager.animate(description, true);
            TransitionManager.animate(topShadow, true);
        }, 500);
    }

    private void showButton() {
        uiHandler.postDelayed(() -> TransitionManager.animate(start, true), 300);
    }

    private void hideViews() {
        // Posted to the UI thread, where the close button, description, start button and shadow
        // animate out before the screen finishes or the chat opens.
        runOnUiThread(() -> {
            TransitionManager.animate(close, false);
            TransitionManager.animate(description, false);
            TransitionManager.animate(start, false);
            TransitionManager.animate(topShadow, false);
        });
    }

}
