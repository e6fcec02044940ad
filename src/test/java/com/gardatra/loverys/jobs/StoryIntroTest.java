/*
 * Robolectric tests of StoryIntroActivity. Most tests open a story's intro through AppDriver, then
 * check the shown views and what the visit wrote to the default Realm. The episode test seeds a
 * LastSeenChatMessage before opening, so the list can show reading progress. The app field holds
 * the current test's driver so tearDown can close it. The test that builds the activity itself and
 * the one that calls DataManager directly for two concurrent story requests leave app null.
 */
package com.gardatra.loverys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardatra.data.api.ApiResponseStatus;
import com.gardatra.data.api.HttpCallback;
import com.gardatra.data.model.LastEnteredStoryIntroData;
import com.gardatra.data.model.LastSeenChatMessage;
import com.gardatra.data.model.StatsEventData;
import com.gardatra.data.model.StoryData;
import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.story.StoryIntroActivity;
import com.gardatra.loverys.manager.DataManager;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A story's intro page (cover, title, description, start button or episode panel). */
@RunWith(RobolectricTestRunner.class)
public class StoryIntroTest {
  private AppDriver app;

  /**
   * Runs after every test; tests that never assign app skip the close.
   */
  @After public void tearDown() {
    if (app != null) {
      app.close();
    }
  }

  @Test public void oneStoryShowsItsPageAndStoresTheVisit() {
    app = StoryChatTest.openIntro(101);
    StoryIntroActivity intro = (StoryIntroActivity) app.current();
    assertEquals("The Night Call", ((TextView) app.find("title")).getText().toString());
    assertTrue(((TextView) app.find("description")).getText().toString().startsWith("Midnight. A message"));
    assertEquals(intro.getString(R.string.start_reading), ((TextView) app.find("start")).getText().toString());
    // The cover arrives asynchronously, so the drawable is polled for up to 5000 ms instead of
    // read at once.
    assertTrue(app.waitUntil(() -> ((ImageView) intro.findViewById(R.id.cover)).getDrawable() != null, 5000));
    // With the start button shown for this story, the episode list is expected to stay hidden.
    assertEquals(View.GONE, intro.findViewById(R.id.recycler_view).getVisibility());

    Realm realm = Realm.getDefaultInstance();
    // Opening the intro should have stored a stats event for story 101 with event id "1". The
    // value is read from a detached copy made by copyFromRealm.
    StatsEventData stats = realm.where(StatsEventData.class).equalTo("storyId", 101).findFirst();
    assertNotNull(stats);
    assertEquals("1", realm.copyFromRealm(stats).realmGet$eventId());
    assertNotNull(realm.where(LastEnteredStoryIntroData.class).equalTo("storyId", 101).findFirst());
  }

  @Test public void storyWithEpisodesListsThemWithReadingMarks() {
    ChatReader.download(102);
    // episode 1021 (5 messages) read to its end, as the chat stores it
    Realm.getDefaultInstance().executeTransaction(r ->
        r.copyToRealmOrUpdate(new LastSeenChatMessage(102101, 102, 1021, 4, System.currentTimeMillis())));

    app = StoryChatTest.openIntro(102);
    StoryIntroActivity intro = (StoryIntroActivity) app.current();
    // With episodes, the start button is hidden and the sliding panel that holds the list is shown
    // instead.
    assertEquals(View.GONE, intro.findViewById(R.id.start).getVisibility());
    assertEquals(View.VISIBLE, intro.findViewById(R.id.sliding_layout).getVisibility());
    RecyclerView episodes = intro.findViewById(R.id.recycler_view);
    // The adapter is attached later, so the test waits until it exists and holds all three
    // episodes.
    assertTrue(app.waitUntil(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == 3, 5000));
    // Without this measure and layout pass at 480 by 2000 px, the RecyclerView has no child views
    // to inspect. settle then lets pending work finish before the rows are read.
    episodes.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    episodes.layout(0, 0, 480, 2000);
    app.settle();
    View first = episodes.getChildAt(0);
    View second = episodes.getChildAt(1);
    assertEquals(View.GONE, first.findViewById(R.id.lock).getVisibility());
    assertEquals(View.VISIBLE, first.findViewById(R.id.check_mark).getVisibility());
    // The episode read to its end shows a plain check mark, while the following episode's mark
    // carries a color filter.
    assertNull(((ImageView) first.findViewById(R.id.check_mark)).getColorFilter());
    assertNotNull(((ImageView) second.findViewById(R.id.check_mark)).getColorFilter());
    assertFalse(((TextView) second.findViewById(R.id.title)).getText().toString().isEmpty());
  }

  @Test public void backBeforeTheStoryHasLoadedClosesTheIntro() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryIntroActivity.class);
    intent.putExtra(StoryIntroActivity.EXTRA_STORY_ID, 101);
    // setup() drives create, start and resume directly, so back is pressed on a fresh activity
    // before its story data has come in.
    StoryIntroActivity intro = Robolectric.buildActivity(StoryIntroActivity.class, intent).setup().get();
    intro.onBackPressed();
    assertTrue(intro.isFinishing());
  }

  @Test public void twoStoryDownloadsAtOnceEachGetTheirOwnStory() throws InterruptedException {
    AtomicReference<StoryData> first = new AtomicReference<>();
    AtomicReference<StoryData> second = new AtomicReference<>();
    DataManager.requestCachedStoryChatData(101, new HttpCallback<StoryData>() {
      @Override public void onSuccess(StoryData story) { first.set(story); }
      @Override public void onFailure(ApiResponseStatus error) { }
    });
    DataManager.requestCachedStoryChatData(102, new HttpCallback<StoryData>() {
      @Override public void onSuccess(StoryData story) { second.set(story); }
      @Override public void onFailure(ApiResponseStatus error) { }
    });
    // Sleeping before anything handles the replies lets both requests finish first, so a mix-up
    // between the two callbacks would show in the ids checked below.
    Thread.sleep(1000); // both answers arrive before the app takes up either
    // A throwaway driver is used only for polling; it is not kept in app, so tearDown never closes
    // it.
    assertTrue(new AppDriver().waitUntil(() -> first.get() != null && second.get() != null, 10000));
    assertEquals(101, first.get().getId());
    assertEquals(102, second.get().getId());
  }

  @Test public void missingStoryIdClosesTheIntro() {
    // Without EXTRA_STORY_ID the activity finishes itself, so the driver ends up with no current
    // activity.
    app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), StoryIntroActivity.class));
    assertNull(app.current());
  }
}
