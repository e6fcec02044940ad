package com.gardatra.loverys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.activity.story.StoryChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallTest {
  private AppDriver app;

  @After public void close() {
    if (app != null) {
      app.close();
    }
  }

  @Test public void declineIncomingCallThenReplayAndAnswerIt() {
    app = ChatReader.openIntro(101);
    assertTrue(app.waitUntil(() -> app.find("start") != null && app.find("start").isEnabled(), 10000));
    app.tap("start");
    assertTrue(app.waitUntil(() -> app.current() instanceof StoryChatActivity, 10000));

    // Ben calls: the call screen rings with accept and decline
    assertTrue(app.describe(), ChatReader.readUntil(app, () -> app.find("image_accept_call") != null, 30));
    assertNotNull(app.find("image_decline_call"));
    assertEquals("Ben", String.valueOf(((android.widget.TextView) app.find("title")).getText()));
    app.tap("image_decline_call");
    assertTrue(app.waitUntil(() -> app.find("Missed call") != null, 5000));
    assertNull(app.find("image_accept_call"));

    // the missed-call bubble replays the call; answered, it plays and turns into a received call
    app.tap("Missed call");
    assertTrue(app.describe(), app.waitUntil(() -> app.find("image_accept_call") != null, 5000));
    app.tap("image_accept_call");
    app.waitMillis(3000);
    assertTrue(app.describe(), app.waitUntil(() -> app.find("Received call") != null, 5000));
    assertNull(app.find("Missed call"));
  }
}
