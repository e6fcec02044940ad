/*
 * Robolectric tests of ActionScriptsManager. The scripts helper parses JSON fixtures into
 * MessageActionScript objects with Gson, and the manager singleton filters or splits them. The ids
 * helper reduces each result to script ids so order can be compared. The vibration, darken and
 * sound switches in PrefsHelper decide what getEnabledActionsForUser keeps. restore turns all
 * three back on after each test, so the next test starts with every effect enabled.
 */
package com.gardatra.loverys.manager.media;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Pair;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.MessageActionScript;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Which action scripts of a message run, by the user's effect settings, and how they split into kinds. */
@RunWith(RobolectricTestRunner.class)
public class ActionScriptsManagerTest {
  /**
   * Fixtures by kind, told apart by id: 1 vibration, 2 darken, 3 foreground audio, 4 looping
   * background audio, 5 image.
   */
  private static final String VIBRATION = "{\"id\":1,\"typ\":\"vibration\",\"duration\":800}";
  private static final String DARKEN = "{\"id\":2,\"typ\":\"darken\",\"duration\":2000,\"upto\":2}";
  private static final String AUDIO = "{\"id\":3,\"typ\":\"media\",\"duration\":2000,"
      + "\"media\":{\"id\":9,\"src\":\"/media/tone.mp3\",\"mime\":\"audio/mpeg\",\"ext\":\"mp3\"}}";
  private static final String BG_AUDIO = "{\"id\":4,\"typ\":\"media\",\"isBackground\":true,\"loop\":true,"
      + "\"media\":{\"id\":8,\"src\":\"/media/tone.mp3\",\"mime\":\"audio/mpeg\",\"ext\":\"mp3\"}}";
  private static final String IMAGE = "{\"id\":5,\"typ\":\"media\",\"duration\":2000,"
      + "\"media\":{\"id\":7,\"src\":\"/media/img.png\",\"mime\":\"image/png\",\"ext\":\"png\"}}";

  /**
   * Built without lifecycle calls; it only serves as the activity argument of
   * getEnabledActionsForUser.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).get();
  private final PrefsHelper prefs = PrefsHelper.getInstance();

  private static List<MessageActionScript> scripts(String... json) {
    List<MessageActionScript> list = new ArrayList<>();
    for (String s : json) {
      list.add(new Gson().fromJson(s, MessageActionScript.class));
    }
    return list;
  }

  private static List<Integer> ids(List<MessageActionScript> list) {
    List<Integer> ids = new ArrayList<>();
    for (MessageActionScript s : list) {
      ids.add(s.getId());
    }
    return ids;
  }

  @After public void restore() {
    prefs.setVibrationEnabled(true);
    prefs.setDarkenEnabled(true);
    prefs.setSoundEnabled(true);
  }

  @Test public void everyEffectRunsWhenAllSettingsAreOn() {
    List<MessageActionScript> all = scripts(VIBRATION, DARKEN, AUDIO, IMAGE);
    // The kept scripts come back in input order, so the list is compared as 1, 2, 3, 5.
    assertEquals(Arrays.asList(1, 2, 3, 5),
        ids(ActionScriptsManager.getInstance().getEnabledActionsForUser(all, activity)));
  }

  @Test public void switchedOffEffectsAreLeftOut() {
    prefs.setVibrationEnabled(false);
    prefs.setDarkenEnabled(false);
    prefs.setSoundEnabled(false);
    List<MessageActionScript> all = scripts(VIBRATION, DARKEN, AUDIO, BG_AUDIO, IMAGE);
    // With all three switches off only image script 5 stays. Both audio scripts, foreground and
    // background, fall under sound, while the image does not.
    assertEquals(Arrays.asList(5), ids(ActionScriptsManager.getInstance().getEnabledActionsForUser(all, activity)));
  }

  @Test public void backgroundScriptsAreSplitFromEveryMessageScripts() {
    Pair<List<MessageActionScript>, List<MessageActionScript>> split =
        ActionScriptsManager.getInstance().getScriptsFromActions(scripts(DARKEN, BG_AUDIO, IMAGE));
    // first holds the non-background scripts (darken 2 and image 5) and second the background
    // audio 4, each in input order.
    assertEquals(Arrays.asList(2, 5), ids(split.first));
    assertEquals(Arrays.asList(4), ids(split.second));
  }
}
