package com.gardatra.loverys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.story.StoryChatActivity;
import com.gardatra.loverys.dialog.CallDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Ben's incoming call in story 101 (script 801008), declined, then replayed from its bubble and answered. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
  private AppDriver app;

  @After public void close() {
    if (app != null) {
      app.close();
    }
  }

  /** The call screen, once it shows in the chat's action-script container. */
  private CallDialogFragment call() {
    // The tag is the call script's id. A fragment that is added but not, or no longer, visible
    // counts as no call.
    Fragment fragment = ((StoryChatActivity) app.current()).getSupportFragmentManager().findFragmentByTag("801008");
    return fragment instanceof CallDialogFragment && fragment.isVisible() ? (CallDialogFragment) fragment : null;
  }

  /** Lets the clock run until the call screen shows (or is gone), as the scripts before it play on by themselves. */
  private boolean waitForCall(boolean shown) {
    // At most 30 waits of 500 ms, about 15 seconds of app time. The loop stops as soon as the
    // screen's presence matches `shown`.
    for (int i = 0; i < 30 && (call() != null) != shown; i++) {
      app.waitMillis(500);
    }
    // The state is checked once more after the loop, so a timeout returns false rather than
    // throwing.
    return (call() != null) == shown;
  }

  /** Story 101's chat from its intro, with the sound on so the call rings. */
  private StoryChatActivity openChatWithSound() {
    app = StoryChatTest.openIntro(101);
    app.tap("start");
    assertTrue(ChatReader.ready(app));
    // The sound switch is tapped in the chat, so the chat has to be ready first.
    ChatReader.soundOn(app);
    return (StoryChatActivity) app.current();
  }

  @Test public void declineThenReplayFromTheBubbleAndAnswer() {
    StoryChatActivity chat = openChatWithSound();
    assertTrue(app.describe(), ChatReader.readUntil(app, () -> app.find("Who is standing at the window?") != null, 25));

    app.tap("overlay"); // a video and a sound script, then the call follows by itself
    assertTrue(app.describe(), waitForCall(true));
    assertEquals(View.VISIBLE, chat.findViewById(R.id.action_scripts).getVisibility());
    assertNotNull(app.find("Incoming call"));
    assertNotNull(app.find("image_accept_call"));

    app.tap("image_decline_call");
    assertTrue(waitForCall(false));
    ChatReader.showNewest(app);
    assertNotNull(app.describe(), app.find("Missed call"));

    app.tap("Missed call"); // the bubble replays the call
    assertTrue(app.describe(), waitForCall(true));
    app.tap("image_accept_call");
    assertNotNull(call());
    assertEquals(View.GONE, chat.findViewById(R.id.layout_accept).getVisibility());
    assertEquals(View.VISIBLE, chat.findViewById(R.id.timer).getVisibility());

    assertTrue(waitForCall(false)); // the call's sound ends, and the call with it
    ChatReader.showNewest(app);
    assertNotNull(app.describe(), app.find("Received call"));
    // Answering the replayed call turns the bubble into a received call; the missed-call bubble is
    // not kept beside it.
    assertNull(app.find("Missed call"));
  }

  @Test public void aDeclinedOrAnsweredCallReleasesItsPlayers() {
    StoryChatActivity chat = openChatWithSound();
    List<MediaPlayer> players = new ArrayList<>(); // those of the call screen: its ringing and its call sound
    // Only players created while the call fragment exists are counted. The video and sound scripts
    // that play before the call stay out.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> {
      if (chat.getSupportFragmentManager().findFragmentByTag("801008") != null) {
        players.add(player);
      }
    });
    assertTrue(app.describe(), ChatReader.readUntil(app, () -> app.find("Who is standing at the window?") != null, 25));
    app.tap("overlay");
    assertTrue(app.describe(), waitForCall(true));
    app.tap("image_decline_call"); // ringing, the call sound prepared
    assertTrue(waitForCall(false));
    // Each call screen makes two players. Declining leaves both the ringing and the prepared call
    // sound, and each must reach END.
    assertEquals(2, players.size());
    players.forEach(p -> assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState()));

    ChatReader.showNewest(app);
    app.tap("Missed call");
    assertTrue(app.describe(), waitForCall(true));
    app.tap("image_accept_call"); // the ringing pauses, the call sound plays to its end
    assertTrue(waitForCall(false));
    // The replayed call adds its own two players, so there are four in all, every one released.
    assertEquals(4, players.size());
    players.forEach(p -> assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState()));
  }
}
