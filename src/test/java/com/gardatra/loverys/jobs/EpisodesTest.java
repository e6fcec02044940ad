package com.gardatra.loverys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.activity.main.MainActivity;
import com.gardatra.loverys.activity.story.StoryChatActivity;
import com.gardatra.loverys.activity.story.StoryIntroActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EpisodesTest {
  private AppDriver app;

  @After public void close() {
    if (app != null) {
      app.close();
    }
  }

  @Test public void pickEpisodeReadOnBackToEpisodesAndMain() {
    app = ChatReader.openIntro(102);
    assertTrue(app.waitUntil(() -> app.find("The First Letter") != null, 10000));
    app.tap("The First Letter");
    assertTrue(app.describe(), app.waitUntil(() -> app.current() instanceof StoryChatActivity, 10000));
    assertEquals("The First Letter", app.current().getTitle().toString());

    // read to the end: the next-episode and back-to-episodes bubbles follow the last message
    assertTrue(app.describe(), ChatReader.readUntil(app, () -> app.find("Next episode") != null, 10));
    assertNotNull(app.find("Letters. Forty of them. All with my name on it."));
    assertNotNull(app.find("Back to episodes"));

    app.tap("Back to episodes");
    assertEquals(StoryIntroActivity.class, app.current().getClass());

    // the read episode opens again where it ended; the next-episode bubble opens episode 2
    app.tap("The First Letter");
    assertTrue(app.waitUntil(() -> app.find("Next episode") != null, 10000));
    app.tap("Next episode");
    assertTrue(app.waitUntil(() -> app.current() instanceof StoryChatActivity
        && "Rain in July".equals(app.current().getTitle().toString()), 10000));

    // episode 2 read through (the break is open to subscribers); a tap after the end opens episode 3
    assertTrue(app.describe(), ChatReader.readUntil(app, () -> app.find("Thunder rolls over the roofs.") != null, 12));
    ChatReader.readUntil(app, () -> "Goodbye, Summer".equals(app.current().getTitle().toString()), 3);
    assertEquals("Goodbye, Summer", app.current().getTitle().toString());

    app.menu("action_back_to_main_menu");
    assertEquals(MainActivity.class, app.current().getClass());
  }
}
