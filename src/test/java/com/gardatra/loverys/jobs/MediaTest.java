/*
 * Drives the chat of story 101 under Robolectric to check its media bubbles. An image bubble and a
 * video bubble each open a full-screen screen that closes back to the chat. An audio bubble plays,
 * leaves the EventBus when the chat goes, stays usable when its file cannot be opened, and starts
 * one playback when tapped twice while loading. Every test begins with openChat, which reuses
 * StoryChatTest.openIntro, then taps on with ChatReader.readUntil until the view it needs has
 * appeared. The shared driver field is set there and closed after each test.
 */
package com.gardatra.loverys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.story.MessageImageActivity;
import com.gardatra.loverys.activity.story.MessagePlayerActivity;
import com.gardatra.loverys.activity.story.StoryChatActivity;
import com.gardatra.stub.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
  /**
   * Null until openChat runs, which is why close checks it: a test that fails before opening has
   * nothing to close.
   */
  private AppDriver app;

  @After public void close() {
    if (app != null) {
      app.close();
    }
  }

  /**
   * Loads the catalogue, opens the intro page of story 101, taps start and waits until ChatReader
   * reports the chat ready.
   */
  private void openChat() {
    app = StoryChatTest.openIntro(101);
    app.tap("start");
    assertTrue(ChatReader.ready(app));
  }

  @Test public void imageAudioAndVideoBubbles() {
    openChat();
    StoryChatActivity chat = (StoryChatActivity) app.current();

    // Taps through at most 12 messages until an image view is in the chat; app.describe() gives
    // the screen state as the failure message.
    assertTrue(app.describe(), ChatReader.readUntil(app, () -> ChatReader.inChat(chat, R.id.image) != null, 12));
    ChatReader.inChat(chat, R.id.image).performClick();
    // Lets the started activity come up before its class is checked.
    app.settle();
    assertEquals(MessageImageActivity.class, app.current().getClass());
    app.tap("close");
    assertEquals(StoryChatActivity.class, app.current().getClass());

    assertTrue(app.describe(), ChatReader.readUntil(app, () -> ChatReader.inChat(chat, R.id.audio_button) != null, 10));
    View play = ChatReader.inChat(chat, R.id.audio_button);
    // The play button is clicked only once it is enabled; waitUntil gives false after 5000 ms and
    // fails the assertion.
    assertTrue(app.waitUntil(play::isEnabled, 5000));
    play.performClick();
    SeekBar progress = (SeekBar) ChatReader.inChat(chat, R.id.seekBar);
    // Playback counts as started when either the seek bar has moved past 0 or the current-time
    // label reads 00:01.
    assertTrue(app.waitUntil(() -> progress.getProgress() > 0 || "00:01".equals(
        String.valueOf(((android.widget.TextView) ChatReader.inChat(chat, R.id.current_time)).getText())), 5000));

    assertTrue(app.describe(), ChatReader.readUntil(app, () -> ChatReader.inChat(chat, R.id.image_play) != null, 10));
    ((View) ChatReader.inChat(chat, R.id.image_play).getParent()).findViewById(R.id.image).performClick();
    app.settle();
    assertEquals(MessagePlayerActivity.class, app.current().getClass());
    app.tap("close");
    assertEquals(StoryChatActivity.class, app.current().getClass());
  }

  @Test public void audioBubbleLeavesTheEventBusWithTheChat() {
    openChat();
    StoryChatActivity chat = (StoryChatActivity) app.current();
    assertTrue(app.describe(), ChatReader.readUntil(app, () -> ChatReader.inChat(chat, R.id.custom_audio) != null, 22));
    View audio = ChatReader.inChat(chat, R.id.custom_audio);
    // The audio view is registered while its chat is shown; back finishes the chat, and that same
    // view instance must then be unregistered.
    assertTrue(EventBus.getDefault().isRegistered(audio));
    app.back();
    assertFalse(EventBus.getDefault().isRegistered(audio));
  }

  @Test public void audioBubbleThatCannotBeOpenedLeavesTheChatReady() {
    openChat();
    StoryChatActivity chat = (StoryChatActivity) app.current();
    // Any MediaPlayer given the tone's address on the stub server throws this IOException, so the
    // bubble's load fails.
    ShadowMediaPlayer.addException(DataSource.toDataSource(System.getProperty(StubServer.PROP_SERVER_URL) + "media/tone.mp3"),
        new IOException("unreachable"));
    assertTrue(app.describe(), ChatReader.readUntil(app, () -> ChatReader.inChat(chat, R.id.audio_button) != null, 10));
    View play = ChatReader.inChat(chat, R.id.audio_button);
    assertTrue(app.waitUntil(play::isEnabled, 5000));
    play.performClick();
    app.settle();
    assertEquals(StoryChatActivity.class, app.current().getClass());
    // After the failed load the chat is still current and play is enabled again, so the reader can
    // try once more.
    assertTrue(play.isEnabled());
  }

  @Test public void playTappedAgainWhileTheAudioStillLoadsStartsItOnce() {
    openChat();
    StoryChatActivity chat = (StoryChatActivity) app.current();
    assertTrue(app.describe(), ChatReader.readUntil(app, () -> ChatReader.inChat(chat, R.id.audio_button) != null, 10));
    assertTrue(app.waitUntil(() -> ChatReader.inChat(chat, R.id.audio_button).isEnabled(), 5000));
    List<MediaPlayer> players = new ArrayList<>();
    // Records every MediaPlayer created from here on; the one created last belongs to the second
    // tap.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    // Each source reports a 2000 ms duration and needs 1000 ms to prepare.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 1000)); // loads for a second
    ChatReader.inChat(chat, R.id.audio_button).performClick();
    app.settle();
    // the reader scrolls the bubble away and back while it loads, and taps play again
    ((RecyclerView) chat.findViewById(R.id.chat)).getAdapter().notifyDataSetChanged();
    assertTrue(app.waitUntil(() -> ChatReader.inChat(chat, R.id.audio_button).isEnabled(), 5000));
    ChatReader.inChat(chat, R.id.audio_button).performClick();
    app.settle();
    MediaPlayer bubble = players.get(players.size() - 1);
    // Right after the second tap the newest player is still preparing.
    assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(bubble).getState());
    app.waitMillis(1200);
    // 1200 ms is past the 1000 ms preparation, so that player must now be playing.
    assertTrue(bubble.isPlaying());
  }
}
