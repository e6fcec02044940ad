package com.gardatra.loverys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;

import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.story.MessageImageActivity;
import com.gardatra.loverys.activity.story.MessagePlayerActivity;
import com.gardatra.loverys.activity.story.StoryChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
  private AppDriver app;

  @After public void close() {
    if (app != null) {
      app.close();
    }
  }

  private void openChat() {
    app = StoryChatTest.openIntro(101);
    app.tap("start");
    assertTrue(ChatReader.ready(app));
  }

  @Test public void imageAudioAndVideoBubbles() {
    openChat();
    StoryChatActivity chat = (StoryChatActivity) app.current();

    assertTrue(app.describe(), ChatReader.readUntil(app, () -> ChatReader.inChat(chat, R.id.image) != null, 12));
    ChatReader.inChat(chat, R.id.image).performClick();
    app.settle();
    assertEquals(MessageImageActivity.class, app.current().getClass());
    app.tap("close");
    assertEquals(StoryChatActivity.class, app.current().getClass());

    assertTrue(app.describe(), ChatReader.readUntil(app, () -> ChatReader.inChat(chat, R.id.audio_button) != null, 10));
    View play = ChatReader.inChat(chat, R.id.audio_button);
    assertTrue(app.waitUntil(play::isEnabled, 5000));
    play.performClick();
    SeekBar progress = (SeekBar) ChatReader.inChat(chat, R.id.seekBar);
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
    assertTrue(EventBus.getDefault().isRegistered(audio));
    app.back();
    assertFalse(EventBus.getDefault().isRegistered(audio));
  }
}
