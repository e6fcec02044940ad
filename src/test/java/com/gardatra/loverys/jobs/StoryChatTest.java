/*
 * Reads story 101 in StoryChatActivity under Robolectric: bubble kinds, vibration, darken, sound
 * and image scripts, saved progress and its reset, read aloud, the sound and night mode switches,
 * a failed download and looping background audio. openIntro loads the catalogue through
 * DataManager and opens a story's intro page; openChat taps start from there. tapChat taps the
 * overlay once and then waits out any script it started, so each call moves the chat on by one
 * step. Saved progress is read back from Realm through lastSeen. openIntro and bubbles are static
 * and package-visible, so other test classes can call them too.
 */
package com.gardatra.loverys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.api.ApiResponseStatus;
import com.gardatra.data.api.HttpCallback;
import com.gardatra.data.model.LastSeenChatMessage;
import com.gardatra.data.model.StoryData;
import com.gardatra.data.model.StoryDataSimple;
import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.story.MessageImageActivity;
import com.gardatra.loverys.activity.story.StoryChatActivity;
import com.gardatra.loverys.activity.story.StoryIntroActivity;
import com.gardatra.loverys.manager.DataManager;
import com.gardatra.loverys.utils.Utils;
import com.gardatra.stub.server.StubServer;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Reading a one-part story (101) as a chat, started from its intro page. */
@RunWith(RobolectricTestRunner.class)
public class StoryChatTest {
  /**
   * Set by openChat, openIntro or a test itself, and closed in tearDown.
   */
  private AppDriver app;

  @After public void tearDown() {
    if (app != null) {
      app.close();
    }
  }

  /** The catalogue as the main screen stores it, then the intro page of a story as a tile opens it. */
  static AppDriver openIntro(int storyId) {
    // Set by the callback once the catalogue is stored; a failed request fails the test inside
    // onFailure.
    AtomicBoolean done = new AtomicBoolean();
    DataManager.requestStoriesData(new HttpCallback<List<StoryDataSimple>>() {
      @Override public void onSuccess(List<StoryDataSimple> stories) { done.set(true); }
      @Override public void onFailure(ApiResponseStatus error) { fail("catalogue: " + error); }
    });
    // A new AppDriver, not yet tied to a screen, only runs the wait here, for up to 10 s.
    new AppDriver().waitUntil(done::get, 10000);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryIntroActivity.class);
    intent.putExtra(StoryIntroActivity.EXTRA_STORY_ID, storyId);
    // The cover comes from the stub server's base address, e.g. story 101 gives base +
    // "media/cover-101.png".
    intent.putExtra(StoryIntroActivity.EXTRA_STORY_COVER_URL,
        System.getProperty(StubServer.PROP_SERVER_URL) + "media/cover-" + storyId + ".png");
    AppDriver driver = AppDriver.open(intent);
    // 600 ms lets the intro page load before a test taps it.
    driver.waitMillis(600);
    return driver;
  }

  private StoryChatActivity openChat() {
    app = openIntro(101);
    app.tap("start");
    // The chat opens only after the story has been downloaded, so this may take up to 10 s; the
    // 500 ms after it let the first layout run.
    assertTrue(app.waitUntil(() -> app.current() instanceof StoryChatActivity, 10000));
    app.waitMillis(500);
    return (StoryChatActivity) app.current();
  }

  /** One tap on the chat; when scripts run, lets them end by themselves. */
  private void tapChat() {
    app.tap("overlay");
    // At most 40 one-second waits, so a script gets up to 40 s of looper time to end; the loop
    // stops once action_scripts is no longer visible.
    for (int i = 0; i < 40 && scriptsShown(); i++) {
      app.waitMillis(1000);
    }
  }

  private boolean scriptsShown() {
    return app.current().findViewById(R.id.action_scripts).getVisibility() == View.VISIBLE;
  }

  /** The bubble kinds in the chat, newest first, as the adapter's holders render them. */
  static List<String> bubbles(android.app.Activity chatActivity) {
    RecyclerView chat = chatActivity.findViewById(R.id.chat);
    RecyclerView.Adapter<?> adapter = chat.getAdapter();
    List<String> kinds = new ArrayList<>();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      // Each item's holder class comes from a fresh holder created for its view type, without
      // binding; only classes whose names start with ChatMessage are kept.
      String kind = adapter.createViewHolder(chat, adapter.getItemViewType(i)).getClass().getSimpleName();
      if (kind.startsWith("ChatMessage")) {
        kinds.add(kind);
      }
    }
    return kinds;
  }

  private static LastSeenChatMessage lastSeen(int storyId) {
    // Only the story's own entry (isEpisode false) is read; copyFromRealm detaches it, and null is
    // returned when nothing is saved.
    LastSeenChatMessage seen = Realm.getDefaultInstance().where(LastSeenChatMessage.class)
        .equalTo("storyId", storyId).equalTo("isEpisode", false).findFirst();
    return seen == null ? null : Realm.getDefaultInstance().copyFromRealm(seen);
  }

  @Test public void startDownloadsTheStoryAndEachTapShowsTheNextBubbleUntilTheEnd() {
    StoryChatActivity chat = openChat();
    assertNotNull(Realm.getDefaultInstance().where(StoryData.class).equalTo("id", 101).findFirst());
    // The prompt layout is visible before the first tap.
    assertEquals(View.VISIBLE, chat.findViewById(R.id.prompt_layout).getVisibility());
    app.tap("sound_switch"); // sound off: audio scripts are left out
    assertFalse(PrefsHelper.getInstance().isSoundEnabled());

    tapChat();
    assertEquals(List.of("ChatMessageNarratorTextHolder"), bubbles(chat));
    tapChat(); // loading dots, then Ben's talk bubble follows by itself
    assertEquals("ChatMessageIncomingTalkHolder", bubbles(chat).get(0));
    // Up to 40 more taps, stopping once the chat is no longer current, which is where the story's
    // end leads.
    for (int i = 0; i < 40 && app.current() == chat; i++) {
      tapChat();
    }
    List<String> kinds = bubbles(chat);
    for (String kind : List.of("ChatMessageOutcomingTalkHolder", "ChatMessageIncomingImageHolder",
        "ChatMessageNarratorImageHolder", "ChatMessageIncomingAudioHolder", "ChatMessageIncomingVideoHolder",
        "ChatMessageCallHolder", "ChatMessageOutcomingImageHolder", "ChatMessageNarratorAudioHolder")) {
      assertTrue(kind + " in " + kinds, kinds.contains(kind));
    }
    assertTrue(app.find("Anna grabs her coat. The lighthouse keeps blinking.") != null);
    // Index 25 is the saved position at the story's end; the background audio test uses the same
    // number as its end mark.
    assertEquals(25, lastSeen(101).getLastSeenIndex());
  }

  @Test public void vibrationScriptVibratesAndHoldingSkipEndsTheDarkenScript() {
    StoryChatActivity chat = openChat();
    for (int i = 0; i < 3; i++) {
      tapChat();
    }
    // Three steps bring the chat up to the vibration script; this tap starts it without waiting it
    // out.
    app.tap("overlay"); // the vibration script
    Vibrator vibrator = (Vibrator) chat.getSystemService(Context.VIBRATOR_SERVICE);
    assertTrue(shadowOf(vibrator).isVibrating());
    app.waitMillis(1500);
    // After 1500 ms the vibration script has ended by itself.
    assertFalse(scriptsShown());
    for (int i = 0; i < 3; i++) {
      tapChat();
    }
    app.tap("overlay"); // the darken script (2 s)
    assertTrue(scriptsShown());
    assertTrue(chat.findViewById(R.id.skip_button).isShown());
    View skip = chat.findViewById(R.id.root_view);
    long now = SystemClock.uptimeMillis();
    // Pressing root_view starts the Skip hold.
    skip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    // the hold fills in real time; the clock moves on by little, so the 2 s darkening can't end by itself
    for (int i = 0; i < 60 && scriptsShown(); i++) {
      // 60 waits of 20 ms are at most 1.2 s of looper time, less than the 2 s darkening, so only
      // the hold can end the script.
      app.waitMillis(20);
    }
    assertFalse(scriptsShown());
    assertFalse(chat.findViewById(R.id.skip_button).isShown()); // Skip goes with the scripts
    // Releases the hold, matching the down event with the same down time.
    skip.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
    assertEquals("The lights in the flat go out.",
        ((TextView) app.find("narratorText")).getText().toString());
  }

  @Test public void progressIsSavedAndALaterVisitResumesIt() {
    openChat();
    for (int i = 0; i < 3; i++) {
      tapChat();
    }
    // Three steps save index 3; closing ends the chat so the next visit starts from what was
    // saved.
    assertEquals(3, lastSeen(101).getLastSeenIndex());
    app.close();

    app = openIntro(101);
    // With progress saved, the start button reads continue_reading.
    assertEquals(app.current().getString(R.string.continue_reading),
        ((TextView) app.find("start")).getText().toString());
    app.tap("start");
    assertTrue(app.waitUntil(() -> app.current() instanceof StoryChatActivity, 10000));
    app.waitMillis(500);
    assertEquals(View.GONE, app.current().findViewById(R.id.prompt_layout).getVisibility());
    // The prompt is hidden and the 3 saved bubbles are restored, and the next tap shows message 4.
    assertEquals(3, bubbles(app.current()).size());
    tapChat();
    assertTrue(app.find("Look at this. I took it five minutes ago.") != null);
  }

  @Test public void resetConversationStartsOver() {
    StoryChatActivity chat = openChat();
    tapChat();
    tapChat();
    assertNotNull(lastSeen(101));
    app.menu("action_reset_conversation");
    // The reset removes the saved entry, empties the list and shows the prompt again, so the first
    // tap again gives the narrator bubble.
    assertNull(lastSeen(101));
    assertEquals(0, bubbles(chat).size());
    assertEquals(View.VISIBLE, chat.findViewById(R.id.prompt_layout).getVisibility());
    tapChat();
    assertEquals(List.of("ChatMessageNarratorTextHolder"), bubbles(chat));
  }

  @Test public void readAloudSpeaksTheMessages() {
    openChat();
    app.menu("action_tts");
    // The last TextToSpeech created, the one the chat made for read aloud.
    ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    // each spoken message, once done, brings the next one
    assertTrue(tts.getSpokenTextList().contains("It is almost midnight. Anna can't sleep."));
    assertTrue(tts.getSpokenTextList().contains("Now I am. What's wrong, Ben?"));
  }

  @Test public void readAloudWorksAgainAfterAnotherScreenWasOnTop() {
    StoryChatActivity chat = openChat();
    // Opens another screen over the chat, which pauses it; back brings the same chat instance
    // back.
    chat.startActivity(new Intent(chat, MessageImageActivity.class).putExtra(MessageImageActivity.EXTRA_MESSAGE_IMAGE_URL,
        System.getProperty(StubServer.PROP_SERVER_URL) + "media/cover-101.png"));
    app.settle();
    app.back();
    assertEquals(chat, app.current());
    ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    // The engine was not shut down while the other screen was on top.
    assertFalse(tts.isShutdown());
    ShadowTextToSpeech.addLanguageAvailability(new Locale("en"));
    // English is made available and onInit is called by hand with SUCCESS, so the engine counts as
    // ready before read aloud is chosen.
    tts.getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine reports it is ready, as a phone's does
    app.menu("action_tts");
    assertTrue(tts.getSpokenTextList().contains("It is almost midnight. Anna can't sleep."));
  }

  @Test public void aChatOpenedWithoutEpisodeIdShowsTheStory() {
    // Stores story 101 first; the intent carries only extra_story_id and no episode id.
    ChatReader.download(101);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryChatActivity.class);
    intent.putExtra("extra_story_id", 101);
    app = AppDriver.open(intent);
    app.waitMillis(500);
    tapChat();
    assertEquals(List.of("ChatMessageNarratorTextHolder"), bubbles(app.current()));
  }

  @Test public void nightModeItemAndSoundSwitch() {
    StoryChatActivity chat = openChat();
    SwitchCompat sound = chat.findViewById(R.id.sound_switch);
    assertTrue(sound.isShown());
    boolean soundBefore = PrefsHelper.getInstance().isSoundEnabled();
    app.tap("sound_switch");
    assertEquals(!soundBefore, PrefsHelper.getInstance().isSoundEnabled());
    // The title follows the new state: sound on before the tap means sound_off after it.
    assertEquals(chat.getString(soundBefore ? R.string.sound_off : R.string.sound_on),
        ((TextView) app.find("sound_title")).getText().toString());

    boolean nightBefore = PrefsHelper.getInstance().isNightModeEnabled();
    app.menu("action_night_mode");
    assertEquals(!nightBefore, PrefsHelper.getInstance().isNightModeEnabled());
    // Night mode flips, and the chat is replaced, changing configurations or destroyed.
    assertTrue(app.current() != chat || chat.isChangingConfigurations() || chat.isDestroyed());
  }

  @Test public void aFailedDownloadShowsTheErrorAndRetry() {
    app = openIntro(101);
    Realm.getDefaultInstance().executeTransaction(r -> {
      // Copies catalogue entry 101 under id 9999, which the stub server does not serve, keeping
      // its other fields.
      StoryDataSimple story = r.copyFromRealm(r.where(StoryDataSimple.class).equalTo("id", 101).findFirst());
      story.realmSet$id(9999); // a catalogue story the server no longer serves
      r.copyToRealmOrUpdate(story);
    });
    app.close();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryIntroActivity.class);
    intent.putExtra(StoryIntroActivity.EXTRA_STORY_ID, 9999);
    app = AppDriver.open(intent);
    app.waitMillis(600);
    app.tap("start");
    // Its result is not asserted; the toast and screen checks after it show the outcome, with the
    // start button reading retry.
    app.waitUntil(() -> app.current().getString(R.string.retry).equals(
        ((TextView) app.find("start")).getText().toString()), 10000);
    // The toast uses its own layout, so its text is read from R.id.message.
    TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
    assertEquals(app.current().getString(R.string.something_went_wrong), toast.getText().toString());
    assertTrue(app.current() instanceof StoryIntroActivity);
  }

  @Test public void mediaScriptsLeftOutOfflineLetTheChatGoOn() {
    StoryChatActivity chat = openChat();
    // No active network: the device counts as offline.
    shadowOf((ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    // message 101016 has only an image script, which needs the network
    for (int i = 0; i < 20 && app.find("Who is standing at the window?") == null && !scriptsShown(); i++) {
      tapChat();
    }
    assertNotNull(app.find("Who is standing at the window?"));
    assertFalse(scriptsShown());
  }

  @Test public void backgroundAudioThatCannotBeOpenedLeavesTheChatReading() {
    StoryChatActivity chat = openChat();
    // Sound on, since audio scripts are left out otherwise.
    ChatReader.soundOn(app);
    // the looping tone of message 101013 is missing on the phone
    ShadowMediaPlayer.addException(DataSource.toDataSource(Utils.returnAudioFilePath(chat, "/media/tone.mp3", 701004)),
        new IOException("no such file"));
    for (int i = 0; i < 20 && app.find("Your voice is shaking. Where are you?") == null; i++) {
      tapChat();
    }
    assertNotNull(app.find("Your voice is shaking. Where are you?"));
  }

  @Test public void loopingBackgroundAudioStartsAtItsMessageAndLastsUntilTheStoryEnds() {
    // Players are recorded before the chat opens, so the background one is captured.
    List<MediaPlayer> players = new ArrayList<>();
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    StoryChatActivity chat = openChat();
    ChatReader.soundOn(app);
    // message 101013: looping tone, no "upto" -> it lasts until the story ends
    DataSource tone = DataSource.toDataSource(Utils.returnAudioFilePath(chat, "/media/tone.mp3", 701004));
    // The first recorded player whose data source is the tone, or null while there is none.
    java.util.function.Supplier<MediaPlayer> background = () -> players.stream()
        .filter(p -> tone.equals(shadowOf(p).getDataSource())).findFirst().orElse(null);
    for (int i = 0; i < 20 && background.get() == null; i++) {
      tapChat(); // the sound comes with the audio message, which runs on into message 101014
      // The player and the text of message 101014 appear on the same tap, never one without the
      // other.
      assertEquals(background.get() != null, app.find("Your voice is shaking. Where are you?") != null);
    }
    MediaPlayer bg = background.get();
    assertNotNull(bg);
    assertTrue(bg.isPlaying());
    assertTrue(bg.isLooping());
    for (int i = 0; i < 4; i++) { // the following messages, one of them a 2 s image script
      tapChat();
    }
    // 3.5 s of looper time spans several ends of the one-second clip, so it only plays on if it
    // loops.
    app.waitMillis(3500); // past several ends of the one-second clip
    assertTrue(bg.isPlaying());
    // Taps until the saved index reaches 25, the story's end.
    for (int i = 0; i < 40 && lastSeen(101).getLastSeenIndex() < 25; i++) {
      tapChat();
    }
    assertTrue(app.find("Anna grabs her coat. The lighthouse keeps blinking.") != null);
    assertTrue(bg.isPlaying());
    app.back(); // leaving the chat ends it
    // Leaving the chat releases the player: its state is END.
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(bg).getState());
  }

  @Test public void aSoundScriptReleasesItsPlayerWhenItEnds() {
    StoryChatActivity chat = openChat();
    ChatReader.soundOn(app);
    List<MediaPlayer> players = new ArrayList<>(); // those of the sound script of message 101019
    ShadowMediaPlayer.setCreateListener((player, shadow) -> {
      // Only players created while the fragment tagged 801007 exists are recorded.
      if (chat.getSupportFragmentManager().findFragmentByTag("801007") != null) {
        players.add(player);
      }
    });
    assertTrue(app.describe(), ChatReader.readUntil(app, () -> app.find("Who is standing at the window?") != null, 25));
    app.tap("overlay"); // a video script, then the sound script
    // Waits up to 10 s (20 × 500 ms) until a player is recorded and the fragment has gone.
    for (int i = 0; i < 20 && (players.isEmpty() || chat.getSupportFragmentManager().findFragmentByTag("801007") != null); i++) {
      app.waitMillis(500);
    }
    assertEquals(1, players.size());
    // Exactly one player was made for the script, and it is released when the script ends.
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
  }
}
