package com.gardatra.loverys.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.api.ApiResponseStatus;
import com.gardatra.data.api.HttpCallback;
import com.gardatra.data.model.StoryData;
import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.story.StoryChatActivity;
import com.gardatra.loverys.manager.DataManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** Reads a chat the way a person does: waits for it to show, then taps on until something appears. */
final class ChatReader {

  private ChatReader() {
  }

  /** Downloads a story into the local store, as its intro does, and waits until it is there. */
  static void download(int storyId) {
    // Set from the callback, which may run on another thread. On failure it stays false.
    AtomicBoolean downloaded = new AtomicBoolean();
    DataManager.requestCachedStoryChatData(storyId, new HttpCallback<StoryData>() {
      @Override public void onSuccess(StoryData story) { downloaded.set(true); }
      @Override public void onFailure(ApiResponseStatus error) { }
    });
    // Returns after at most 10 seconds whether or not the story arrived; the caller has to check.
    new AppDriver().waitUntil(downloaded::get, 10000);
  }

  /** Waits until a chat is open and has loaded its story and reading state in the background, as a reader would. */
  static boolean ready(AppDriver app) {
    boolean open = app.waitUntil(() -> app.current() instanceof StoryChatActivity, 10000);
    // A fixed extra second for the background loading. The result only says whether the chat
    // opened, not whether loading finished.
    app.waitMillis(1000);
    return open;
  }

  /** Turns the chat's sound switch on, where an earlier test left it off (the setting outlives a test). */
  static void soundOn(AppDriver app) {
    if (!PrefsHelper.getInstance().isSoundEnabled()) {
      app.tap("sound_switch");
    }
  }

  /** One tap on the chat's free area; running scripts are left to end by themselves, then the reader scrolls down to the newest bubble. */
  static void tap(AppDriver app) {
    app.tap("overlay");
    // Lets a script started by the tap show its container first. Checking at once could find it
    // not yet shown and skip the wait.
    app.waitMillis(300);
    // Up to 40 one-second waits for the running scripts to end.
    for (int i = 0; i < 40 && app.current().findViewById(R.id.action_scripts).isShown(); i++) {
      app.waitMillis(1000);
    }
    showNewest(app);
  }

  /** Scrolls the chat down to its newest bubble, as a reader does. */
  static void showNewest(AppDriver app) {
    if (app.current() instanceof StoryChatActivity) {
      ((RecyclerView) app.current().findViewById(R.id.chat)).scrollToPosition(0);
      app.waitMillis(100);
    }
  }

  /** Taps the chat until the condition holds, at most the given number of taps. */
  static boolean readUntil(AppDriver app, BooleanSupplier condition, int maxTaps) {
    // The condition is checked before each tap, so no tap happens if it already holds.
    for (int i = 0; i < maxTaps && !condition.getAsBoolean(); i++) {
      tap(app);
    }
    return condition.getAsBoolean();
  }

  /** The first shown view with the given id inside a chat bubble. */
  static View inChat(Activity activity, int id) {
    return find(activity.findViewById(R.id.chat), id);
  }

  private static View find(View view, int id) {
    // A hidden view ends the search of its whole subtree, so nothing under a GONE or INVISIBLE
    // parent is ever returned.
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
