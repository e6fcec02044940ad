/*
 * Shows a story, or one episode of it, as a chat that moves forward one bubble per tap, and
 * restores the reader's place when the chat is opened again. onCreate reads the story id and
 * optional episode id from the intent, and bindData loads a detached copy of the story from Realm.
 * bindView then picks the sorted message list and sets up media and the adapter, and
 * loadSeenMessages replays the bubbles and action scripts already seen. Each later tap in
 * onScreenTapped takes the head of the `conversation` queue and either adds a bubble or runs
 * action scripts through the shared ActionScriptsManager, then saves the seen index. A paywall cut
 * (maxVisibleItems) stops the queue for readers without access, and end buttons are added once the
 * queue is empty.
 */
package com.gardatra.loverys.activity.story;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.transition.Explode;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.IncomingCallMessage;
import com.gardatra.data.model.LastSeenChatMessage;
import com.gardatra.data.model.MessageActionScript;
import com.gardatra.data.model.StatsEventData;
import com.gardatra.data.model.StoryChatMessage;
import com.gardatra.data.model.StoryChatUser;
import com.gardatra.data.model.StoryData;
import com.gardatra.data.model.StoryEpisode;
import com.gardatra.data.utils.DataUtils;
import com.gardatra.loverys.LoveryApp;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity;
import com.gardatra.loverys.activity.main.MainActivity;
import com.gardatra.loverys.activity.purchase.PurchaseActivity;
import com.gardatra.loverys.adapter.ChatMessagesListAdapter;
import com.gardatra.loverys.callback.IBackgroundMediaRemoveCallback;
import com.gardatra.loverys.chat.ChatMessage;
import com.gardatra.loverys.chat.ChatUser;
import com.gardatra.loverys.event.BackToEpisodesEvent;
import com.gardatra.loverys.event.BackToMainEvent;
import com.gardatra.loverys.event.ChatPremiumButtonClickEvent;
import com.gardatra.loverys.event.OnDismissActionScriptEvent;
import com.gardatra.loverys.event.OnMissedReceivedCallClickEvent;
import com.gardatra.loverys.event.OnNotifyEpisodeEvent;
import com.gardatra.loverys.event.OnRefreshStoriesEvent;
import com.gardatra.loverys.event.PurchasedItemsEvent;
import com.gardatra.loverys.event.PurchasingErrorEvent;
import com.gardatra.loverys.event.RecreateAppEvent;
import com.gardatra.loverys.event.SelectedEpisodeItemEvent;
import com.gardatra.loverys.event.StartActivityForResultEvent;
import com.gardatra.loverys.event.StartMediaActivityEvent;
import com.gardatra.loverys.event.StartSimpleActivityEvent;
import com.gardatra.loverys.helper.EventBusHelper;
import com.gardatra.loverys.helper.StringsHelper;
import com.gardatra.loverys.manager.TransitionManager;
import com.gardatra.loverys.manager.TtsManager;
import com.gardatra.loverys.manager.media.ActionScriptsManager;
import com.gardatra.loverys.manager.media.BgMediaManager;
import com.gardatra.loverys.manager.media.BubbleMediaManager;
import com.gardatra.loverys.utils.ActionScriptsUtils;
import com.gardatra.loverys.utils.ConnectionUtil;
import com.gardatra.loverys.utils.DialogUtils;
import com.gardatra.loverys.utils.OnTouchClickListener;
import com.gardatra.loverys.utils.PrefetchUtil;
import com.gardatra.loverys.utils.StoryChatHolders;
import com.gardatra.loverys.utils.StoryOrEpisodeUtils;
import com.gardatra.loverys.utils.TaskRunner;
import com.gardatra.loverys.utils.Utils;
import com.gardatra.loverys.view.custom.CustomSkipButton;
import com.gardatra.loverys.view.custom.CustomToolbar;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StoryChatActivity extends BaseDayNightActivity implements TextToSpeech.OnInitListener, TtsManager.TtsStateListener {

    /**
     * Request code that onStartSimpleActivityEvent passes to startActivityForResult;
     * onActivityResult reloads the messages only when a result comes back with this code and
     * RESULT_OK.
     */
    public static final int PREMIUM_REQUEST_CODE = 567;
    /**
     * Boolean extra read in loadSeenMessages: on a first open with no saved progress, true hides
     * the prompt layout instead of showing it. openNextEpisode sets it.
     */
    private static final String EXTRA_DISMISS_PROMPT_LAYOUT = "extra_dismiss_prompt_layout";
    private final String LIVELY_READER_PACKAGE = "com.tapstermedia.livelystory";
    /**
     * Bound to the looper of the thread that builds the activity, which is the main thread;
     * bindView uses it to post the title update.
     */
    private final Handler uiHandler = new Handler(Looper.myLooper());

    @BindView(R.id.toolbar) protected CustomToolbar toolbar;
    @BindView(R.id.cover) protected ImageView cover;
    @BindView(R.id.root_container) protected RelativeLayout rootContainer;
    @BindView(R.id.chat) protected MessagesList chat;
    @BindView(R.id.prompt_layout) protected RelativeLayout promptLayout;
    @BindView(R.id.switch_layout) protected RelativeLayout switchLayout;
    @BindView(R.id.sound_title) protected AppCompatTextView soundTitle;
    @BindView(R.id.sound_switch) protected SwitchCompat soundSwitch;
    @BindView(R.id.second_prompt_text) protected AppCompatTextView secondPromptText;
    @BindView(R.id.overlay) protected View overlay;
    @BindView(R.id.player) protected TextureView playerView;
    @BindView(R.id.exoPlayer) protected PlayerView exoPlayerView;

    @BindView(R.id.appbar) protected AppBarLayout appBarLayout;
    @BindView(R.id.skip_button) protected CustomSkipButton skipButton;
    @BindView(R.id.action_scripts) protected View actionScripts;

    /**
     * True between onResume and onPause; the poor-connection toast is shown only while this is
     * true, so a late speed-check result does not pop a toast over another screen.
     */
    private boolean isAdded;
    /**
     * Set in loadSeenMessages from the ownership check for the next episode;
     * canAddNextEpisodeButton needs it before offering the next-episode bubble.
     */
    private boolean hasUserGotPossibleNextEpisode;
    /**
     * Result of StoryOrEpisodeUtils.hasUserGotStoryOrEpisode for the current story or episode;
     * canUserSeePremiumContentAfterBreak uses it for coins-only content when there is no
     * subscription.
     */
    private boolean hasUserGotStoryOrEpisode;
    private ActionScriptsManager actionScriptsManager;
    private ChatMessagesListAdapter adapter;
    /**
     * Queue of messages not yet shown. It is a mutable copy of `messages`, and its head is removed
     * on each step, so `messages` keeps the full sorted list for index lookups and for counting
     * how many have been consumed.
     */
    private List<StoryChatMessage> conversation;
    private String senderId;
    /**
     * Set once the end-of-chat handling has run. After that, taps no longer add the end buttons
     * again, each tap tries to open the next episode, and the TTS toggle is ignored.
     */
    private boolean isTheEndAdded;
    /**
     * While true, taps do not take messages from the queue and no end buttons are added;
     * loadMessagesAfterPurchase only rebuilds the chat when it is true.
     */
    private boolean isPremiumMessageVisible;
    /**
     * How many messages can be shown before the paywall break. returnMaxVisibleItems fills it in
     * bindView, and canUserSeeMessage and loadSeenMessages compare against it.
     */
    private int maxVisibleItems;
    /**
     * Full message list of the story, or of the chosen episode; bindView sorts it in place.
     */
    private RealmList<StoryChatMessage> messages;
    private StoryData data;
    private StoryEpisode episode;
    /**
     * -1 means the whole story is shown rather than a single episode; onCreate overwrites it from
     * the intent extra.
     */
    private int episodeId = -1;
    private MenuItem ttsMenuItem;
    private TextToSpeech textToSpeech;
    /**
     * Set to true on every onStart and to false only by openNextEpisode, so onDestroy keeps the
     * media managers alive while this activity hands over to a new instance for the next episode.
     */
    private boolean hasToDestroyManager;
    /**
     * -1 until a message is saved as seen; onDestroy writes a stats record only when it holds a
     * real message id.
     */
    private int lastSeenBubbleMessageId;

    private UiHandler mUiHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, so this has to
        // stay ahead of the layout inflation further down.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setExitTransition(new Explode());

        // The light system bar theme is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightSystemBarTheme(PrefsHelper.getInstance().isNightModeEnabled());
        }

        lastSeenBubbleMessageId = -1;
        setContentView(R.layout.activity_story_chat);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Without a story id there is nothing to load and the activity closes. The episode id is
        // optional, and the bubble media manager gets it before the data loads.
        if (getIntent().hasExtra(StoryIntroActivity.EXTRA_STORY_ID)) {
            if (getIntent().hasExtra(StoryIntroActivity.EXTRA_EPISODE_ID)) {
                episodeId = getIntent().getIntExtra(StoryIntroActivity.EXTRA_EPISODE_ID, -1);
                BubbleMediaManager.getInstance().setEpisodeId(episodeId);
            }
            bindData();
        } else {
            finish();
        }

        // The skip button posts a dismiss event with hasToGoBack false; onDismissActionScriptEvent
        // then stops the running scripts and carries on with the chat instead of leaving.
        skipButton.setListener(() -> EventBus.getDefault().post(new OnDismissActionScriptEvent(false)));

        checkInternetSpeed();
    }


    /**
     * Runs a connection speed task and shows a long toast when it reports a poor connection. The
     * toast goes through runOnUiThread so it is shown on the main thread whatever thread delivers
     * the result.
     */
    private void checkInternetSpeed() {
        new ConnectionUtil.InternetSpeedTask(isPoorConnection -> {
            if (isPoorConnection && isAdded) {
                runOnUiThread(() -> Toast.makeText(StoryChatActivity.this, getString(R.string.poor_internet_connection), Toast.LENGTH_LONG)
                        .show());
            }
        }).execute();
    }

    /**
     * TextToSpeech init callback. On success the engine language is the story's ISO language code,
     * or the app language preference when the story or its language is not loaded yet. On failure
     * the manager is put into the ERROR state.
     */
    @Override public void onInit(int status) {
        if (status != TextToSpeech.ERROR) {
            final String language = data != null && data.getStoryLanguage() != null ? data
                    .getStoryLanguage()
                    .getLanguageIsoCode() : PrefsHelper.getInstance().getLanguageCode();
            TtsManager.getInstance().setTtsLanguage(language);
        } else {
            TtsManager.getInstance().setCurrentState(TtsManager.TtsState.ERROR);
        }
    }

    /**
     * Reacts to TTS state changes. PLAYING keeps the screen on, moves the chat one step and shows
     * a pause icon. ERROR and PAUSED let the screen turn off again. ERROR hides the TTS item, and
     * PAUSED stops the spoken message and shows a play icon.
     */
    @Override public void onTtsStateChanged(TtsManager.TtsState newState) {
        switch (newState) {
            case PLAYING:
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Passing false for hasToPauseSpokenTts matters here: otherwise this step would at
                // once switch the state that was just set to PLAYING back to PAUSED.
                onScreenTapped(true, false);

                if (ttsMenuItem != null) {
                    ttsMenuItem.setIcon(ContextCompat.getDrawable(this,
                            PrefsHelper.getInstance().isNightModeEnabled() ? R.drawable
                                    .ic_pause_white_24dp : R.drawable.ic_pause_black_24dp));
                }
                break;
            case ERROR:
                // TTS failed, hide its menu item
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                setTtsMenuItemVisibility(false);
                break;
            case PAUSED:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                TtsManager.getInstance().pauseSpokenMessage();

                // Set the icon of the menuItem
                if (ttsMenuItem != null) {
                    ttsMenuItem.setIcon(ContextCompat.getDrawable(this,
                            PrefsHelper.getInstance().isNightModeEnabled() ? R.drawable
                                    .ic_play_arrow_white_24dp : R.drawable.ic_play_arrow_black_24dp));
                }
                break;
        }
    }

    /**
     * Each finished sentence moves the chat one step, so while TTS is playing the conversation
     * reads itself aloud bubble by bubble. It is posted to the UI thread because the adapter and
     * views are changed.
     */
    @Override public void onFinishedSentence() {
        runOnUiThread(() -> onScreenTapped(true, false));
    }

    /**
     * hasToDestroyManager is set again on every start, so only an explicit hand-over in
     * openNextEpisode keeps the media managers alive through onDestroy.
     */
    @Override protected void onStart() {
        super.onStart();
        hasToDestroyManager = true;
        initializeActionScripts();
    }

    private void initializeActionScripts() {
        // A fresh handler is made on each start and handed to ActionScriptsManager when scripts
        // are started or cancelled.
        mUiHandler = new UiHandler();
        actionScriptsManager = ActionScriptsManager.getInstance();
    }

    /**
     * Cancels every action script task scheduled on mUiHandler. It needs actionScriptsManager,
     * which onStart assigns; stopActionScripts checks that before calling here.
     */
    public void cancelAllTasks(boolean hasToReset) {
        actionScriptsManager.cancelAllTasks(mUiHandler, hasToReset);
    }

    private void bindBookToPurchase(List<SkuDetails> bookDetailsList) {
        if (bookDetailsList != null && !bookDetailsList.isEmpty()) {
            SkuDetails skuDetails = bookDetailsList.get(0);
        }
    }

    // Note: if the extra doesn't exist, the default value will be -1 (bindData function)
    private void bindData() {
        // Falls back to -1 when the extra is missing, although onCreate only calls this when the
        // story id is present.
        final int storyId = getIntent().getIntExtra(StoryIntroActivity.EXTRA_STORY_ID, -1);

        BubbleMediaManager.getInstance().setStoryId(storyId);
        // The data is loaded in a separate thread to not block the UI
        Realm defaultRealm = Realm.getDefaultInstance();
        // The query runs in an asynchronous Realm transaction. The result is kept as a detached
        // copy (copyFromRealm) in the `data` field, so it stays usable on the UI thread after the
        // background instance closes.
        defaultRealm.executeTransactionAsync(realm -> {
            final StoryData storyData = realm.where(StoryData.class)
                    .equalTo("id", storyId)
                    .findFirst();

            if (storyData == null) {
                data = null;
            } else {
                data = realm.copyFromRealm(storyData);
            }
        }, () -> {
            if (data == null) {
                finish();
                return;
            }
            bindView(data);
        });
        // The asynchronous transaction uses its own background instance, so this instance is
        // closed as soon as the work is scheduled.
        defaultRealm.close();
    }

    private void bindView(final StoryData data) {
        // Creates the TTS engine with this activity as context, init listener and state listener;
        // onResume creates it again after onPause has shut it down.
        TtsManager.getInstance().setTextToSpeech(this, this, this);

        // In episode mode the episode is found among the active episodes or among all of them,
        // depending on the preference, and its messages become the list. In story mode the story's
        // own messages are used.
        if (episodeId != -1) {
            List<StoryEpisode> episodes = PrefsHelper.getInstance().hasToShowOnlyActiveStories() ?
                    data.getActiveEpisodes() : data.getEpisodes();
            for (StoryEpisode storyEpisode : episodes) {
                if (storyEpisode.getId() == episodeId) {
                    episode = storyEpisode;
                    messages = episode.getMessages();
                    break;
                }
            }
        } else {
            messages = data.getMessages();
            episode = null;
        }

        BubbleMediaManager.getInstance();

        // Media
        BgMediaManager.getInstance().initViews(new BgMediaManager.MediaInterface() {

            @Override public TextureView getPlayerView() {
                return playerView;
            }

            @Override public ImageView getCoverView() {
                return cover;
            }

            @Override public String getDefaultCover() {
                return (episode != null && episode.getCover() != null) ? episode.getCover() :
                        data.getCover();
            }

            @Override public PlayerView getExoPlayerView() {
                return exoPlayerView;
            }
        });

        // The menu may not be inflated yet at this point; onCreateOptionsMenu applies the same
        // visibility again once ttsMenuItem exists.
        setTtsMenuItemVisibility(data.isTextToSpeechEnabled());

        // Image prefetching
        PrefetchUtil.prefetchResources(this, messages, taskRunner);

        // Episode title in episode mode, story title otherwise.
        uiHandler.post(() -> setTitle(episode != null ? episode.getTitle() : data.getTitle()));
        // Taps on the overlay and touches on the chat both count as reader taps, which also pause
        // TTS that is playing.
        overlay.setOnClickListener(view -> onScreenTapped(true, true));
        actionScripts.setOnTouchListener(null);
        chat.setOnTouchListener(new OnTouchClickListener(() -> onScreenTapped(true, true)));
        // onScreenTapped may already have created the adapter; it is only made here when missing.
        if (adapter == null) {
            setChatAdapter();
        }
        // Derived from the story break settings; the value is the number of leading messages a
        // reader without access may see.
        maxVisibleItems = returnMaxVisibleItems();

        // Sorted in place before the queue copy is made, so the queue follows the sorted order and
        // the indexOf positions saved in saveSeenIndexToDatabase refer to sorted positions.
        Collections.sort(messages, StoryChatMessage.COMPARATOR);
        conversation = new ArrayList<>(messages);

        loadSeenMessages();
    }

    /**
     * The toolbar image margin is 30 when the TTS item is shown and 12 when it is hidden. The menu
     * item itself is only touched once the menu has been inflated.
     */
    private void setTtsMenuItemVisibility(boolean hasToShow) {
        // Update toolbar margins
        toolbar.setImageMargin(!hasToShow, hasToShow ? 30 : 12);
        if (ttsMenuItem != null) {
            ttsMenuItem.setVisible(hasToShow);
        }
    }

    private void loadImagesFromMessages(RealmList<StoryChatMessage> messages) {
        for (StoryChatMessage storyChatMessage : messages) {
            if (storyChatMessage.isMediaType()) {
                storyChatMessage.setUser(data.getStoryChatUserById(storyChatMessage.getUserId()));
                final ChatMessage message = new ChatMessage(storyChatMessage,
                        data.isTalkAvatarHidden());
                adapter.addToStart(message, true);
            }
        }
    }

    /**
     * Returns all messages when there is no story break or premium is off, and also when both
     * break ids are 0. In story mode the cut is the position of the break message. In episode mode
     * it applies only when the break belongs to this episode; for example, a break message at
     * index 8 gives 8 visible messages.
     */
    private int returnMaxVisibleItems() {
        if (data.getStoryBreak() != null && Utils.isPremiumEnabled()) {
            int messageId = data.getStoryBreak().getMessageId();
            int episodeId = data.getStoryBreak().getEpisodeId();
            if (messageId == 0 && episodeId == 0) {
                return messages.size();
            } else {
                if (episode == null) return returnIndexOfMessage(messages, messageId);
                else {
                    if (episode.getId() != episodeId) return messages.size();
                    else {
                        int index = returnIndexOfMessage(messages, messageId);
                        return index;
                    }
                }
            }
        } else {
            return messages.size();
        }
    }

    /**
     * Linear search by message id. When the id is not found it returns the list size, which means
     * no cut.
     */
    private int returnIndexOfMessage(List<StoryChatMessage> messages, int messageId) {
        for (int i = 0; i < messages.size(); i++) {
            StoryChatMessage storyChatMessage = messages.get(i);
            if (storyChatMessage.getId() == messageId) {
                return i;
            }
        }
        return messages.size();
    }

    /**
     * Same search as returnMessage's sibling above, but returns the message itself, or null when
     * no message has that id.
     */
    private StoryChatMessage returnMessage(List<StoryChatMessage> messages, int messageId) {
        for (int i = 0; i < messages.size(); i++) {
            StoryChatMessage storyChatMessage = messages.get(i);
            if (storyChatMessage.getId() == messageId) {
                return messages.get(i);
            }
        }
        return null;
    }

    /**
     * Works out the next active episode id, if there is one, for the ownership check. With 3
     * active episodes and the current one at index 1, the size 3 is greater than 2, so the episode
     * at index 2 is checked.
     */
    private void loadSeenMessages() {
        Integer episodeId = null;
        if (episode != null && data.getActiveEpisodes().size() > data.getActiveEpisodes()
                .indexOf(episode) + 1) {
            StoryEpisode nextEpisode = data.getActiveEpisodes().get(data.getActiveEpisodes()
                    .indexOf(episode) + 1);
            if (nextEpisode != null) {
                episodeId = nextEpisode.getId();
            } else {
                hasUserGotPossibleNextEpisode = true;
            }
        } else {
            // No next episode to check, so the flag is set to true here before the callback below
            // overwrites it with the checked result.
            hasUserGotPossibleNextEpisode = true;
        }

        // Checks ownership of this story (story mode) or of this episode, plus the possible next
        // episode. The callback stores both flags and then loads the saved progress and the saved
        // call results.
        StoryOrEpisodeUtils.hasUserGotStoryOrEpisode(episode == null ? data.getId() : this.episodeId,
                episodeId, episode == null, this, (hasUserGotStoryOrEpisode, hasUserGotPossibleNextEpisode) -> {
                    this.hasUserGotPossibleNextEpisode = hasUserGotPossibleNextEpisode;
                    this.hasUserGotStoryOrEpisode = hasUserGotStoryOrEpisode;
                    // AtomicReferences carry the query results out of the background lambda,
                    // because captured locals must be effectively final.
                    final AtomicReference<LastSeenChatMessage> lastSeenMessage = new AtomicReference<>();
                    final AtomicReference<List<IncomingCallMessage>> incomingCallMessages = new AtomicReference<>();
                    Realm defaultRealm = Realm.getDefaultInstance();
                    defaultRealm.executeTransactionAsync(realm -> {
                        // Saved progress is keyed by episodeId when the story has episodes and by
                        // storyId otherwise, together with a matching isEpisode flag. The same key
                        // is used in saveSeenIndexToDatabase and resetConversation.
                        final LastSeenChatMessage latestMessage = realm.where(LastSeenChatMessage.class)
                                .equalTo(data
                                        .hasEpisodes() ? "episodeId" :
                                        "storyId", data.hasEpisodes() ? StoryChatActivity.this.episodeId : data
                                        .getId())
                                .equalTo("isEpisode", data.hasEpisodes())
                                .findFirst();
                        lastSeenMessage.set(latestMessage == null ? null : realm.copyFromRealm
                                (latestMessage));

                        RealmResults<IncomingCallMessage> realmResults = realm.where(IncomingCallMessage.class)
                                .equalTo(!data
                                                .hasEpisodes() ? "storyId" :
                                                "episodeId", data.hasEpisodes() ? StoryChatActivity.this.episodeId : data
                                                .getId())
                                .equalTo("isEpisode", data.hasEpisodes())
                                .findAll();
                        // Null when no call results are saved, otherwise a detached copy usable on
                        // the UI thread.
                        incomingCallMessages.set(realmResults == null || realmResults
                                .isEmpty() ? null : realm.copyFromRealm(realmResults));
                    }, () -> { // Executed when the transaction is completed on the UI

                        // Check whether the chat has been opened before
                        if (lastSeenMessage.get() != null) {
                            final List<ChatMessage> messages = new ArrayList<>();
                            // Hide the prompt layout
                            promptLayout.setVisibility(View.GONE);
                            final int lastSeenIndex = lastSeenMessage.get().getLastSeenIndex();
                            final int chatItems;

                            // The replay is capped at maxVisibleItems when the reader lacks
                            // access: a free whole story with no subscription, a subscription-only
                            // episode with no subscription, or a coins-only episode neither owned
                            // nor covered by a subscription. For example, lastSeenIndex 12 with
                            // maxVisibleItems 8 on a free story without subscription replays up to
                            // 8.
                            if (lastSeenIndex > maxVisibleItems) {
                                if (episode == null && !data.isForCoinsOnly() && !PrefsHelper
                                        .getInstance()
                                        .isSubscriptionPurchased()) {
                                    chatItems = maxVisibleItems;
                                } else if (episode != null && episode.isForSubscriptionsOnly() && !PrefsHelper
                                        .getInstance()
                                        .isSubscriptionPurchased()) {
                                    chatItems = maxVisibleItems;
                                } else if (episode != null && episode.isForCoinsOnly() && !hasUserGotStoryOrEpisode
                                        && !PrefsHelper.getInstance().isSubscriptionPurchased()) {
                                    chatItems = maxVisibleItems;
                                } else {
                                    chatItems = lastSeenIndex;
                                }
                            } else {
                                chatItems = lastSeenIndex;
                            }

                            int msgCounter = 0;

                            Iterator<StoryChatMessage> iterator = conversation.iterator();
                            // Runs chatItems + 1 times, because lastSeenIndex is the position of
                            // the last seen message; lastSeenIndex 3 consumes the first four
                            // messages. The iterator guards against running past the end of the
                            // queue.
                            for (int i = chatItems; i > -1; i--) {
                                if (iterator.hasNext()) {
                                    final StoryChatMessage message = iterator.next();
                                    // Because && binds tighter than ||, a message is shown when
                                    // either it is a non-media text or talk message with non-empty
                                    // text, or it is a media message with non-empty media.
                                    if (!message.isMediaType() && (message.isTextType() || message.isTalkType()) && message
                                            .getText() != null && !message.getText().isEmpty() || message.isMediaType() && message.getMedia() != null && !message.getMedia().isEmpty()) {
                                        message.setUser(data.getStoryChatUserById(message.getUserId()));
                                        messages.add(new ChatMessage(message,
                                                data.isTalkAvatarHidden()));
                                        // Counters are lowered as if each replayed bubble had been
                                        // tapped live, so background and every-message scripts
                                        // pick up where they were.
                                        actionScriptsManager.decreaseBackgroundCounter(this,
                                                callback, false);
                                        actionScriptsManager.decreaseEveryMessageCounter();
                                        msgCounter++;
                                    } else if (message.isActionScriptType() && (ActionScriptsUtils.hasStoryChatMessageEveryMsgScriptType(message) || ActionScriptsUtils.hasStoryChatMessageBackgroundScriptType(message))) {

                                        boolean hasAddedCallMessage = false;
                                        if (incomingCallMessages.get() != null && !incomingCallMessages.get().isEmpty()) {
                                            for (MessageActionScript actionScript : message.getActionScripts()) {
                                                if (actionScript.getActionScriptType() == MessageActionScript.ActionScriptType.CALL) {
                                                    for (IncomingCallMessage incomingCallMessage : incomingCallMessages.get()) {
                                                        if (actionScript.getId() == incomingCallMessage.getId()) {
                                                            messages.add(getCallMessage(message.getId(), incomingCallMessage.getId(), incomingCallMessage.wasCallReceived()));
                                                            hasAddedCallMessage = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        if (!hasAddedCallMessage) {
                                            useActionScriptsWithoutRunning(message);
                                        }

                                        // Both bubbles and script messages count toward the total
                                        // compared with maxVisibleItems below.
                                        msgCounter++;
                                    }
                                    // Every consumed message leaves the queue, including ones
                                    // skipped for empty text or another type, so the queue resumes
                                    // after the saved position.
                                    iterator.remove();
                                }
                            }

                            // Everything has been seen, so the end bubbles are added to the batch
                            // at once.
                            if (conversation.isEmpty()) {
                                // Event when user has seen all the messages -> conversation is empty!
                                if (canAddNextEpisodeButton()) {
                                    isTheEndAdded = true;
                                    addNextEpisodeMessage(messages, true);
                                } else {
                                    isTheEndAdded = true;
                                }


                                if (data.hasEpisodes()) {
                                    addBackToEpisodesMessage(messages, true);
                                }
                                addBackToMainMessage(messages);
                            } else {

                                // The reader had gone past the break but has no access now, for
                                // example after a subscription ended. A next-episode bubble is
                                // added when allowed, followed by the back bubbles.
                                if (msgCounter > maxVisibleItems && !canUserSeePremiumContentAfterBreak(hasUserGotStoryOrEpisode)) {
                                    addPremiumMessageOrNextEpisode(messages);

                                    if (data.hasEpisodes()) {
                                        addBackToEpisodesMessage(messages, true);
                                    }
                                    addBackToMainMessage(messages);
                                }
                                // Starts whatever background media or vibration the replayed
                                // scripts left registered.
                                runBackgroundScript();
                            }

                            // Add the bubble(s) to the messages list
                            adapter.addToEnd(messages, true);
                            chat.postDelayed(() -> chat.scrollToPosition(adapter.getItemCount()), 1000);
                        } else {
                            // First opening with no saved progress: the prompt is shown unless the
                            // intent asks to skip it.
                            if (getIntent().hasExtra(EXTRA_DISMISS_PROMPT_LAYOUT) && getIntent()
                                    .getBooleanExtra(EXTRA_DISMISS_PROMPT_LAYOUT, false)) {
                                promptLayout.setVisibility(View.GONE);
                            } else {
                                setPromptLayoutVisible();
                            }
                        }
                    });
                    defaultRealm.close();
                });

    }

    /**
     * Adds only the next-episode bubble, and only when canAddNextEpisodeButton allows it. A null
     * list sends it straight to the adapter, otherwise it joins the batch. No scroll is scheduled
     * either way, since addNextEpisodeMessage scrolls only for a null list with the flag set.
     */
    private void addPremiumMessageOrNextEpisode(List<ChatMessage> messages) {
        if (canAddNextEpisodeButton()) {
            if (messages == null) {
                addNextEpisodeMessage(null, false);
            } else {
                addNextEpisodeMessage(messages, true);
            }
        }
    }

    /**
     * For content not sold for coins, only a subscription grants access past the break. For
     * coins-only content, a subscription also grants access, and without one ownership decides.
     */
    private boolean canUserSeePremiumContentAfterBreak(boolean hasUserGotStoryOrEpisode) {
        if ((episode == null && !data.isForCoinsOnly()) || (episode != null && !episode.isForCoinsOnly())) {
            return PrefsHelper.getInstance().isSubscriptionPurchased();
        } else if (!PrefsHelper.getInstance().isSubscriptionPurchased()) {
            return hasUserGotStoryOrEpisode;
        } else {
            return PrefsHelper.getInstance().isSubscriptionPurchased();
        }
    }

    /**
     * Shows the start prompt. The sound switch and second prompt appear only when the story (story
     * mode) or the episode uses sound; toggling it stores the preference and updates the label.
     */
    private void setPromptLayoutVisible() {
        promptLayout.setVisibility(View.VISIBLE);
        if ((episode == null && data.isStoryUsingSound()) || (episode != null && episode.isStoryUsingSound())) {
            switchLayout.setVisibility(View.VISIBLE);
            secondPromptText.setVisibility(View.VISIBLE);
            setSoundSwitchTitle();
            soundSwitch.setChecked(PrefsHelper.getInstance().isSoundEnabled());
            soundSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                PrefsHelper.getInstance().setSoundEnabled(isChecked);
                setSoundSwitchTitle();
            });
        } else {
            switchLayout.setVisibility(View.GONE);
            secondPromptText.setVisibility(View.GONE);
        }
    }

    private void setSoundSwitchTitle() {
        soundTitle.setText(StringsHelper.getString(PrefsHelper.getInstance().isSoundEnabled() ? R
                .string.sound_on : R.string.sound_off));
    }

    private ChatMessage getPremiumMessage() {
        isPremiumMessageVisible = true;

        final ChatMessage premiumMessage = new ChatMessage("id", new ChatUser("id", "user",
                "avatar"), new Date());
        premiumMessage.setPremium(true);
        premiumMessage.setBreakForCoins(episode == null ? data.isForCoinsOnly() : episode.isForCoinsOnly());
        premiumMessage.setIsEpisode(episode != null);

        BubbleMediaManager.getInstance().pauseScript(false);
        BgMediaManager.getInstance().reset();

        return premiumMessage;
    }

    /**
     * Placeholder bubble that the message holders draw as the back-to-episodes button; its id and
     * user are fixed values.
     */
    private ChatMessage getBackToEpisodesMessage() {
        final ChatMessage backToEpisodesMessage = new ChatMessage("id", new ChatUser("id", "user",
                "avatar"), new Date());
        backToEpisodesMessage.setBackToEpisodes(true);

        return backToEpisodesMessage;
    }

    private ChatMessage getBackToMainMessage() {
        BgMediaManager.getInstance().reset();

        final ChatMessage backToMainMessage = new ChatMessage("id", new ChatUser("id", "user",
                "avatar"), new Date());
        backToMainMessage.setBackToMain(true);
        return backToMainMessage;
    }

    /**
     * Stops bubble and background media, and builds a bubble that carries the active episode after
     * the current one. It must only be reached when canAddNextEpisodeButton is true, or the get is
     * out of range.
     */
    private ChatMessage getNextEpisodeMessage() {
        BubbleMediaManager.getInstance().pauseScript(false);
        BgMediaManager.getInstance().reset();

        final ChatMessage nextEpisodeMessage = new ChatMessage("id", new ChatUser("id", "user",
                "avatar"), new Date());
        final List<StoryEpisode> activeEpisodes = data.getActiveEpisodes();
        nextEpisodeMessage.setNextEpisode(activeEpisodes.get(activeEpisodes.indexOf(episode) + 1));
        return nextEpisodeMessage;
    }

    private ChatMessage getTheEndMessage() {
        BubbleMediaManager.getInstance().pauseScript(false);
        BgMediaManager.getInstance().reset();

        isTheEndAdded = true;

        final StoryChatMessage storyChatMessage = new StoryChatMessage();
        storyChatMessage.setUser(new StoryChatUser(0));
        storyChatMessage.setPosition("CENTER");
        storyChatMessage.setText(getString(R.string.the_end).toUpperCase());
        storyChatMessage.setType("text");
        return new ChatMessage(storyChatMessage, false);
    }

    /**
     * The bubble's id is the story message id, the same id later passed to adapter.getChatMessage
     * to update the bubble after a call is replayed.
     */
    private ChatMessage getCallMessage(int messageId, int actionScriptId, boolean wasCallAccepted) {
        final ChatMessage callMessage = new ChatMessage(String.valueOf(messageId), new ChatUser("id", "user",
                "avatar"), new Date());
        callMessage.setCall(new ChatMessage.Call(messageId, actionScriptId, wasCallAccepted));
        return callMessage;
    }

    /**
     * Opens the full-screen player for this media URL and content type with a fade animation.
     */
    private void startPlayerIntent(String mediaUrl, byte contentType) {
        Intent intent = new Intent(StoryChatActivity.this, MessagePlayerActivity.class);
        intent.putExtra(MessagePlayerActivity.EXTRA_MESSAGE_MEDIA_URL, mediaUrl);
        intent.putExtra(MessagePlayerActivity.EXTRA_MESSAGE_CONTENT_TYPE, contentType);

        StoryChatActivity.this.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation
                (StoryChatActivity.this, android.R.anim.fade_in, android.R.anim.fade_out)
                .toBundle());
    }

    /**
     * Opens the full-screen image viewer for this URL with a fade animation.
     */
    private void startImageIntent(String mediaUrl) {
        Intent intent = new Intent(StoryChatActivity.this, MessageImageActivity.class);
        intent.putExtra(MessageImageActivity.EXTRA_MESSAGE_IMAGE_URL, mediaUrl);

        StoryChatActivity.this.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation
                (StoryChatActivity.this, android.R.anim.fade_in, android.R.anim.fade_out)
                .toBundle());
    }

    /**
     * Central step of the chat. It takes the next queued message when the break allows it, and
     * otherwise adds the end bubbles once. hasTouched is false for steps chained after scripts,
     * which keeps pending every-message scripts from running first. hasToPauseSpokenTts is true
     * only for direct taps.
     */
    private void onScreenTapped(boolean hasTouched, boolean hasToPauseSpokenTts) {
        // In case the TTS is running and the screen is tapped, stop TTS when the current message gets spoken
        if (TtsManager.getInstance().getCurrentState() == TtsManager.TtsState.PLAYING && hasToPauseSpokenTts) {
            // Set the pause flag to true and wait for the TTS to finish the current "task" before pausing it
            TtsManager.getInstance().setCurrentState(TtsManager.TtsState.PAUSED);
        }

        if (adapter == null) {
            setChatAdapter();
        }

        // Start conversation when user taps on the screen, even with empty text
        if (adapter != null && adapter.getAllMessages().size() <= 1) {
            startConversation();
        }

        // After the end, each tap tries to move on to the next active episode.
        if (isTheEndAdded) {
            openNextEpisodeForLivelyReaderApp();
        }

        if (conversation.size() > 0 && !isPremiumMessageVisible) {
            // When the next message lies past the break without access, the tap does nothing.
            if (canUserSeeMessage()) {
                StoryChatMessage newMessage = conversation.remove(0);

                // A normal message with every-message scripts pending, on a real tap, first runs
                // those scripts; the bubble is added in their finish callback, so this path
                // returns early and skips the index save below.
                if (!newMessage.isActionScriptType() && hasTouched && actionScriptsManager
                        .getEveryMessageList() != null && !actionScriptsManager
                        .getEveryMessageList().isEmpty()) {
                    startEveryMessageActionScripts(newMessage);
                    return;
                }

                addActionScriptOrMessageToChat(newMessage);
            }
        } else {
            // The queue is empty here, since the premium case is excluded, so the end bubbles are
            // added exactly once, guarded by isTheEndAdded.
            if (!isTheEndAdded && !isPremiumMessageVisible && adapter != null) {
                if (canAddNextEpisodeButton()) {
                    isTheEndAdded = true;
                    addNextEpisodeMessage(null, true);
                } else {
                    isTheEndAdded = true;
                }

                if (data.hasEpisodes()) {
                    addBackToEpisodesMessage(null, true);
                }
                addBackToMainMessage(null);
            }
        }
    }

    private void addBackToMainMessage(List<ChatMessage> messages) {
        // Set PAUSED in order to enable the user to replay TTS if it is enabled
        TtsManager.getInstance().setCurrentState(TtsManager.TtsState.PAUSED);
    }

    /**
     * A script message with no scripts while more messages remain is skipped by stepping again.
     * Otherwise its scripts are registered and background ones start. Foreground every-message
     * scripts run when pending; if none are, the chat steps on. A plain message hides the script
     * overlay and becomes a bubble.
     */
    private void addActionScriptOrMessageToChat(StoryChatMessage message) {
        if (message.isActionScriptType()) {
            if (areActionScriptsEmptyAndConversationHasItems(message)) {
                onScreenTapped(true, false);
            } else {
                final List<MessageActionScript> actions = actionScriptsManager.getEnabledActionsForUser(message.getActionScripts(), this);
                final Pair<List<MessageActionScript>, List<MessageActionScript>> pair = actionScriptsManager.getScriptsFromActions(actions);

                final List<MessageActionScript> everyMessageActions = pair.first;
                final List<MessageActionScript> backgroundActions = pair.second;

                if (!everyMessageActions.isEmpty()) {
                    for (MessageActionScript everyMessageAction : everyMessageActions) {
                        actionScriptsManager.addEveryMessage(everyMessageAction);
                    }
                }

                if (!backgroundActions.isEmpty()) {
                    for (MessageActionScript backgroundAction : backgroundActions) {
                        if (backgroundAction.getActionScriptType() == MessageActionScript.ActionScriptType.VIBRATION) {
                            actionScriptsManager.setBackgroundVibrationScript(backgroundAction);
                        } else {
                            actionScriptsManager.setBackgroundMediaScript(backgroundAction);
                        }
                    }
                    runBackgroundScript();
                }

                if (actionScriptsManager.getEveryMessageList() != null && !actionScriptsManager
                        .getEveryMessageList().isEmpty()) {
                    startForegroundActionScripts(message, false);
                } else {
                    onScreenTapped(true, false);
                }
            }
        } else {
            actionScripts.setVisibility(View.GONE);
            addMessageToChatAndRunBackgroundScript(message);
            runBackgroundScript();
        }
        // Runs for every message handled here, including the skipped script ones.
        saveIndexAndCheckHolders(message);
    }

    /**
     * Resolves the speaker, wraps the message for the adapter, queues its text for speech when TTS
     * is playing, and adds it as the newest bubble with scrolling on.
     */
    private void addMessageToChatAndRunBackgroundScript(StoryChatMessage message) {
        message.setUser(data.getStoryChatUserById(message.getUserId()));
        final ChatMessage chatMessage = new ChatMessage(message, data.isTalkAvatarHidden());
        if (TtsManager.getInstance().getCurrentState() == TtsManager.TtsState.PLAYING) {
            TtsManager.getInstance().addSpokenMessage(message.getText());
        }

        adapter.addToStart(chatMessage, true);
    }

    /**
     * Stores the seen index. If the following message now lies past the break without access, the
     * end bubbles are added straight away rather than on the next tap.
     */
    private void saveIndexAndCheckHolders(StoryChatMessage message) {
        saveSeenIndexToDatabase(message);
        // With 20 messages and maxVisibleItems 8, the tap that consumes the ninth message (the
        // break message at index 8) shows it; then 9 is greater than 8 and the bubbles are added.
        if (!canUserSeeMessage() && !isTheEndAdded && !isPremiumMessageVisible) {
            addPremiumMessageOrNextEpisode(null);
            if (data.hasEpisodes()) {
                addBackToEpisodesMessage(null, false);
            }
            addBackToMainMessage(null);
        }

        // Used for real-time update of bubbles seen status
        if (episodeId != -1) {
            // Sticky, so an episode list that subscribes later still receives the update.
            EventBus.getDefault().postSticky(new OnNotifyEpisodeEvent(episodeId));
        }
    }

    /**
     * Ignores a missing script or one without media.
     */
    private void startBackgroundMediaActionScript(MessageActionScript messageActionScript) {
        if (messageActionScript == null || messageActionScript.getMedia() == null) {
            return;
        }
        BgMediaManager.getInstance().startScript(messageActionScript, this);
    }

    /**
     * Only VIBRATION scripts start the device vibration.
     */
    private void startBackgroundVibrationActionScript(MessageActionScript messageActionScript) {
        if (messageActionScript == null || messageActionScript
                .getActionScriptType() != MessageActionScript.ActionScriptType.VIBRATION) {
            return;
        }

        ActionScriptsUtils.startDeviceVibration(this,
                0,
                true, true);
    }

    /**
     * Shows the script overlay, marks tasks as running, pauses bubble media and tells the
     * background media manager that a foreground script is active. The first callback passes the
     * script result to onForegroundActionScriptsFinish, and the second shows or hides the skip
     * button. hasBeenCalled is true only when replaying a call from its bubble.
     */
    private void startForegroundActionScripts(final StoryChatMessage storyMessage, boolean hasBeenCalled) {
        actionScripts.setVisibility(View.VISIBLE);
        actionScriptsManager.setAreTasksRunning(true);
        // pause bubble media and mark the foreground script as running
        BubbleMediaManager.getInstance().pauseScript(true);
        BgMediaManager.getInstance().setFgScriptState(true);
        Log.d("TEST FOREGROUND SCRIPTS", "ALL FOREGROUND SCRIPTS STARTED");
        actionScriptsManager.startEveryMessageActionScript(this,
                mUiHandler,
                true,
                (actionScriptId, actionScriptType, wasCallReceived)
                        -> onForegroundActionScriptsFinish(storyMessage, false, actionScriptId, actionScriptType, wasCallReceived, hasBeenCalled),
                isButtonVisible
                        -> skipButton.setVisibility(isButtonVisible ? View.VISIBLE : View.GONE));
    }

    /**
     * Clean-up after foreground scripts end or are dismissed. A dismiss registers, without
     * running, the scripts of any script messages at the head of the queue. A CALL result is saved
     * and shown as a bubble, or updates the existing bubble on a replay. Outside replays the chat
     * steps on.
     */
    private void onForegroundActionScriptsFinish(StoryChatMessage storyChatMessage,
                                                 boolean isDismiss,
                                                 int actionId,
                                                 final MessageActionScript.ActionScriptType type,
                                                 boolean wasCallReceived,
                                                 boolean hasBeenCalled) {


        // Reset background scripts in case they have not been used, because of dialog dismiss
        if (isDismiss) {
            while (!conversation.isEmpty() && conversation.get(0).isActionScriptType()) {
                StoryChatMessage scriptMessage = conversation.remove(0);
                useActionScriptsWithoutRunning(scriptMessage);
            }
        } else {
            if (!hasBeenCalled) {
                actionScriptsManager.decreaseBackgroundCounter(this, callback, false);
            }
        }

        // The overlay is hidden on a replay, when the queue is empty, when the next message is not
        // a script, or when it is a script whose last action is non-null and of a background type.
        if (hasBeenCalled || conversation.isEmpty() || !conversation.get(0).isActionScriptType() || (conversation.get(0).isActionScriptType() && conversation.get(0).getLastActionScript() != null) && ActionScriptsUtils.isBackgroundScriptType(conversation.get(0).getLastActionScript())) {
            actionScripts.setVisibility(View.GONE);
        }

        BubbleMediaManager.getInstance().tryToResumeScript();
        BgMediaManager.getInstance().setFgScriptState(false);
        if (type == MessageActionScript.ActionScriptType.CALL) {
            actionScripts.setVisibility(View.GONE);

            Realm realm = Realm.getDefaultInstance();
            // The call result is saved in the background, keyed by the script id and carrying the
            // story id, episode id and whether the call was answered, so loadSeenMessages can
            // redraw the call bubble.
            realm.executeTransactionAsync(bgRealm -> {
                bgRealm.copyToRealmOrUpdate(new IncomingCallMessage(actionId, data.getId(), episodeId, wasCallReceived));
            });
            realm.close();

            // A live call adds a new call bubble; a replay updates the answered flag of the
            // existing one and redraws only that row.
            if (!hasBeenCalled) {
                adapter.addToStart(getCallMessage(storyChatMessage.getId(), actionId, wasCallReceived), false);
            } else {
                // Update chat message
                ChatMessage callMessage = adapter.getChatMessage(storyChatMessage.getId());
                int messageIndex = adapter.getChatMessageIndex(storyChatMessage.getId());
                if (messageIndex != -1 && callMessage != null && callMessage.getCall() != null) {
                    callMessage.getCall().setWasCallAccepted(wasCallReceived);
                    adapter.notifyItemChanged(messageIndex);
                }
            }

            // Continue to next message only when the TTS engine is currently playing
            if (TtsManager.getInstance().getCurrentState() == TtsManager.TtsState.PLAYING) {
                // Delay the next message
                new Handler().postDelayed(() -> onScreenTapped(false, false),
                        1000);
            }
        } else {
            // Replays do not step the chat. Otherwise the next step runs at once when a normal
            // message follows, and after one second when another script follows.
            if (!hasBeenCalled) {
                new Handler().postDelayed(() -> onScreenTapped(false, false),
                        conversation.isEmpty() || !conversation.get(0).isActionScriptType() ? 0 : 1000); // Delaying following action scripts
            }
        }
    }

    /**
     * Registers a message's enabled scripts as if they had run, used when replaying progress and
     * when scripts are dismissed. Unlike the live paths, it passes true as the last argument of
     * decreaseBackgroundCounter.
     */
    private void useActionScriptsWithoutRunning(StoryChatMessage storyChatMessage) {
        final List<MessageActionScript> actions = actionScriptsManager.getEnabledActionsForUser(storyChatMessage.getActionScripts(), this);
        final Pair<List<MessageActionScript>, List<MessageActionScript>> pair = actionScriptsManager.getScriptsFromActions(actions);

        final List<MessageActionScript> everyMessageActions = pair.first;
        final List<MessageActionScript> backgroundActions = pair.second;

        if (!everyMessageActions.isEmpty()) {
            for (MessageActionScript everyMessageAction : everyMessageActions) {
                actionScriptsManager.addEveryMessage(everyMessageAction);
            }
        }

        if (!backgroundActions.isEmpty()) {
            for (MessageActionScript backgroundAction : backgroundActions) {
                if (backgroundAction.getActionScriptType() == MessageActionScript.ActionScriptType.VIBRATION) {
                    actionScriptsManager.setBackgroundVibrationScript(backgroundAction);
                } else {
                    actionScriptsManager.setBackgroundMediaScript(backgroundAction);
                }
            }

            actionScriptsManager.decreaseBackgroundCounter(this, callback, true);
        }
    }

    /**
     * Starts the registered background media script, or resets background media when there is
     * none, and starts the registered vibration. The background counter is lowered once when
     * either was started.
     */
    private void runBackgroundScript() {
        boolean hasToDecreaseBackground = false;
        if (actionScriptsManager.getBackgroundMediaScript() != null) {
            startBackgroundMediaActionScript(actionScriptsManager.getBackgroundMediaScript());
            hasToDecreaseBackground = true;
        } else {
            BgMediaManager.getInstance().reset();
        }
        if (actionScriptsManager.getBackgroundVibrationScript() != null) {
            startBackgroundVibrationActionScript(actionScriptsManager.getBackgroundVibrationScript());
            hasToDecreaseBackground = true;
        }
        if (hasToDecreaseBackground) {
            actionScriptsManager.decreaseBackgroundCounter(this, callback, false);
        }
    }

    /**
     * Restores the background media volume and resumes the bubble media script after a foreground
     * script run.
     */
    public void resumeBackgroundSounds() {
        BgMediaManager.getInstance().resumeVolume();
        BubbleMediaManager.getInstance().tryToResumeScript();
    }

    /**
     * Runs pending every-message scripts before the given normal message. The finish callback
     * hides the overlay, adds the delayed bubble and resumes the sounds that were paused here.
     */
    private void startEveryMessageActionScripts(StoryChatMessage storyMessage) {
        Log.d("TEST EVERY MSG SCRIPTS", "ALL EVERY MESSAGE SCRIPTS STARTED");
        actionScripts.setVisibility(View.VISIBLE);
        actionScriptsManager.setAreTasksRunning(true);
        // pause bubble media if playing
        BubbleMediaManager.getInstance().pauseScript(true);
        actionScriptsManager.startEveryMessageActionScript(this,
                mUiHandler,
                true,
                (actionId, actionScriptType, wasCallReceived) -> {
                    // Set it to gone before checking for the message NOT to be Action Type
                    actionScripts.setVisibility(View.GONE);

                    addMessageToChatAndRunBackgroundScript(storyMessage);
                    resumeBackgroundSounds();

                    if (storyMessage.isActionScriptType()) {
                        new Handler().postDelayed(() -> onScreenTapped(false, false),
                                1000);
                    }
                },
                (isButtonVisible) -> skipButton.setVisibility(isButtonVisible ? View.VISIBLE : View.GONE));

    }

    /**
     * True only for a script message with no scripts while more messages are queued, which lets
     * addActionScriptOrMessageToChat skip it.
     */
    private boolean areActionScriptsEmptyAndConversationHasItems(StoryChatMessage storyChatMessage) {
        return (storyChatMessage.getActionScripts() == null || storyChatMessage.getActionScripts()
                .isEmpty()) && !conversation.isEmpty();
    }

    /**
     * Saves the sorted-list position of the message as the last seen index, in a synchronous
     * transaction, using the same key as loadSeenMessages. The record is created or updated with
     * the current time. For example, the fifth message stores 4, and reopening then replays five
     * messages.
     */
    private void saveSeenIndexToDatabase(StoryChatMessage message) {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(bgRealm -> {
            final LastSeenChatMessage latestMessage = realm.where(LastSeenChatMessage.class)
                    .equalTo(data
                            .hasEpisodes() ? "episodeId" :
                            "storyId", data.hasEpisodes() ? episodeId : data
                            .getId())
                    .equalTo("isEpisode", data.hasEpisodes())
                    .findFirst();

            if (latestMessage == null) {
                LastSeenChatMessage seenMessage = new LastSeenChatMessage(message.getId(),
                        data.getId(), episodeId, messages.indexOf(message), new Date()
                        .getTime());

                lastSeenBubbleMessageId = message.getId();
                realm.copyToRealmOrUpdate(seenMessage);
            } else {
                LastSeenChatMessage copyMessage = realm.copyFromRealm(latestMessage);
                copyMessage.setTimestamp(new Date().getTime());
                copyMessage.setLastSeenIndex(messages.indexOf(message));
                realm.copyToRealmOrUpdate(copyMessage);

                lastSeenBubbleMessageId = message.getId();
            }
        });
        realm.close();
        // Sticky refresh so story lists show the new progress when they subscribe.
        EventBus.getDefault().postSticky(new OnRefreshStoriesEvent());
    }

    /**
     * True only in episode mode, when the next-episode check passed and the current episode is not
     * the last active one.
     */
    private boolean canAddNextEpisodeButton() {
        return hasUserGotPossibleNextEpisode && data != null && episode != null && data
                .getActiveEpisodes().size() > data.getActiveEpisodes().indexOf
                        (episode) + 1;
    }

    /**
     * messages.size() - conversation.size() is the number consumed so far. Messages stay visible
     * up to the cut, or past it when the reader has access.
     */
    private boolean canUserSeeMessage() {
        return messages.size() - conversation.size() <= maxVisibleItems || canUserSeePremiumContentAfterBreak(hasUserGotStoryOrEpisode);
    }

    /**
     * Called on the first taps. A cut of 0 with messages queued means the break is at the first
     * message, so the end bubbles appear at once. Otherwise a sticky refresh tells the lists that
     * the chat was opened.
     */
    private void startConversation() {
        promptLayout.setVisibility(View.GONE);

        if (maxVisibleItems == 0 && conversation.size() != 0) {
            addPremiumMessageOrNextEpisode(null);

            if (data.hasEpisodes()) {
                addBackToEpisodesMessage(null, false);
            }

            addBackToMainMessage(null);
        } else if (maxVisibleItems != 0 && conversation.size() != 0) { // User already had opened chatView and updated last seen message index but not unlocked or bought yet
            EventBus.getDefault().postSticky(new OnRefreshStoriesEvent());
        }
    }


    /**
     * Each call builds a new adapter, so the chat shows an empty list afterwards. getStorySenderId
     * is evaluated first, since Java evaluates arguments left to right, so senderId already holds
     * the new value when the holders are built. Avatars load through Glide, resized to 800 and
     * circle-cropped.
     */
    private void setChatAdapter() {
        adapter = new ChatMessagesListAdapter(
                getStorySenderId(), StoryChatHolders.getMessageHolders(senderId), (imageView, url, payload) ->
                Glide.with(imageView).load(url)
                        .apply(new RequestOptions().override(800))
                        .apply(RequestOptions.circleCropTransform())
                        .into(imageView));

        chat.setAdapter(adapter, true);
        adapter.setOnMessageClickListener(messageClickListener);
    }

    /**
     * With fewer than 3 users besides the narrator, the sender comes from the user list and is
     * stored in senderId. Group chats keep senderId null and take the sender id from the episode's
     * or the story's messages. It is "-1" when no users are loaded.
     */
    private String getStorySenderId() {
        if (data != null && data.getUsers() != null && !data.getUsers().isEmpty()) {
            if (data.returnNumberOfUsersWithoutNarrator() < 3) {
                this.senderId = String.valueOf(data.getSenderIdFromUsers());
                return this.senderId;
            }
            // Group chats keep no fixed sender for the message holders
            this.senderId = null;
            if (data.hasEpisodes() && episode != null) {
                return String.valueOf(episode.getSenderIdFromMessages());
            }
            return String.valueOf(data.getSenderIdFromMessages());
        }
        return String.valueOf(-1);
    }

    /**
     * Restarts the chat from the beginning. It refills the queue, clears the flags, makes a new
     * adapter, pauses TTS, clears registered scripts and media, shows the prompt, and deletes the
     * saved progress and call results under the same keys loadSeenMessages reads.
     */
    private void resetConversation() {
        conversation = new ArrayList<>(messages);
        isTheEndAdded = false;
        isPremiumMessageVisible = false;
        setChatAdapter();

        // Set TTS state to PAUSED, the conversation stays paused until the user resumes it
        TtsManager.getInstance().setCurrentState(TtsManager.TtsState.PAUSED);
        ActionScriptsManager.getInstance().resetLists();
        ActionScriptsManager.getInstance().setBackgroundVibrationScript(null);
        ActionScriptsManager.getInstance().setBackgroundMediaScript(null);
        BgMediaManager.getInstance().reset();
        BubbleMediaManager.getInstance().reset();

        setPromptLayoutVisible();


        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(bgRealm -> {
            RealmResults<LastSeenChatMessage> lastSeenMessages = bgRealm.where(LastSeenChatMessage.class)
                    .equalTo(data.hasEpisodes() ? "episodeId" : "storyId", data.hasEpisodes() ?
                            episodeId : data.getId())
                    .equalTo("isEpisode", data.hasEpisodes())
                    .findAll();
            if (lastSeenMessages != null) {
                lastSeenMessages.deleteAllFromRealm();
            }

            RealmResults<IncomingCallMessage> incomingCallMessages = bgRealm.where(IncomingCallMessage.class)
                    .equalTo(!data.hasEpisodes() ? "storyId" : "episodeId", data.hasEpisodes() ?
                            episodeId : data.getId())
                    .equalTo("isEpisode", data.hasEpisodes())
                    .findAll();

            if (incomingCallMessages != null) {
                incomingCallMessages.deleteAllFromRealm();
            }

            // Posted from the background transaction thread; sticky so the episode list catches
            // it.
            if (episodeId != -1) {
                EventBus.getDefault().postSticky(new OnNotifyEpisodeEvent(episodeId));
            }
        });
        realm.close();

        EventBus.getDefault().postSticky(new OnRefreshStoriesEvent());
    }

    /**
     * The up arrow behaves like back, including the exit transition.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Wires the menu. The night mode toggle flips the preference and posts RecreateAppEvent, which
     * this class handles by recreating. Reset restarts the chat, and back to main returns to the
     * main screen. TTS switches between PAUSED and PLAYING, ignored once the end is added.
     * Visibility is applied again because bindView may have run before the menu existed.
     */
    @Override public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.chat_menu, menu);

        final MenuItem modeMenu = menu.findItem(R.id.action_night_mode);
        modeMenu.setTitle(PrefsHelper.getInstance().isNightModeEnabled() ? getString(R.string
                .settings_light_mode) : getString(R.string.settings_night_mode));
        modeMenu.setOnMenuItemClickListener(item -> {
            PrefsHelper.getInstance().setNightModeEnabled(!PrefsHelper.getInstance()
                    .isNightModeEnabled());
            EventBus.getDefault().post(new RecreateAppEvent());
            return true;
        });

        final MenuItem resetMenu = menu.findItem(R.id.action_reset_conversation);
        resetMenu.setOnMenuItemClickListener(item -> {
            resetConversation();
            return true;
        });

        final MenuItem backToMainMenu = menu.findItem(R.id.action_back_to_main_menu);
        backToMainMenu.setVisible(true);
        backToMainMenu.setOnMenuItemClickListener(item -> {
            backToMainMethod();
            return true;
        });

        ttsMenuItem = menu.findItem(R.id.action_tts);
        ttsMenuItem.setIcon(ContextCompat.getDrawable(this,
                PrefsHelper.getInstance().isNightModeEnabled() ? R.drawable
                        .ic_play_arrow_white_24dp
                        : R.drawable.ic_play_arrow_black_24dp));
        ttsMenuItem.setOnMenuItemClickListener(item -> {
            if (!isTheEndAdded) {
                TtsManager.getInstance()
                        .setCurrentState(TtsManager.getInstance().getCurrentState() == TtsManager.TtsState.PAUSED ? TtsManager.TtsState.PLAYING : TtsManager.TtsState.PAUSED);
            }
            return true;
        });
        if (data != null) {
            setTtsMenuItemVisibility(data.isTextToSpeechEnabled());
        }

        return true;
    }

    /**
     * Asks, through the bus, for the purchase screen; onStartSimpleActivityEvent in this class
     * starts it for a result.
     */
    @Subscribe
    public void onChatPremiumButtonClickEvent(ChatPremiumButtonClickEvent event) {
        Bundle b = new Bundle();
        b.putBoolean("extra_icon_black_color", false);
        EventBus.getDefault().post(new StartSimpleActivityEvent(PurchaseActivity.class, b));
    }

    /**
     * Only a non-empty purchase list reloads the chat and notifies the episode lists.
     */
    @Subscribe
    public void onPurchasedItemsEvent(PurchasedItemsEvent event) {
        if (event.getPurchases() != null && !event.getPurchases().isEmpty()) {
            loadMessagesAfterPurchase();
            EventBus.getDefault().postSticky(new OnNotifyEpisodeEvent(true));
        }
    }

    @Subscribe
    public void onPendingPurchaseItemEvent(PurchasingErrorEvent event) {
        DialogUtils.getPurchasedErrorDialog(this, null, event.getError()).show();
    }

    /**
     * Generic bus-driven start for a result, using the event's own request code and optional
     * extras.
     */
    @Subscribe
    public void onStartActivityForResultEvent(StartActivityForResultEvent event) {
        final Intent intent = new Intent(this, event.getActivityClass());
        if (event.getBundle() != null) {
            intent.putExtras(event.getBundle());
        }

        startActivityForResult(intent, event.getRequestCode());
    }

    /**
     * Replays a call when its bubble is tapped. The call bubble and the story message must both
     * exist and the message must have scripts. The matching script is queued as an every-message
     * script and run with hasBeenCalled true, so it updates the existing bubble and does not step
     * the chat.
     */
    @Subscribe
    public void onMissedReceivedCallClickEvent(OnMissedReceivedCallClickEvent event) {
        StoryChatMessage message = returnMessage(messages, event.getMessageId());
        ChatMessage callMessage = adapter.getChatMessage(event.getMessageId());
        if (callMessage != null && callMessage.getCall() != null && message != null && message.getActionScripts() != null && !message.getActionScripts()
                .isEmpty()) {
            for (MessageActionScript actionScript : message.getActionScripts()) {
                if (actionScript.getId() == event.getActionScriptId()) {
                    actionScriptsManager.addEveryMessage(actionScript);
                    startForegroundActionScripts(message, true);
                    break;
                }
            }
        }
    }

    /**
     * The bus is registered here but unregistered only in onDestroy. TTS is created again only
     * after data has loaded, because on the first launch bindView creates it. The after-purchase
     * flag is cleared before the reload, so the reload happens once.
     */
    @Override protected void onResume() {
        super.onResume();
        isAdded = true;
        showViews();

        EventBusHelper.register(this);
        // the speech engine is shut down on pause
        if (data != null) {
            TtsManager.getInstance().setTextToSpeech(this, this, this);
        }

        BgMediaManager.getInstance().resumeScript(this);
        BubbleMediaManager.getInstance().tryToResumeScript();

        // check purchase
        if (PrefsHelper.getInstance().hasToRefreshAfterBookPurchase()) {
            PrefsHelper.getInstance().setHasToRefreshAfterBookPurchase(false);
            loadMessagesAfterPurchase();
            EventBus.getDefault().postSticky(new OnNotifyEpisodeEvent(true));
        }
    }

    /**
     * Stops and resets action scripts, pauses both media managers and shuts TTS down; onResume
     * brings them back.
     */
    @Override protected void onPause() {
        super.onPause();
        isAdded = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        stopActionScripts(true);
        BgMediaManager.getInstance().pauseScript(true);
        BubbleMediaManager.getInstance().pauseScript(true);
        // Stop and shut down TTS
        TtsManager.getInstance().stopAndShutdownTts();
    }

    @Override protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check for premium
        if (requestCode == PREMIUM_REQUEST_CODE && resultCode == RESULT_OK) {
            loadMessagesAfterPurchase();
        }
    }

    /**
     * Reload messages from beginning after a successful purchase.
     */
    private void loadMessagesAfterPurchase() {
        if (isPremiumMessageVisible) {
            conversation = new ArrayList<>(messages);
            isTheEndAdded = false;
            isPremiumMessageVisible = false;
            setChatAdapter();
            loadSeenMessages();
        }
    }

    /**
     * The null check covers a pause before onStart has fetched the manager.
     */
    private void stopActionScripts(boolean hasToReset) {
        Log.d("TEST ACTIONS", "stopActionScripts() StoryChatActivity");
        if (actionScriptsManager != null) {
            actionScripts.setVisibility(View.GONE);
            ActionScriptsUtils.stopDeviceVibration(this);
            cancelAllTasks(hasToReset);
        }
    }

    /**
     * The views are animated out before the activity finishes with its exit transition.
     */
    @Override public void onBackPressed() {
        hideViews();
        finishAfterTransition();
    }

    private void showViews() {
        runOnUiThread(() -> {
            TransitionManager.animate(overlay, true);
            TransitionManager.animate(chat, true);
        });
    }

    private void hideViews() {
        runOnUiThread(() -> {
            TransitionManager.animate(overlay, false);
            TransitionManager.animate(chat, false);
        });
    }

    /**
     * Created when the activity is constructed, before onCreate, so it is ready when bindView
     * prefetches resources.
     */
    private final TaskRunner taskRunner = new TaskRunner();

    /**
     * A tap on a bubble counts as a reader tap, including pausing TTS that is playing.
     */
    private final MessagesListAdapter.OnMessageClickListener<ChatMessage> messageClickListener =
            new MessagesListAdapter.OnMessageClickListener<ChatMessage>() {

                @Override
                public void onMessageClick(ChatMessage message) {
                    onScreenTapped(true, true);
                }
            };

    /**
     * Going back stops and resets the scripts and leaves. Otherwise the scripts stop without a
     * reset, pending script messages at the queue head are registered, the chat steps on, and
     * paused sounds resume.
     */
    @Subscribe
    public void onDismissActionScriptEvent(OnDismissActionScriptEvent event) {
        Log.d("TEST ACTIONS", "onDismissActionScriptEvent StoryChatActivity");
        stopActionScripts(event.hasToGoBack());
        if (event.hasToGoBack()) {
            onBackPressed();
        } else {
            onForegroundActionScriptsFinish(null, true, -1, null, false, false);
            resumeBackgroundSounds();
        }
    }

    @Subscribe
    public void onBackToEpisodesEvent(BackToEpisodesEvent event) {
        onBackPressed();
    }

    @Subscribe
    public void onBackToMainEvent(BackToMainEvent event) {
        backToMainMethod();
    }

    /**
     * Stores the story id for the main screen, then starts MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which brings an existing instance forward and finishes the
     * activities above it.
     */
    private void backToMainMethod() {
        PrefsHelper.getInstance().setNotifyItemIdOnBackToMain(data.getId());
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * A null list sends the bubble straight to the adapter, with an optional delayed scroll; a
     * list only collects it for a later batch add.
     */
    private void addNextEpisodeMessage(List<ChatMessage> messages, boolean scrollToBottom) {
        if (messages == null) {
            adapter.addToStart(getNextEpisodeMessage(), data.isTalkAvatarHidden());
        } else {
            messages.add(getNextEpisodeMessage());
        }

        if (scrollToBottom && messages == null) {
            chat.postDelayed(() -> chat.scrollToPosition(adapter.getItemCount()), 1000);
        }
    }

    /**
     * Same rule as addNextEpisodeMessage, for the back-to-episodes bubble.
     */
    private void addBackToEpisodesMessage(List<ChatMessage> messages, boolean scrollToBottom) {
        if (messages == null) {
            adapter.addToStart(getBackToEpisodesMessage(), data.isTalkAvatarHidden());
        } else {
            messages.add(getBackToEpisodesMessage());
        }

        if (scrollToBottom && messages == null) {
            chat.postDelayed(() -> chat.scrollToPosition(adapter.getItemCount()), 1000);
        }
    }

    /**
     * Every image content type opens the image viewer; any other content type goes to the media
     * player.
     */
    @Subscribe
    public void onStartMediaActivityEvent(StartMediaActivityEvent event) {
        if (event == null) return;

        switch (event.getContentType()) {
            // Image content types
            case ChatMessage.CONTENT_TYPE_INCOMING_IMAGE:
            case ChatMessage.CONTENT_TYPE_OUTCOMING_IMAGE:
            case ChatMessage.CONTENT_TYPE_NARRATOR_CENTER_IMAGE:
            case ChatMessage.CONTENT_TYPE_NARRATOR_INCOMING_IMAGE:
            case ChatMessage.CONTENT_TYPE_NARRATOR_OUTCOMING_IMAGE:
                startImageIntent(event.getMediaUrl());
                break;
            default:
                startPlayerIntent(event.getMediaUrl(), event.getContentType());
                break;
        }
    }

    /**
     * The stats record is written before teardown. The media managers are kept only when
     * openNextEpisode is handing over to a new instance. Registered background scripts are always
     * cleared.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        saveLastSeenBubbleMessage();
        EventBusHelper.unregister(this);

        if (hasToDestroyManager) {
            BgMediaManager.getInstance().destroy();
            BubbleMediaManager.getInstance().destroy();
        }
        ActionScriptsManager.getInstance().setBackgroundVibrationScript(null);
        ActionScriptsManager.getInstance().setBackgroundMediaScript(null);

        skipButton.destroy();
    }

    /**
     * Writes one stats record for the last seen bubble, skipped when a record for that message id
     * already exists. The message id is stored as a string and the record gets the next free id.
     */
    private void saveLastSeenBubbleMessage() {
        if (lastSeenBubbleMessageId != -1) {
            final Realm realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(bgRealm -> {
                final StatsEventData eventData = bgRealm.where(StatsEventData.class).equalTo("messageId", String.valueOf(lastSeenBubbleMessageId)).findFirst();
                if (eventData == null) {
                    bgRealm.copyToRealmOrUpdate(new StatsEventData(DataUtils.getNextAvailableId(StatsEventData.class), data.getId(), String.valueOf(2),
                            String.valueOf(lastSeenBubbleMessageId)));
                }

            });
            realm.close();
        }
    }

    /**
     * A request for PurchaseActivity is dropped while the billing service is not connected. Every
     * start goes through PREMIUM_REQUEST_CODE, so a successful purchase reloads the chat in
     * onActivityResult.
     */
    @Subscribe
    public void onStartSimpleActivityEvent(final StartSimpleActivityEvent event) {
        if (event != null && event.getActivityClass() != null) {
            if (event.getActivityClass() == PurchaseActivity.class) {
                if (!LoveryApp.getInstance().getPurchaseHelper().isServiceConnected()) {
                    return;
                }
            }

            final Intent intent = new Intent(this, event.getActivityClass());
            intent.putExtras(event.getBundle());
            startActivityForResult(intent, PREMIUM_REQUEST_CODE);
        }
    }

    @Subscribe
    public void onRecreateAppEventEvent(RecreateAppEvent event) {
        recreate();
    }

    /**
     * An episode picked from a list opens in a new instance, which shows its start prompt.
     */
    @Subscribe
    public void onSelectedEpisodeItemEvent(SelectedEpisodeItemEvent event) {
        openNextEpisode(event.getEpisodeItem(), false);
    }

    /**
     * Opens the active episode after the current one, with its prompt skipped. Nothing happens in
     * story mode or after the last one: with 4 active episodes and the current one at index 3,
     * nextIndex 4 is not below 4, so it returns.
     */
    private void openNextEpisodeForLivelyReaderApp() {
        if (data != null && data.getEpisodes() != null && !data.getEpisodes().isEmpty() && episode != null) {
            List<StoryEpisode> activeEpisodes = data.getActiveEpisodes();
            int nextIndex = activeEpisodes.indexOf(episode) + 1;
            if (nextIndex >= activeEpisodes.size()) return;
            StoryEpisode storyEpisode = activeEpisodes.get(nextIndex);
            if (storyEpisode != null) {
                openNextEpisode(storyEpisode, true);
            }
        }
    }

    /**
     * Replaces this screen with a new instance for the given episode. Clearing hasToDestroyManager
     * first keeps onDestroy from tearing down the media managers the new instance will use.
     */
    private void openNextEpisode(StoryEpisode episode, boolean hasToDismissPromptLayout) {
        Intent intent = new Intent(StoryChatActivity.this, StoryChatActivity.class);
        intent.putExtra(StoryIntroActivity.EXTRA_STORY_ID, data.getId());
        intent.putExtra(StoryIntroActivity.EXTRA_STORY_COVER_URL, data.getCover());
        intent.putExtra(StoryIntroActivity.EXTRA_EPISODE_ID, episode.getId());
        intent.putExtra(EXTRA_DISMISS_PROMPT_LAYOUT, hasToDismissPromptLayout);

        hasToDestroyManager = false;
        finish();
        StoryChatActivity.this.startActivity(intent);
    }

    /**
     * Handler subclass with no behaviour of its own; onStart creates it on the main thread, so its
     * tasks run there, and it goes to ActionScriptsManager for starting and cancelling script
     * tasks.
     */
    private static class UiHandler extends Handler {

    }

    /**
     * Whatever type of background media is reported as removed, background media is reset;
     * decreaseBackgroundCounter receives this callback.
     */
    private final IBackgroundMediaRemoveCallback callback = type -> BgMediaManager.getInstance().reset();
}
