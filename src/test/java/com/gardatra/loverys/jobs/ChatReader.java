package com.gardatra.loverys.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.main.MainActivity;
import com.gardatra.loverys.activity.story.StoryIntroActivity;

import java.util.function.BooleanSupplier;

/** Reads a story the way a person does: from the main screen into its intro, then tapping through its chat. */
final class ChatReader {

  private ChatReader() {
  }

  /** Starts the app logged in, waits for the catalogue, and opens the story's intro as its tile does. */
  static AppDriver openIntro(int storyId) {
    PrefsHelper.getInstance().setUserToken("reader-token");
    AppDriver app = AppDriver.launch();
    app.waitMillis(3100);
    app.waitUntil(() -> app.current() instanceof MainActivity && app.find("Highlights") != null, 20000);
    Activity main = app.current();
    main.startActivity(new Intent(main, StoryIntroActivity.class).putExtra(StoryIntroActivity.EXTRA_STORY_ID, storyId));
    app.settle();
    return app;
  }

  /** A tap on the chat's free area (the layer behind the bubbles), as a person taps to read on. */
  static void tapChat(AppDriver app) {
    app.tap("overlay");
    app.waitMillis(1200);
  }

  /** Taps the chat until the condition holds, at most the given number of taps. */
  static boolean readUntil(AppDriver app, BooleanSupplier condition, int maxTaps) {
    for (int i = 0; i < maxTaps && !condition.getAsBoolean(); i++) {
      tapChat(app);
      app.waitMillis(2500);
    }
    return condition.getAsBoolean();
  }

  /** The first shown view with the given id inside a chat bubble. */
  static View inChat(Activity activity, int id) {
    return find(activity.findViewById(R.id.chat), id);
  }

  private static View find(View view, int id) {
    if (view == null || view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view.getId() == id) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
