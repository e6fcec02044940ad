/*
 * Runs the action scripts attached to story chat messages through one shared instance. It filters
 * scripts by user settings, splits them into per-message and background groups, and shows
 * per-message scripts as dialog fragments added to the story chat activity's container.
 * startEveryMessageActionScript drains everyMessageQueue, which is refilled from everyMessageList
 * when repeat is true, and keys each fragment by script id in dialogFragments. Each fragment is
 * posted on the UI handler after its delay and removed later, either by a timer or by an
 * OnFinishedMediaEvent. When dialogFragments becomes empty, the stored all-finished callback fires
 * and is cleared. setAreTasksRunning(true) must come before a start, and cancelAllTasks clears the
 * lists, the flag and the visible dialogs.
 */
package com.gardatra.loverys.manager.media;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.MessageActionScript;
import com.gardatra.data.model.StoryChatMedia;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.story.StoryChatActivity;
import com.gardatra.loverys.callback.IBackgroundMediaRemoveCallback;
import com.gardatra.loverys.callback.IFinishedAllActionScriptsCallback;
import com.gardatra.loverys.callback.ISkipButtonStateCallback;
import com.gardatra.loverys.dialog.AudioDialogFragment;
import com.gardatra.loverys.dialog.CallDialogFragment;
import com.gardatra.loverys.dialog.DarkenDialogFragment;
import com.gardatra.loverys.dialog.ImageDialogFragment;
import com.gardatra.loverys.dialog.LoadingDialogFragment;
import com.gardatra.loverys.dialog.VibrationDialogFragment;
import com.gardatra.loverys.dialog.VideoDialogFragment;
import com.gardatra.loverys.event.OnFinishedMediaEvent;
import com.gardatra.loverys.helper.EventBusHelper;
import com.gardatra.loverys.utils.ActionScriptsUtils;
import com.gardatra.loverys.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.greenrobot.eventbus.Subscribe;

public class ActionScriptsManager {
  /**
   * One instance shared by every caller, so all fields below are shared state across screens that
   * use the manager.
   */
  private static ActionScriptsManager instance;
  /**
   * Scripts still to run in the current pass; created by resetLists or by a repeat start and
   * consumed head-first by addScriptToRunTogether.
   */
  private Queue<MessageActionScript> everyMessageQueue;
  /**
   * Saved per-message scripts; addEveryMessage replaces a saved entry of the same type (same media
   * type for media) instead of adding a second one.
   */
  private List<MessageActionScript> everyMessageList;
  /**
   * Set on every start, even when the start returns early, and nulled right after it fires so one
   * pass reports completion once.
   */
  private IFinishedAllActionScriptsCallback allCallback;
  private MessageActionScript backgroundMediaScript, backgroundVibrationScript;
  /**
   * Reset to 0 whenever the background media script changes; kept as a long but read back as an
   * int.
   */
  private long backgroundScriptPosition;
  /**
   * Fragments of the pass in progress keyed by script id; the pass counts as finished when this
   * holds no entries.
   */
  private SparseArray<DialogFragment> dialogFragments;
  /**
   * Checked again just before each dialog is shown, so runnables that fire after cancelAllTasks
   * show nothing.
   */
  private boolean areTasksRunning;
  /**
   * Holds only the most recently posted dialog runnable, so cancelAllTasks can remove just that
   * one from the handler.
   */
  private Runnable dialogRunnable;

  public static ActionScriptsManager getInstance() {
    if (instance == null) {
      instance = new ActionScriptsManager();
    }
    return instance;
  }

  public MessageActionScript getBackgroundMediaScript() {
    return backgroundMediaScript;
  }

  /**
   * Stores a new object built from the argument rather than the argument itself, and any change,
   * including clearing with null, resets the background position to 0.
   */
  public void setBackgroundMediaScript(MessageActionScript backgroundMediaScript) {
    if (backgroundMediaScript == null) {
      this.backgroundMediaScript = null;
    } else {
      this.backgroundMediaScript = new MessageActionScript(backgroundMediaScript);
    }
    setBackgroundScriptPosition(0);
    Log.e("TTT", "setBackgroundMediaScript: "+backgroundMediaScript+" | time: "+ new Date());
  }

  public MessageActionScript getBackgroundVibrationScript() {
    return backgroundVibrationScript;
  }

  public void setBackgroundVibrationScript(MessageActionScript backgroundVibrationScript) {
    if (backgroundVibrationScript == null) {
      this.backgroundVibrationScript = null;
    } else {
      this.backgroundVibrationScript = new MessageActionScript(backgroundVibrationScript);
    }
    Log.e("TTT", "setBackgroundVibrationScript: "+backgroundVibrationScript+" | time: "+ new Date());
  }

  int getBackgroundScriptPosition() {
    return (int) backgroundScriptPosition;
  }

  void setBackgroundScriptPosition(long backgroundScriptPosition) {
    this.backgroundScriptPosition = backgroundScriptPosition;
  }

  /**
   * Counts a new message against the background scripts and stops or clears the ones whose span
   * has ended. For media the MEDIA type with non-null media is required, and for vibration only a
   * non-null script. wasSeen ends non-looping scripts early. Example: a non-looping image with
   * upTo 3 goes 3 to 2 to 1 and is removed on the third call. A script that lasts till story end
   * with upTo 0 is left untouched.
   */
  public void decreaseBackgroundCounter(Context context, IBackgroundMediaRemoveCallback callbackResult, boolean wasSeen) {
    final boolean hasToRemoveMedia = backgroundMediaScript != null && backgroundMediaScript.getActionScriptType() == MessageActionScript.ActionScriptType.MEDIA && backgroundMediaScript.getMedia() != null;
    final boolean hasToStopVibration = backgroundVibrationScript != null;
    // Nothing is active, so there is nothing to count down.
    if(!hasToStopVibration && !hasToRemoveMedia) return;
    if(hasToRemoveMedia){
      Log.e("TTT", "decreaseBackgroundCounter Media upto: " +(backgroundMediaScript.getUpTo())+" loop " +(backgroundMediaScript.isLooping())+" | time: "+ new Date());
    }
    if(hasToStopVibration){
      Log.e("TTT", "decreaseBackgroundCounter Vibration upto: " +(backgroundVibrationScript.getUpTo())+" loop " +(backgroundVibrationScript.isLooping())+" | time: "+ new Date());
    }
    if(hasToRemoveMedia){
      // upTo 0 without till-story-end: images and looping media are removed now, while non-looping
      // audio or video with upTo 0 stays untouched by this call.
      if(!backgroundMediaScript.isLengthTillStoryEnd() && backgroundMediaScript.getUpTo() == 0){
        if (backgroundMediaScript.getMedia().getMediaType() == StoryChatMedia.MEDIA_TYPE.IMAGE || backgroundMediaScript.isLooping()) {
          resetBackgroundMediaScript(callbackResult);
        }
      }else if(backgroundMediaScript.getUpTo() > 0){
        // The last counted message, or a seen non-looping audio or video, ends the media; anything
        // else just loses one from its count.
        if (backgroundMediaScript.getUpTo() == 1 || (wasSeen && !backgroundMediaScript.isLooping() && backgroundMediaScript.getMedia().getMediaType() != StoryChatMedia.MEDIA_TYPE.IMAGE)) {
          resetBackgroundMediaScript(callbackResult);
        } else {
          backgroundMediaScript.decreaseUpTo();
        }
      }
    }
    if (backgroundVibrationScript != null){
      // A vibration with no count that is not meant to last till story end is stopped at once.
      if(!backgroundVibrationScript.isLengthTillStoryEnd()&& backgroundVibrationScript.getUpTo() == 0){
        ActionScriptsUtils.stopDeviceVibration(context);
        setBackgroundVibrationScript(null);
      }else if(backgroundVibrationScript.getUpTo() > 0){
        // A looping vibration is never ended here while upTo is positive: with upTo 1 it is
        // decreased to 0, and the next call stops it through the branch above unless it lasts till
        // story end.
        if ((backgroundVibrationScript.getUpTo() == 1 && !backgroundVibrationScript.isLooping())||(wasSeen && !backgroundVibrationScript.isLooping())) {
          ActionScriptsUtils.stopDeviceVibration(context);
          setBackgroundVibrationScript(null);
        } else {
          backgroundVibrationScript.decreaseUpTo();
        }
      }
    }
  }

  /**
   * From decreaseBackgroundCounter the script is always MEDIA with media, so the caller is told
   * the media type before the script is cleared.
   */
  private void resetBackgroundMediaScript(IBackgroundMediaRemoveCallback callbackResult){
    if (backgroundMediaScript.getActionScriptType() == MessageActionScript.ActionScriptType.MEDIA) {
      callbackResult.call(backgroundMediaScript.getMedia().getMediaType());
    }
    setBackgroundMediaScript(null);
  }

  public List<MessageActionScript> getEveryMessageList() {
    return everyMessageList;
  }

  /**
   * Finds the first saved entry of the same script type; a non-media entry is replaced outright,
   * while a media entry is replaced only when both have media of the same media type, otherwise
   * the scan goes on. The new copy goes to the end of the list. Example: with [VIBRATION, MEDIA
   * image], adding MEDIA audio matches nothing and is appended, giving three entries.
   */
  public void addEveryMessage(MessageActionScript actionScript) {
    if (everyMessageList == null || everyMessageList.isEmpty()) {
      everyMessageList = new ArrayList<>();
      everyMessageList.add(new MessageActionScript(actionScript));
      return;
    }
    boolean replaced = false;
    for (Iterator<MessageActionScript> it = everyMessageList.iterator(); it.hasNext(); ) {
      MessageActionScript savedActionScript = it.next();
      if (savedActionScript.getActionScriptType() != actionScript.getActionScriptType()) {
        continue;
      }
      if (savedActionScript.getActionScriptType() != MessageActionScript.ActionScriptType.MEDIA) {
        it.remove();
        everyMessageList.add(new MessageActionScript(actionScript));
        replaced = true;
      } else {
        if (savedActionScript.getMedia() == null || actionScript.getMedia() == null) {
          continue;
        }
        final boolean sameType = savedActionScript.getMedia().getMediaType() == actionScript.getMedia().getMediaType();
        if (!sameType) {
          continue;
        }
        it.remove();
        everyMessageList.add(new MessageActionScript(actionScript));
        replaced = true;
      }
      // Leaving the loop right after the add is required: the list was changed outside the
      // iterator, so another it.next() would throw ConcurrentModificationException.
      break;
    }

    if (!replaced) {
      everyMessageList.add(new MessageActionScript(actionScript));
    }
  }

  /**
   * Each call counts one message. Entries with upTo below 2 are dropped and the others are
   * decreased, so an entry with upTo 3 survives two calls (3 to 2, 2 to 1) and is removed on the
   * third. Null entries are skipped.
   */
  public void decreaseEveryMessageCounter() {
    if (everyMessageList == null || everyMessageList.size() == 0) {
      return;
    }
    for (Iterator<MessageActionScript> it = everyMessageList.iterator(); it.hasNext(); ) {
      MessageActionScript savedActionScript = it.next();
      if (savedActionScript != null) {
        if (savedActionScript.getUpTo() < 2) {
          it.remove();
        } else {
          savedActionScript.decreaseUpTo();
        }
      }
    }
  }

  public void setAreTasksRunning(boolean areTasksRunning) {
    this.areTasksRunning = areTasksRunning;
  }

  /**
   * Builds a new list and leaves the input as it is, returning an empty list for null input.
   * Scripts that ActionScriptsUtils marks for removal are dropped first. Vibration and darken
   * follow their preferences, media needs non-null media, and audio additionally needs sound
   * enabled and the phone not muted. Every other type is kept.
   */
  public List<MessageActionScript> getEnabledActionsForUser(List<MessageActionScript> allActions, Activity context) {
    List<MessageActionScript> enabledActions = new ArrayList<>();
    if (allActions != null) {
      for (MessageActionScript actionScript : allActions) {
        if(ActionScriptsUtils.hasToRemoveScript(actionScript)) continue;
        switch (actionScript.getActionScriptType()) {
          case VIBRATION:
            if (PrefsHelper.getInstance().isVibrationEnabled()) {
              enabledActions.add(actionScript);
            }
            break;
          case DARKEN:
            if (PrefsHelper.getInstance().isDarkenEnabled()) {
              enabledActions.add(actionScript);
            }
            break;
          case MEDIA:
            if (actionScript.getMedia() != null) {
              if (actionScript.getMedia().getMediaType() == StoryChatMedia.MEDIA_TYPE.AUDIO) {
                if (PrefsHelper.getInstance().isSoundEnabled() && !Utils.isPhoneSoundMuted(context)) {
                    enabledActions.add(actionScript);
                }
              } else {
                enabledActions.add(actionScript);
              }
            }
            break;
          default:
            enabledActions.add(actionScript);
        }
      }
    }
    return enabledActions;
  }

  /**
   * The first matching rule wins: a script lasting till story end goes to the background list even
   * if it is also an every-message type. Scripts matching none of the three rules are dropped. The
   * pair's first list holds per-message scripts, the second background ones.
   */
  public Pair<List<MessageActionScript>, List<MessageActionScript>> getScriptsFromActions(List<MessageActionScript> actionScripts) {
    if (actionScripts.isEmpty()) {
      return new Pair<>(new ArrayList<>(), new ArrayList<>());
    }
    List<MessageActionScript> everyMsgScripts = new ArrayList<>();
    List<MessageActionScript> backgroundScripts = new ArrayList<>();
    for (MessageActionScript script : actionScripts) {
      if (ActionScriptsUtils.hasScriptLengthTillStoryEnd(script)) {
        backgroundScripts.add(script);
      } else if (ActionScriptsUtils.isEveryMessageScriptType(script)) {
        everyMsgScripts.add(script);
      } else if (script.isBackground()) {
        backgroundScripts.add(script);
      }
    }
    return new Pair<>(everyMsgScripts, backgroundScripts);
  }

  /**
   * Lists and the running flag are reset at once, while the dismissal is posted, so it runs later
   * on the handler's thread. Only visible fragments are dismissed before the map is replaced.
   * Event bus registration is kept unless the call comes from onDestroy.
   */
  public void cancelAllTasks(Handler handler, boolean fromOnDestroy) {
    resetLists();
    setAreTasksRunning(false);

    if (handler != null) {
      handler.post(() -> {
        Log.d("TEST ACTIONS", "cancelAllTasks - deleting dialogFragments");
        if (dialogFragments == null || dialogFragments.size() == 0) return;
        final int size = dialogFragments.size();
        for (int i = 0; i < size; i++) {
          DialogFragment dialogFragment = dialogFragments.valueAt(i);
          if (dialogFragment != null && dialogFragment.isVisible()) {
            dialogFragment.dismiss();
          }
        }
        dialogFragments = new SparseArray<>();
      });
      if (dialogRunnable != null) {
        handler.removeCallbacks(dialogRunnable);
      }
    }
    if (fromOnDestroy) {
      EventBusHelper.unregister(this);
    }
  }

  public void resetLists() {
    everyMessageList = new LinkedList<>();
    everyMessageQueue = new LinkedList<>();
  }

  /**
   * Requires setAreTasksRunning(true) first. With repeat, the queue gets the same objects as
   * everyMessageList, so decreaseUpTo on a queued script also changes the saved entry. Each loop
   * step peeks the head and addScriptToRunTogether polls it, which is why the size is read before
   * looping. The skip button is disabled when any script in the pass is a CALL.
   */
  public void startEveryMessageActionScript(Activity context, Handler uiHandler, boolean repeat, IFinishedAllActionScriptsCallback allActionScriptsCallback, ISkipButtonStateCallback skipButtonCallback) {
    allCallback = allActionScriptsCallback;
    if (!areTasksRunning) return;
    if (dialogFragments == null) {
      dialogFragments = new SparseArray<>();
    }

    if (repeat) {
      everyMessageQueue = new LinkedList<>(everyMessageList);
    }
    boolean hasCall = false;

    List<MessageActionScript> scriptsToExecuteTogether = new ArrayList<>();
    int sizeForLoop = everyMessageQueue.size();
    for (int i = 0; i < sizeForLoop; i++) {
      MessageActionScript script = everyMessageQueue.peek();
      if (script == null) continue;

      if (script.getActionScriptType() == MessageActionScript.ActionScriptType.CALL) {
        hasCall = true;
      }

      addScriptToRunTogether(script, scriptsToExecuteTogether);
    }

    skipButtonCallback.setState(!hasCall);

    Log.d("TEST EVERY MSG SCRIPTS", "SCRIPTS TO RUN TOGETHER: " + scriptsToExecuteTogether.size());

    for (int i = 0; i < scriptsToExecuteTogether.size(); i++) {
      MessageActionScript actionScript = scriptsToExecuteTogether.get(i);
      // Read for each script; offline, image, video and audio scripts get no fragment and are not
      // shown.
      final boolean isNetworkAvailable = Utils.isNetworkAvailable(context);
      DialogFragment dialogFragment = null;

      switch (actionScript.getActionScriptType()) {
        case VIBRATION:
          dialogFragment = VibrationDialogFragment.newInstance(actionScript.getId(), actionScript.getDuration());
          dialogFragments.put(actionScript.getId(), dialogFragment);
          break;
        case DARKEN:
          dialogFragment = DarkenDialogFragment.newInstance(actionScript.getId());
          dialogFragments.put(actionScript.getId(), dialogFragment);
          break;
        case MEDIA:
          switch (actionScript.getMedia().getMediaType()) {
            case IMAGE:
              if (isNetworkAvailable) {
                ImageDialogFragment imageDialogFragment = ImageDialogFragment.newInstance(actionScript.getId(), actionScript.getMedia().getSrc(), actionScript.getDuration());
                dialogFragments.put(actionScript.getId(), imageDialogFragment);
              }
              break;
            case VIDEO:
              if (isNetworkAvailable) {
                VideoDialogFragment videoDialogFragment = VideoDialogFragment.newInstance(actionScript.getId(), actionScript.getMedia().getSrc(), actionScript.getDuration(), actionScript.isLooping());
                dialogFragments.put(actionScript.getId(), videoDialogFragment);
              }
              break;
            case AUDIO:
              if (isNetworkAvailable) {
                AudioDialogFragment audioDialogFragment = AudioDialogFragment.newInstance(actionScript.getId(), actionScript.getMedia().getId(), actionScript.getMedia().getSrc(), actionScript.getDuration(), actionScript.isLooping());
                dialogFragments.put(actionScript.getId(), audioDialogFragment);
              }
              break;
          }
          break;
        case CALL:
          CallDialogFragment callDialogFragment = CallDialogFragment.newInstance(actionScript.getId(), actionScript.getCall());
          dialogFragments.put(actionScript.getId(), callDialogFragment);
          break;
        case LOADING:
          LoadingDialogFragment loadingDialogFragment = LoadingDialogFragment.newInstance(actionScript.getId());
          dialogFragments.put(actionScript.getId(), loadingDialogFragment);
          break;
      }

      if (actionScript.getActionScriptType() == MessageActionScript.ActionScriptType.MEDIA && !isNetworkAvailable) {
        continue;
      }

      // The delay before showing comes from the script, and the timer for timed dialogs is at
      // least 1000 ms. Example: a duration of 400 gives 1000 ms, and one of 2500 gives 2500 ms.
      startActionScriptDialog(context, uiHandler, actionScript, actionScript.getDelay(), Math.max(1000, actionScript.getDuration()));
    }
    if (dialogFragments.size() == 0 && !scriptsToExecuteTogether.isEmpty()) {
      // every script was media left out offline: no dialog will finish them
      MessageActionScript lastScript = scriptsToExecuteTogether.get(scriptsToExecuteTogether.size() - 1);
      checkIfAllDialogsHasFinished(lastScript.getId(), lastScript.getActionScriptType(), false);
    }
  }

  /**
   * With no fragments left, it marks tasks as stopped, reports the given id, type and call result
   * to the stored callback, and clears the callback so it fires once per start. Otherwise it only
   * logs the keys of the fragments still pending.
   */
  private void checkIfAllDialogsHasFinished(int actionScriptId, MessageActionScript.ActionScriptType type, boolean callAccepted) {
    if (dialogFragments == null || dialogFragments.size() == 0) {
      Log.d("TEST EVERY MSG SCRIPTS", "ALL EVERY MSG SCRIPTS FINISHED");
      setAreTasksRunning(false);
      allCallback.finished(actionScriptId, type, callAccepted);
      allCallback = null;
      dismissAllDialogs();
      dialogFragments = new SparseArray<>();
    } else {
      Log.d("TEST EVERY MSG SCRIPTS", "ALL EVERY MSG SCRIPTS NOT FINISHED");
      for (int i = 0; i < dialogFragments.size(); i++) {
        Log.d("TEST EVERY MSG SCRIPTS", "FRAG NOT FINISHED: " + dialogFragments.keyAt(i));
      }
    }
  }

  /**
   * A script on its last use (upTo below 2) runs as its saved entry with the same id, which is
   * removed from everyMessageList so a later repeat skips it. A script with a higher count is
   * decreased and run. Example: upTo 2 runs now at 1, and the next repeat runs it once more and
   * removes it. The head is polled in either case.
   */
  private void addScriptToRunTogether(MessageActionScript script, List<MessageActionScript> scriptsToExecuteTogether) {
    if (script.getUpTo() < 2) {
      for (Iterator<MessageActionScript> it = everyMessageList.iterator(); it.hasNext(); ) {
        MessageActionScript savedActionScript = it.next();
        if (savedActionScript.getId() == script.getId()) {
          scriptsToExecuteTogether.add(savedActionScript);
          it.remove();
          break;
        }
      }
    } else {
      script.decreaseUpTo();
      scriptsToExecuteTogether.add(script);
    }
    everyMessageQueue.poll();
  }

  /**
   * At run time the fragment is looked up by id in the current map, so a map replaced by
   * cancelAllTasks yields no match. Vibration, darken and loading also schedule their own removal
   * after speakingDelay, while media and call wait for an OnFinishedMediaEvent. With a null
   * handler nothing is shown.
   */
  private void startActionScriptDialog(Activity context, Handler uiHandler, MessageActionScript actionScript, int postDelayed, int speakingDelay) {
    if (uiHandler == null) return;

    Log.d("TEST ACTIONS DIALOG", actionScript.getType() + " STARTED: " + actionScript.getId());
    dialogRunnable = () -> {
      for (int i = 0; i < dialogFragments.size(); i++) {
        DialogFragment fragment = dialogFragments.valueAt(i);
        int fragmentId = dialogFragments.keyAt(i);

        if (fragment == null || fragmentId != actionScript.getId()) continue;
        switch (actionScript.getActionScriptType()) {
          case VIBRATION:
          case DARKEN:
          case LOADING:
            startDialogWithPostDelayed(actionScript, context, uiHandler, speakingDelay, fragment, fragmentId);
            break;
          case MEDIA:
            switch (actionScript.getMedia().getMediaType()) {
              case IMAGE:
              case VIDEO:
              case AUDIO:
                startDialogWithoutPostDelayed(actionScript, context, fragment, fragmentId);
                break;
            }
            break;
          case CALL:
            startDialogWithoutPostDelayed(actionScript, context, fragment, fragmentId);
            break;
        }
        // Only the first fragment whose id matches is started.
        break;
      }
    };
    uiHandler.postDelayed(dialogRunnable, postDelayed);
  }

  private void startDialogWithoutPostDelayed(MessageActionScript actionScript, Activity context, DialogFragment fragment, int fragmentId) {
    // The running flag is read again here because the runnable may fire after cancelAllTasks.
    if (fragment != null && areTasksRunning) {
      Log.d("TEST ACTIONS DIALOG", actionScript.getType() + " STARTED");
      startDialogFragment(context, fragment, String.valueOf(fragmentId));
    }
  }

  private void startDialogWithPostDelayed(MessageActionScript actionScript, Activity context, Handler uiHandler, int speakingDelay, DialogFragment fragment, int fragmentId) {
    if (fragment != null && areTasksRunning) {
      Log.d("TEST ACTIONS DIALOG", actionScript.getType() + " STARTED");
      startDialogFragment(context, fragment, String.valueOf(fragmentId));
      // Timer-based removal always reports callAccepted as false.
      uiHandler.postDelayed(() -> {
        deleteFragment(actionScript.getId(), actionScript.getActionScriptType(), false);
      }, speakingDelay);
    }
  }

  private void dismissAllDialogs() {
    if (dialogFragments == null || dialogFragments.size() == 0) return;
    for (int i = 0; i < dialogFragments.size(); i++) {
      dialogFragments.valueAt(i).dismiss();
    }
  }

  /**
   * Receives the finish events sent for media and call dialogs once startDialogFragment has
   * registered the manager. The event's script id is matched against the fragment tags.
   */
  @Subscribe
  public void onFinishedMediaEvent(OnFinishedMediaEvent event) {
    if (event.getMediaType() != null) {
      Log.d("TEST ACTIONS DIALOG", "onFinishedMediaEvent "+event.getMediaType().name()+" BEFORE FINISHED");
    }
    deleteFragment(event.getActionScriptId(), event.getActionScriptType(), event.wasCallAccepted());
  }

  /**
   * Matches on the tag set by startDialogFragment (the script id as text) and requires the
   * fragment to be visible, so a fragment not shown yet stays in the map and the pass keeps
   * waiting. The loop runs from the end, removes the first match only and then checks whether the
   * pass is complete.
   */
  private void deleteFragment(int eventActionId, MessageActionScript.ActionScriptType type, boolean callAccepted) {
    if (dialogFragments == null || dialogFragments.size() == 0) return;
    Log.d("TEST ACTIONS DIALOG", "dialogFragments != null && !dialogFragments.isEmpty()");
    for (int i = dialogFragments.size() - 1; i >= 0; i--) {
      int key = dialogFragments.keyAt(i);
      DialogFragment dialogFragment = dialogFragments.get(key);
      if (dialogFragment != null && dialogFragment.getTag() != null && dialogFragment.getTag().equals(String.valueOf(eventActionId)) && dialogFragment.isVisible()) {
        Log.d("TEST ACTIONS DIALOG", "FRAGMENT REMOVED: " + dialogFragment.getTag());
        dialogFragment.dismiss();
        dialogFragments.remove(key);
        checkIfAllDialogsHasFinished(eventActionId, type, callAccepted);
        break;
      }
    }
  }

  /**
   * The context must be a StoryChatActivity or the cast throws. The fragment is added into the
   * action_scripts_container view under its id tag, which deleteFragment later matches. commit()
   * only schedules the transaction, so the fragment becomes visible some time after this returns.
   */
  private void startDialogFragment(Activity context, DialogFragment dialogFragment, String tag) {
    EventBusHelper.register(this);
    FragmentManager fm = ((StoryChatActivity) context).getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    fragmentTransaction.add(R.id.action_scripts_container, dialogFragment, tag);
    fragmentTransaction.commit();
  }
}
