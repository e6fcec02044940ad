/*
 * Binds a story card in a list: it loads the cover with Glide, shows or hides the title, and sets
 * a ribbon and a favourite heart from records read out of Realm. bindView starts two async Realm
 * reads. The favourite result updates the heart. The intro-visit result either shows the
 * new-episodes ribbon or calls checkReadingFunction, which loads the full StoryData and hands it
 * to runReadingStateFunction to derive READ, READING or NOT_STARTED from LastSeenChatMessage
 * records. Callbacks compare against the current data field so a recycled holder drops results for
 * an earlier binding, and a click posts an event that opens the story intro with shared-element
 * transition pairs.
 */
package com.gardatra.loverys.adapter.holder;

import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.enums.ReadingState;
import com.gardatra.data.model.FavouriteStoryData;
import com.gardatra.data.model.LastEnteredStoryIntroData;
import com.gardatra.data.model.LastSeenChatMessage;
import com.gardatra.data.model.StoryData;
import com.gardatra.data.model.StoryDataSimple;
import com.gardatra.data.model.StoryEpisode;
import com.gardatra.data.model.StoryEpisodeSimple;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.StartStoryIntroActivityEvent;
import com.gardatra.loverys.manager.TransitionManager;
import com.gardatra.loverys.utils.Utils;
import com.gardatra.loverys.view.custom.like.LikeButtonView;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicReference;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

public class StoryDataHolder extends BaseViewHolder<StoryDataSimple> implements View.OnClickListener {

    /**
     * These are static, so every instance of the holder shares them; runReadingStateFunction
     * resets them before each pass over episodes, and each synchronous transaction in that pass
     * updates them.
     */
    private static boolean hasAtLeastOneMessageRead;
    /**
     * completedEpisodes counts episodes whose last seen index reaches the final message;
     * episodesCounter counts the episodes checked so far in the current pass.
     */
    private static int completedEpisodes, episodesCounter;

    /**
     * Bound to the looper of the thread that creates the holder, so UI changes posted from Realm
     * callbacks run on that thread.
     */
    private final Handler uiHandler;

    @BindView(R.id.coins)
    protected ImageView coinsIcon;
    @BindView(R.id.free)
    protected ImageView freeIcon;
    @BindView(R.id.image)
    protected ImageView cover;
    @BindView(R.id.foreground)
    protected ImageView foreground;
    @BindView(R.id.favourite)
    protected LikeButtonView favourite;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.ribbon_text)
    protected TextView ribbonText;
    @BindView(R.id.ribbon_layout)
    protected ConstraintLayout ribbonLayout;
    @BindView(R.id.ribbon_view)
    protected View ribbonView;
    @BindView(R.id.border)
    protected FrameLayout border;

    /**
     * Full story loaded by checkReadingFunction; it is written inside the transaction lambda and
     * read in that transaction's success callback.
     */
    private StoryData storyData;
    /**
     * The item currently bound; async callbacks compare against it to discard results meant for a
     * previous binding.
     */
    private StoryDataSimple data;
    /**
     * Detached copy of the favourite record, or null when the story is not a favourite.
     */
    private FavouriteStoryData favouriteStoryData;

    StoryDataHolder(View itemView) {
        super(itemView);
        uiHandler = new Handler(Looper.myLooper());

        itemView.setOnClickListener(this);

        // Transition names on the cover, the title and the heart icon let the intro screen animate
        // these views as shared elements.
        cover.setTransitionName(TransitionManager.getStoryCoverTransition());
        title.setTransitionName(TransitionManager.getStoryTitleTransition());
        favourite.getIvHeart().setTransitionName(TransitionManager.getStoryFavouriteTransition());
    }


    /**
     * Stories without episodes use one story-level record. Stories with episodes check each active
     * episode in turn, and the state is set once the last one is counted.
     */
    private void runReadingStateFunction(final StoryData data) {
        if (!data.hasEpisodes()) {
            final AtomicReference<LastSeenChatMessage> lastSeenChatMessageAtomicReference = new AtomicReference<>();
            Realm realmInstance = Realm.getDefaultInstance();
            realmInstance.executeTransactionAsync(realm -> {
                LastSeenChatMessage seen = realm.where(LastSeenChatMessage.class)
                        .equalTo("storyId", data.getId())
                        .equalTo("isEpisode", false)
                        .findFirst();
                // copyFromRealm detaches the object so it can be read after the transaction ends;
                // the AtomicReference carries it to the callback.
                lastSeenChatMessageAtomicReference.set(seen == null ? null : realm.copyFromRealm(seen));
            }, () -> {
                // Skip the result if the holder was rebound to a different story while the query
                // ran.
                if (data.getId() == this.data.getId()) {
                    // A last seen index of 4 gives 5 seen messages; no record gives 0.
                    returnReadingStateWithoutEpisodes(data, (lastSeenChatMessageAtomicReference.get() == null ? 0 : lastSeenChatMessageAtomicReference.get().getLastSeenIndex() + 1));
                }
            });
            realmInstance.close();
        } else {
            // Reset the shared counters before the pass over the episodes.
            completedEpisodes = 0;
            episodesCounter = 0;
            hasAtLeastOneMessageRead = false;

            for (final StoryEpisode episode : data.getActiveEpisodes()) {
                final AtomicReference<LastSeenChatMessage> lastSeenChatMessageAtomicReference = new AtomicReference<>();
                final AtomicReference<StoryEpisode> storyEpisodeAtomicReference = new AtomicReference<>(episode);

                // Synchronous so the shared counters are complete when the last episode is checked
                Realm realmInstance = Realm.getDefaultInstance();
                realmInstance.executeTransaction(
                        realm -> {
                            LastSeenChatMessage seen = realm.where(LastSeenChatMessage.class)
                                    .equalTo("episodeId", storyEpisodeAtomicReference.get().getId())
                                    .equalTo("isEpisode", true)
                                    .findFirst();
                            lastSeenChatMessageAtomicReference.set(seen == null ? null : realm.copyFromRealm(seen));

                            episodesCounter++;

                            // An episode counts as completed only when its last seen index is its
                            // final message, e.g. index 9 of 10 messages; a null or empty message
                            // list never counts.
                            if (storyEpisodeAtomicReference.get().getMessages() != null &&
                                    storyEpisodeAtomicReference.get().getMessages().size() != 0 &&
                                    lastSeenChatMessageAtomicReference.get() != null &&
                                    lastSeenChatMessageAtomicReference.get().getLastSeenIndex() + 1 == storyEpisodeAtomicReference.get().getMessages().size()) {
                                completedEpisodes++;
                            }

                            // Index 0 already counts, so having seen the first message of any
                            // episode is enough for READING.
                            if (!hasAtLeastOneMessageRead && lastSeenChatMessageAtomicReference.get() != null && lastSeenChatMessageAtomicReference.get().getLastSeenIndex() > -1) {
                                hasAtLeastOneMessageRead = true;
                            }

                            // Each transaction runs synchronously, so this fires only after the
                            // final active episode is counted, e.g. counter 3 of 3 episodes.
                            if (episodesCounter >= data.getActiveEpisodes().size()) {
                                returnReadingStateWithEpisodes(data, hasAtLeastOneMessageRead, completedEpisodes);
                            }
                        }
                );
                realmInstance.close();
            }
        }
    }

    @Override
    public void bindView(StoryDataSimple data) {
        border.setVisibility(View.VISIBLE);
        this.data = data;

        // A null or empty URL clears the image and falls back to the plain story background
        // colour.
        if (data.getCoverUrl() != null && !data.getCoverUrl().isEmpty()) {
            Glide.with(itemView)
                    .load(data.getCoverUrl())
                    .apply(RequestOptions.placeholderOf(R.drawable.placeholder_red))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(Utils.getCornerRadius(itemView.getContext()), 0)))
                    .into(cover);
        } else {
            cover.setImageDrawable(null);
            cover.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorStoryBackground));
        }

        // A null hasToShowTitle is treated as true, so the foreground and the title stay visible.
        foreground.setVisibility(data.hasToShowTitle() == null || data.hasToShowTitle() ? View.VISIBLE : View.GONE);
        title.setVisibility(data.hasToShowTitle() == null || data.hasToShowTitle() ? View.VISIBLE : View.GONE);
        title.setText(data.getTitle());

        // The ribbon stays hidden until a reading state or the new-episodes ribbon animates it in.
        ribbonLayout.setVisibility(View.GONE);
        ribbonView.setTag(data.getId());

        if (!isStoryForCoins()) {
            freeIcon.setVisibility(data.isStoryFree() && !PrefsHelper.getInstance().isSubscriptionPurchased() ? View.GONE : View.GONE);
        }

        // Initial state; the async reads below may replace it with READ, READING or the
        // new-episodes ribbon.
        setReadingState(ReadingState.NOT_STARTED);

        final AtomicReference<FavouriteStoryData> favouriteStoryReference = new AtomicReference<>();
        Realm realmInstance = Realm.getDefaultInstance();
        realmInstance.executeTransactionAsync(
                realm -> {
                    FavouriteStoryData favouriteStory = realm.where(FavouriteStoryData.class)
                            .equalTo("id", data.getId())
                            .findFirst();
                    favouriteStoryReference.set(favouriteStory == null ? null : realm.copyFromRealm(favouriteStory));
                },
                () -> uiHandler.post(() -> {
                    // the holder may have been bound to another story meanwhile
                    if (this.data == data) {
                        favouriteStoryData = favouriteStoryReference.get();
                        setFavouriteItem();
                    }
                })
        );


        // Holds the last time the user entered this story's intro, which is compared with the
        // publish date below.
        final AtomicReference<LastEnteredStoryIntroData> lastEnteredStoryIntro = new AtomicReference<>();

        realmInstance.executeTransactionAsync(
                realm -> {
                    final LastEnteredStoryIntroData lastDate = realm.where(LastEnteredStoryIntroData.class)
                            .equalTo("storyId", data.getId())
                            .findFirst();
                    lastEnteredStoryIntro.set(lastDate == null ? null : realm.copyFromRealm(lastDate));
                },
                () -> {
                    if (this.data != data) {
                        return;
                    }
                    // Example: the intro was entered at 1000 and the story published at 1200, so
                    // the ribbon is shown; equal values also show it. A publish date of 0 or no
                    // record skips the ribbon, and the reading state is computed instead.
                    if (lastEnteredStoryIntro.get() != null && data.getPublishDate() != 0 && lastEnteredStoryIntro.get().getTimestamp() <= data.getPublishDate()) {
                        setNewEpisodesRibbon();
                    } else {
                        checkReadingFunction();
                    }
                }
        );
        realmInstance.close();
    }

    /**
     * Loads the full StoryData for the bound story in a background transaction, then runs the
     * reading-state checks on the detached copy.
     */
    private void checkReadingFunction() {
        Realm realmInstance = Realm.getDefaultInstance();
        realmInstance.executeTransactionAsync(
                realm -> {
                    final StoryData storyDataResult = realm.where(StoryData.class)
                            .equalTo("id", data.getId())
                            .findFirst();
                    storyData = storyDataResult == null ? null : realm.copyFromRealm(storyDataResult);
                },
                () -> {
                    // only the story the holder is bound to now
                    if (storyData != null && storyData.getId() == data.getId()) {
                        runReadingStateFunction(storyData);
                    }
                }
        );
        realmInstance.close();
    }

    /**
     * READ when the completed count is nonzero and at least the number of active episodes, e.g. 3
     * of 3. Otherwise READING if any message was seen, else NOT_STARTED.
     */
    private void returnReadingStateWithEpisodes(StoryData data, boolean hasAtLeastOneMessageRead, int seen) {
        if (data.getActiveEpisodes() != null && data.getActiveEpisodes().size() <= seen && seen != 0) {
            setReadingState(ReadingState.READ);
        } else if (hasAtLeastOneMessageRead) {
            setReadingState(ReadingState.READING);
        } else {
            setReadingState(ReadingState.NOT_STARTED);
        }
    }

    /**
     * With 8 messages: 8 seen gives READ, 3 seen gives READING, and 0 seen gives NOT_STARTED.
     */
    private void returnReadingStateWithoutEpisodes(StoryData data, int seen) {
        if (data.getMessages() != null && data.getMessages().size() <= seen && seen != 0) {
            setReadingState(ReadingState.READ);
        } else if (data.getMessages() != null && data.getMessages().size() > seen && seen != 0) {
            setReadingState(ReadingState.READING);
        } else {
            setReadingState(ReadingState.NOT_STARTED);
        }
    }

    /**
     * Pink ribbon with smaller upper-case text announcing new episodes; it is called directly from
     * the Realm success callback.
     */
    private void setNewEpisodesRibbon() {
        ribbonView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.background_ribbon_pink));
        ribbonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.ribbon_story_text_size_small));
        ribbonText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorWhite));
        ribbonText.setText(itemView.getContext().getString(R.string.new_episodes).toUpperCase());
        TransitionManager.animate(ribbonLayout, true);
    }

    /**
     * Every reading-state ribbon change is posted to the handler, so it runs on the holder's
     * looper thread even when called from inside a Realm transaction.
     */
    private void setReadingState(ReadingState readingState) {
        uiHandler.post(() -> {
            // Restores the normal text size, because setNewEpisodesRibbon may have shrunk it on an
            // earlier binding.
            ribbonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.ribbon_story_text_size));
            switch (readingState) {
                case READ:
                    ribbonView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.background_ribbon_blue));
                    ribbonText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorWhite));
                    ribbonText.setText(itemView.getContext().getString(R.string.read));

                    TransitionManager.animate(ribbonLayout, true);
                    break;
                case READING:
                    ribbonView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.background_ribbon_green));
                    ribbonText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorGreenRibbonText));
                    ribbonText.setText(itemView.getContext().getString(R.string.reading));

                    TransitionManager.animate(ribbonLayout, true);
                    break;
                default:
                    // NOT_STARTED shows the red new-book ribbon only for new stories; otherwise
                    // the ribbon is animated out.
                    if (data.isNew()) {
                        ribbonView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.background_ribbon_red));
                        ribbonText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorWhite));
                        ribbonText.setText(itemView.getContext().getString(R.string.new_book).toUpperCase());

                        TransitionManager.animate(ribbonLayout, true);
                    } else {
                        TransitionManager.animate(ribbonLayout, false);
                    }
            }
        });
    }

    /**
     * Shows the checked heart for favourites and animates it out otherwise; clicks on the heart
     * are turned off in both cases.
     */
    private void setFavouriteItem() {
        if (favouriteStoryData != null) {
            TransitionManager.animate(favourite, true);
            favourite.setChecked(true);
            favourite.setClickEnabled(false);
        } else {
            TransitionManager.animate(favourite, false);
            favourite.setChecked(false);
            favourite.setClickEnabled(false);
        }
    }

    /**
     * True when the story or any of its episodes is coin-only and no subscription has been bought;
     * with a subscription the result is always false.
     */
    private boolean isStoryForCoins() {
        if (data.isForCoinsOnly()) {
            return !PrefsHelper.getInstance().isSubscriptionPurchased();
        }

        if (data.getEpisodes() != null && !data.getEpisodes().isEmpty()) {
            for (StoryEpisodeSimple episode : data.getEpisodes()) {
                if (episode.isForCoinsOnly()) {
                    return !PrefsHelper.getInstance().isSubscriptionPurchased();
                }
            }
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        // The heart and the ribbon are hidden before the event is posted; neither is among the
        // transition pairs.
        favourite.setVisibility(View.GONE);
        ribbonLayout.setVisibility(View.GONE);

        // OPEN STORY DETAIL
        EventBus.getDefault().post(
                new StartStoryIntroActivityEvent(
                        data.getId(),
                        data.getCoverUrl(),
                        TransitionManager.getStoryCoverTransitionPair(cover),
                        TransitionManager.getStoryTitleTransitionPair(title)));
    }

    @Override
    public void animate() {
        // Fades the row in from fully transparent over 150 ms with an accelerating curve.
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(150);
        animation.setInterpolator(new AccelerateInterpolator(2));
        itemView.startAnimation(animation);
    }

}
