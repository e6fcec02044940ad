package com.gardatra.loverys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.activity.main.MainActivity;
import com.gardatra.loverys.activity.story.StoryIntroActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Episodes of story 102, picked on its intro page, read on to the next one, and left again. */
@RunWith(RobolectricTestRunner.class)
public class EpisodesTest {
  private AppDriver app;

  @After public void close() {
    if (app != null) {
      app.close();
    }
  }

  private String title() {
    return app.current().getTitle().toString();
  }

  @Test public void pickEpisodeReadOnBackToEpisodesAndMain() {
    app = StoryChatTest.openIntro(102);
    app.tap("The First Letter");
    assertTrue(app.describe(), ChatReader.ready(app));
    assertEquals("The First Letter", title());

    // read to the end: the next-episode and back-to-episodes bubbles follow the last message
    assertTrue(app.describe(), ChatReader.readUntil(app, () -> app.find("Next episode") != null, 8));
    assertNotNull(app.find("Letters. Forty of them. All with my name on it."));
    app.tap("Back to episodes");
    assertEquals(StoryIntroActivity.class, app.current().getClass());

    // the read episode opens again where it ended; its next-episode bubble opens episode 2
    app.tap("The First Letter");
    assertTrue(ChatReader.ready(app));
    app.tap("Next episode");
    // The next episode's title shows only once its chat has opened, hence the wait.
    assertTrue(app.waitUntil(() -> "Rain in July".equals(title()), 10000));
    assertTrue(ChatReader.ready(app));

    // episode 2 read through; a tap after its end opens episode 3
    assertTrue(app.describe(), ChatReader.readUntil(app, () -> app.find("Thunder rolls over the roofs.") != null, 8));
    // The result is not checked here; the assertion below reports a wrong title.
    ChatReader.readUntil(app, () -> "Goodbye, Summer".equals(title()), 3);
    assertEquals("Goodbye, Summer", title());

    app.menu("action_back_to_main_menu");
    assertEquals(MainActivity.class, app.current().getClass());
  }
}
