package com.gardatra.loverys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/**
 * Drives the app inside Robolectric the way a person does on a phone: starts the launcher activity of the
 * manifest, follows the activities it starts, finds views by id name or text, and taps, types and goes back.
 * Used by the interactive start ({@link AppConsole}) and by the tests.
 */
public class AppDriver {

  /**
   * The head of the deque is the resumed activity, and iteration runs from the top down.
   */
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  /**
   * Intents for another package, or with no component, are kept for the caller and never started.
   */
  private final List<Intent> outsideIntents = new ArrayList<>();
  private final Application app = RuntimeEnvironment.getApplication();

  public AppDriver() {
    // with real graphics the screen draws its frames and runs view animations to their end (a pull's spinner), as a phone's does
    if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
      ShadowView.setUseRealDrawTraversals(true);
      ShadowView.setUseRealViewAnimations(true);
    }
    // Robolectric's MediaPlayer plays nothing: every data source is a one-second clip
    ShadowMediaPlayer.setMediaInfoProvider(source -> clip(1000));
    // a phone has a device id; Robolectric's settings start without one
    if (android.provider.Settings.Secure.getString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID) == null) {
      android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3c2a9e1b7d4c60");
    }
  }

  /**
   * A clip of the given length. Robolectric's own end-of-clip event restarts a looping player and its handler then
   * schedules the next event once more, so the events double with every round and a looping sound floods the
   * looper; here a looping clip is rewound in place, so exactly one end-of-clip event follows.
   */
  private static ShadowMediaPlayer.MediaInfo clip(int millis) {
    ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(millis, 0);
    // Clears the default events so that only the end-of-clip event below fires.
    info.events.clear();
    info.scheduleEventAtOffset(millis, (player, shadow) -> {
      if (player.isLooping()) {
        shadow.setCurrentPosition(0);
        shadow.setCurrentPosition(-shadow.getCurrentPositionRaw()); // still playing, from position 0 now
      } else {
        shadow.doStop();
        shadow.invokeCompletionListener();
      }
    });
    return info;
  }

  /** Launches the app as the phone's launcher does: the MAIN/LAUNCHER activity of the manifest. */
  public static AppDriver launch() {
    AppDriver driver = new AppDriver();
    Application app = driver.app;
    // The manifest must declare a MAIN/LAUNCHER activity; without one there is no intent, and
    // start fails.
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    driver.start(launch);
    driver.settle();
    return driver;
  }

  /** Starts an activity of the app with the given intent, as another activity of the app would. */
  public static AppDriver open(Intent intent) {
    AppDriver driver = new AppDriver();
    driver.start(intent);
    driver.settle();
    return driver;
  }

  /**
   * Starts an activity of the app as Android does: the one below is paused while the new one comes up, then stopped;
   * CLEAR_TASK finishes every other activity first; CLEAR_TOP finishes those above an existing instance, which a
   * standard launch mode then finishes too (a new one comes up) and any other mode gives the intent to.
   */
  @SuppressWarnings("unchecked")
  private void start(Intent intent) {
    // The intent must name a component of this app, because its class is loaded by name.
    try {
      Class<? extends Activity> type =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      // Taken before any clearing, so a reused instance can be told apart: if it was resumed it
      // needs a pause, and if it was stopped it needs a restart.
      ActivityController<? extends Activity> resumed = stack.peek();
      if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
        while (!stack.isEmpty()) {
          stack.pop().close();
        }
      }
      // Searches from the top, so the topmost instance of the class is reused.
      ActivityController<? extends Activity> existing = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0 ? null
          : stack.stream().filter(c -> c.get().getClass() == type).findFirst().orElse(null);
      if (existing != null) {
        while (stack.peek() != existing) {
          stack.pop().close();
        }
        if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_MULTIPLE
            && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0) {
          stack.pop().close();
        } else {
          (existing == resumed ? existing.pause() : existing).newIntent(intent);
          (existing == resumed ? existing : existing.restart()).resume();
          return;
        }
      }
      // the activity below is paused while the new one comes up, then stopped (one left below a cleared top is stopped)
      ActivityController<? extends Activity> below = stack.peek() == resumed ? resumed : null;
      if (below != null) {
        below.pause();
      }
      // setup() brings the new activity to resumed before the one below is stopped.
      stack.push(Robolectric.buildActivity(type, intent).setup());
      if (below != null) {
        below.stop();
      }
    } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Null once every activity has finished. screen() and describe() then fail, so callers check
   * this first.
   */
  public Activity current() {
    return stack.isEmpty() ? null : stack.peek().get();
  }

  public List<Intent> outsideIntents() {
    return outsideIntents;
  }

  /** Runs what is due on the main looper, lets background work finish, and follows started or finished activities. */
  public AppDriver settle() {
    // At least 3 rounds and at most 8, each sleeping 40 ms of real time so background threads can
    // post back. That is about 120 to 320 ms of real time, stopping early after a quiet round.
    for (int round = 0; round < 8; round++) {
      boolean changed = idle();
      sleep(40);
      changed |= idle();
      changed |= followActivities();
      if (!changed && round > 1) {
        break;
      }
    }
    return this;
  }

  private boolean idle() {
    // Reports whether anything was due before running it.
    boolean any = !shadowOf(Looper.getMainLooper()).isIdle();
    shadowOf(Looper.getMainLooper()).idle();
    return any;
  }

  private boolean followActivities() {
    boolean changed = false;
    Intent next;
    while ((next = nextStarted()) != null) {
      changed = true;
      if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
        start(next);
      } else {
        outsideIntents.add(next);
      }
    }
    // finished activities go, wherever they are; when the top one went, the one now on top comes back with its result
    ActivityController<? extends Activity> top = stack.peek();
    for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
      ActivityController<? extends Activity> done = it.next();
      if (done.get().isFinishing()) {
        it.remove();
        done.close();
        changed = true;
      }
    }
    if (top != stack.peek() && !stack.isEmpty()) {
      stack.peek().restart();
      // The result is matched to the pending request by the finished activity's class.
      shadowOf(stack.peek().get()).receiveResult(new Intent(app, top.get().getClass()),
          shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
      stack.peek().resume();
    }
    return changed;
  }

  /**
   * Returns one started intent per call, from the activities top down, then the application's own.
   */
  private Intent nextStarted() {
    for (ActivityController<? extends Activity> c : stack) {
      Intent i = shadowOf(c.get()).getNextStartedActivity();
      if (i != null) {
        return i;
      }
    }
    return shadowOf(app).getNextStartedActivity();
  }

  /** Closes every activity still open, as the system does when the app's task is removed. */
  public void close() {
    while (!stack.isEmpty()) {
      stack.pop().close();
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lets the clock of the main looper run on by the given time, then settles. */
  public AppDriver waitMillis(long millis) {
    // The looper clock moves in 250 ms steps, following activities between steps. For example,
    // 3100 ms gives 13 steps, the last one 100 ms.
    long step = 250;
    for (long t = 0; t < millis; t += step) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(step, millis - t)));
      sleep(10);
      followActivities();
    }
    return settle();
  }

  /** Settles until the condition holds, at most the given real time. */
  public boolean waitUntil(BooleanSupplier condition, long timeoutMillis) {
    // The timeout is in real time, not looper time. The condition is checked once more after the
    // timeout.
    long end = System.currentTimeMillis() + timeoutMillis;
    while (System.currentTimeMillis() < end) {
      settle();
      if (condition.getAsBoolean()) {
        return true;
      }
      sleep(50);
    }
    return condition.getAsBoolean();
  }

  /** The view the user sees on top: a showing dialog's window or the current activity's. */
  public View screen() {
    // Only the latest dialog is considered, and only when it belongs to the current activity.
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing() && dialog.getWindow() != null && ownedByCurrent(dialog)) {
      return dialog.getWindow().getDecorView();
    }
    return current().getWindow().getDecorView();
  }

  /** A dialog shows over its own activity only: one left open by an activity below stays hidden under the top one. */
  private boolean ownedByCurrent(Dialog dialog) {
    android.content.Context context = dialog.getContext();
    // Unwraps theme wrappers to reach the activity. A dialog with no activity behind it counts as
    // the current one's.
    while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
      context = ((android.content.ContextWrapper) context).getBaseContext();
    }
    return !(context instanceof Activity) || context == current();
  }

  /** Finds a shown view by its id name (e.g. "btn_login") or by its text, on top first, then the activity. */
  public View find(String key) {
    // "key#n" picks the n-th match, counting from 1, and searches only the window on top.
    java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(key);
    if (nth.matches()) {
      List<View> all = new ArrayList<>();
      findAll(screen(), nth.group(1), all);
      int index = Integer.parseInt(nth.group(2)) - 1;
      return index < all.size() ? all.get(index) : null;
    }
    // Depth-first, so the first match in child order wins. The activity's window is also searched
    // when a dialog covers it.
    View found = find(screen(), key);
    if (found == null && current() != null) {
      found = find(current().getWindow().getDecorView(), key);
    }
    return found;
  }

  /** Every shown view matching the key, in screen order: "image#3" in {@link #find} picks the third. */
  private void findAll(View view, String key, List<View> out) {
    // INVISIBLE and GONE views hide their whole subtree. An id matches exactly, while text matches
    // trimmed and ignoring case.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (key.equals(idName(view))
        || (view instanceof TextView && key.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim()))) {
      out.add(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        findAll(((ViewGroup) view).getChildAt(i), key, out);
      }
    }
  }

  private View find(View view, String key) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (key.equals(idName(view))
        || (view instanceof TextView && key.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim()))) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = find(group.getChildAt(i), key);
        if (child != null) {
          return child;
        }
      }
    }
    return null;
  }

  private View require(String key) {
    View view = find(key);
    if (view == null) {
      throw new IllegalArgumentException("no view '" + key + "' on " + describe());
    }
    return view;
  }

  public AppDriver tap(String key) {
    View view = require(key);
    View target = view;
    // Climbs to the nearest clickable ancestor, so a label inside a clickable row taps the row. If
    // there is none, the view itself is clicked.
    while (!target.isClickable() && target.getParent() instanceof View) {
      target = (View) target.getParent();
    }
    (target.isClickable() ? target : view).performClick();
    return settle();
  }

  public AppDriver longPress(String key) {
    require(key).performLongClick();
    return settle();
  }

  public AppDriver type(String key, String text) {
    View view = require(key);
    if (!(view instanceof EditText)) {
      throw new IllegalArgumentException("'" + key + "' is no text field");
    }
    ((EditText) view).setText(text);
    return settle();
  }

  /** Sends the Back key, down and up, to the window on top (a showing dialog's, else the activity's), as the device does. */
  public AppDriver back() {
    View window = screen();
    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    return settle();
  }

  /**
   * Drags a finger across the middle of the view, "up" (the content follows up: further down a list) or "down"
   * (at a list's top: a pull to refresh), as the touch screen reports it to the view's window: down, moves, up.
   */
  public AppDriver swipe(String key, String direction) {
    if (!direction.equals("up") && !direction.equals("down")) {
      throw new IllegalArgumentException("swipe <id|text> up|down");
    }
    View view = require(key);
    int[] at = new int[2];
    view.getLocationInWindow(at);
    // For example, a view at y=100 with height 500 gives low=500 and high=200. An "up" swipe then
    // runs from 500 to 200.
    float x = at[0] + view.getWidth() / 2f;
    float low = at[1] + view.getHeight() * 0.8f;
    float high = at[1] + view.getHeight() * 0.2f;
    float from = direction.equals("up") ? low : high;
    float to = direction.equals("up") ? high : low;
    long downTime = SystemClock.uptimeMillis();
    int steps = 12;
    for (int i = 0; i <= steps + 1; i++) {
      // This gives 14 events: a down at from, 12 moves of 1/12 each (25 px in that example), and
      // an up at to.
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i <= steps ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
      float y = from + (to - from) * Math.min(i, steps) / steps;
      MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
      // Dispatched through the root, so parents may intercept as on a device. The coordinates are
      // relative to the window.
      view.getRootView().dispatchTouchEvent(event);
      event.recycle();
      // 16 ms of looper time per event, about one frame.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
    // Lets flings, refresh spinners and any loading they start run on.
    return waitMillis(500);
  }

  /** Picks an options-menu item by its id name, or (items added without id) by its title in the toolbar's menu. */
  public AppDriver menu(String idName) {
    // The result is 0 when the app has no such id name; the title is then matched instead.
    int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
    // the toolbar's own item runs its click listener too (Robolectric's clickMenuItem passes a fresh item)
    androidx.appcompat.widget.Toolbar toolbar = toolbar(current().getWindow().getDecorView());
    if (toolbar != null) {
      android.view.Menu options = toolbar.getMenu();
      for (int i = 0; i < options.size(); i++) {
        if ((id != 0 && options.getItem(i).getItemId() == id)
            || (id == 0 && idName.equalsIgnoreCase(String.valueOf(options.getItem(i).getTitle())))) {
          ((androidx.appcompat.view.menu.MenuBuilder) options).performItemAction(options.getItem(i), 0);
          return settle();
        }
      }
    }
    // Used when there is no appcompat Toolbar, or none of its items matched.
    shadowOf(current()).clickMenuItem(id);
    return settle();
  }

  private static androidx.appcompat.widget.Toolbar toolbar(View view) {
    if (view instanceof androidx.appcompat.widget.Toolbar) {
      return (androidx.appcompat.widget.Toolbar) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        androidx.appcompat.widget.Toolbar found = toolbar(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * Null until a toast is shown.
   */
  public String latestToast() {
    return ShadowToast.getTextOfLatestToast();
  }

  public File screenshot(String path) throws IOException {
    View root = screen();
    // Bitmap.createBitmap refuses a size of 0, which a root not yet laid out has.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File out = new File(path);
    // There is no parent when the path has no directory part.
    if (out.getParentFile() != null) {
      out.getParentFile().mkdirs();
    }
    try (FileOutputStream stream = new FileOutputStream(out)) {
      // PNG is lossless, so the quality value has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    }
    return out;
  }

  /** What the user sees: the activity, then each shown text, field and button with its id name. */
  public String describe() {
    StringBuilder out = new StringBuilder();
    out.append("== ").append(current() == null ? "(no activity)" : current().getClass().getSimpleName());
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing() && ownedByCurrent(dialog)) {
      out.append(" + dialog");
    }
    out.append('\n');
    describe(screen(), out, 1);
    return out.toString();
  }

  private void describe(View view, StringBuilder out, int depth) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    String id = idName(view);
    String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()).trim() : "";
    // An empty field shows its hint instead.
    if (view instanceof EditText && text.isEmpty() && ((EditText) view).getHint() != null) {
      text = "hint: " + ((EditText) view).getHint();
    }
    // Only views with an id name or text are listed. Unlisted views add no indentation, so their
    // children keep their depth.
    boolean shown = id != null || !text.isEmpty();
    if (shown) {
      // The indentation is capped at 12 levels.
      out.append("  ".repeat(Math.min(depth, 12))).append(view.getClass().getSimpleName());
      if (id != null) {
        out.append(" #").append(id);
      }
      if (!text.isEmpty()) {
        out.append(" '").append(text.replace('\n', ' ')).append('\'');
      }
      if (view instanceof Checkable) {
        out.append(((Checkable) view).isChecked() ? " [x]" : " [ ]");
      } else if (view instanceof CompoundButton) {
        out.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
      }
      if (view.isClickable()) {
        out.append(" (tap)");
      }
      out.append('\n');
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        describe(group.getChildAt(i), out, shown ? depth + 1 : depth);
      }
    }
  }

  private String idName(View view) {
    // Only ids in the app's own package (0x7f) have names here. Framework ids and generated ids
    // give null.
    if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) {
      return null;
    }
    try {
      return view.getResources().getResourceEntryName(view.getId());
    } catch (RuntimeException e) {
      return null;
    }
  }

  private static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      // Keeps the interrupt flag for the caller.
      Thread.currentThread().interrupt();
    }
  }
}
