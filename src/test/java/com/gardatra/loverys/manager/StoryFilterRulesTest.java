/*
 * Robolectric tests of the catalogue filters. Each test downloads the stories through
 * DataManager.requestStoriesData with the only-active setting chosen in PrefsHelper. It then reads
 * the stored StoryDataSimple rows back from the default Realm, keyed by id. The checks cover which
 * ids were kept and how hasLanguage and hasKeyword answer for particular stories. The expected ids
 * and texts depend on the catalogue data the tests run against.
 */
package com.gardatra.loverys.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.api.ApiResponseStatus;
import com.gardatra.data.api.HttpCallback;
import com.gardatra.data.model.IHolderItem;
import com.gardatra.data.model.StoryDataSimple;
import com.gardatra.data.model.StoryLanguage;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the catalogue's lists rest on: active stories only, story language, keyword. */
@RunWith(RobolectricTestRunner.class)
public class StoryFilterRulesTest {

  /** Downloads the stories through DataManager and returns the stored ones by id. */
  private static Map<Integer, StoryDataSimple> download(boolean onlyActive) throws InterruptedException {
    // The setting must be in place before the request, since it decides which stories end up
    // stored.
    PrefsHelper.getInstance().setHasToShowOnlyActiveStories(onlyActive);
    AtomicReference<Object> answer = new AtomicReference<>();
    DataManager.requestStoriesData(new HttpCallback<List<StoryDataSimple>>() {
      @Override public void onSuccess(List<StoryDataSimple> body) { answer.set(body); }
      @Override public void onFailure(ApiResponseStatus error) { answer.set(error); }
    });
    // Polls for up to 10 s, idling the main looper each round so the callback posted there can
    // run. A failure stores the ApiResponseStatus, which the assertion below then prints as its
    // message.
    long end = System.currentTimeMillis() + 10000;
    while (answer.get() == null && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertTrue(String.valueOf(answer.get()), answer.get() instanceof List);
    // TreeMap sorts the ids, so keySet().toString() yields a list such as [101, 102, 103, 105] for
    // a plain string comparison.
    Map<Integer, StoryDataSimple> stored = new TreeMap<>();
    for (StoryDataSimple story : Realm.getDefaultInstance().where(StoryDataSimple.class).findAll()) {
      stored.put(story.getId(), story);
    }
    return stored;
  }

  @Test public void onlyActiveStoriesAreStoredWhenAsked() throws Exception {
    assertEquals("[101, 102, 103, 105]", download(true).keySet().toString());
    // Story 104 appears only with the setting off, which makes it the one inactive story in this
    // data.
    assertEquals("[101, 102, 103, 104, 105]", download(false).keySet().toString());
  }

  @Test public void languageRuleKeepsStoriesOfCheckedLanguagesOnly() throws Exception {
    Map<Integer, StoryDataSimple> stories = download(true);
    StoryLanguage german = new StoryLanguage(1, "Deutsch", "de");
    StoryLanguage english = new StoryLanguage(2, "English", "en");
    german.setChecked(true);
    ArrayList<IHolderItem> languages = new ArrayList<>(List.of(german, english));
    // Only checked languages count, and 103 matches through the checked Deutsch entry.
    assertTrue(stories.get(103).hasLanguage(languages));
    assertFalse(stories.get(101).hasLanguage(languages)); // English is listed but not checked
    assertFalse(stories.get(105).hasLanguage(languages)); // Spanish is not listed
  }

  @Test public void keywordRuleMatchesPartOfTheKeywordsIgnoringTheirCase() throws Exception {
    Map<Integer, StoryDataSimple> stories = download(true);
    // "light" matches only as part of 101's keywords, and "geheim" must match regardless of the
    // keyword's case.
    assertTrue(stories.get(101).hasKeyword("light"));
    assertTrue(stories.get(103).hasKeyword("geheim"));
    assertFalse(stories.get(102).hasKeyword("light"));
  }
}
