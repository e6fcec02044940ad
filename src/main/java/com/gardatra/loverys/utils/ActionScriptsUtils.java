/*
 * Static helpers for chat action scripts. They start and stop the device vibrator, and they sort a
 * MessageActionScript by its background flag, duration, type and media. That sorting decides
 * whether a script lasts until the story ends, belongs to every message or must be removed. No
 * state is kept; each call reads only its arguments and the system vibrator service.
 */
package com.gardatra.loverys.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.gardatra.data.model.MessageActionScript;
import com.gardatra.data.model.StoryChatMedia;
import com.gardatra.data.model.StoryChatMessage;

public class ActionScriptsUtils {

    /**
     * Does nothing when the device has no vibrator, or when neither a loop nor a positive duration
     * is requested. A loop repeats a pattern from index 0 until stopDeviceVibration; otherwise a
     * single pulse of duration milliseconds plays and the pattern goes unused.
     */
    public static void startDeviceVibration(Context context, int duration, boolean vibrateLoop, boolean backgroundSelected) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            if (vibrateLoop || duration > 0) {
                long pattern[];
                // Patterns alternate off and on times in milliseconds. {0, 10000} restarts a 10 s
                // buzz with no gap, so it feels continuous. {0, 1000, 1500} gives 1 s on and 1.5 s
                // off, a 2.5 s cycle.
                if (backgroundSelected) {
                    pattern = new long[]{0, 10000};
                } else {
                    pattern = new long[]{0, 1000, 1500};
                }
                // VibrationEffect exists only from API 26; older releases use the long-array and
                // millisecond overloads.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (vibrateLoop) {
                        vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0));
                    } else {
                        vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                } else {
                    if (vibrateLoop) {
                        vibrator.vibrate(pattern, 0);
                    } else {
                        vibrator.vibrate(duration);
                    }
                }
            }
        }
    }

    public static void stopDeviceVibration(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.cancel();
        }
    }

    /**
     * A background script with a duration of 0 runs until the story ends.
     */
    public static boolean hasScriptLengthTillStoryEnd(MessageActionScript script) {
        return script.isBackground() && script.getDuration() == 0;
    }

    /**
     * Example: a foreground MEDIA script with an IMAGE and duration 0 is removed, but the same
     * script with duration 3 is kept. A background VIBRATION script is kept, while a background
     * script of any other type except CALL is removed.
     */
    public static boolean hasToRemoveScript(MessageActionScript script) {
        // Call scripts are never removed here
        if (script.getActionScriptType() == MessageActionScript.ActionScriptType.CALL) {
            return false;
        }

        return hasToRemoveForegroundScript(script) || hasToRemoveBackgroundScript(script);
    }

    private static boolean hasToRemoveForegroundScript(MessageActionScript script) {
        return !script.isBackground()
                && script.getDuration() == 0
                && (isForegroundScriptType(script)
                || (script.getMedia() != null && script.getMedia().getMediaType() == StoryChatMedia.MEDIA_TYPE.IMAGE));
    }

    private static boolean hasToRemoveBackgroundScript(MessageActionScript script) {
        return script.isBackground() && isForegroundScriptType(script);
    }

    /**
     * True for every type except MEDIA and VIBRATION, and that includes CALL. This is why
     * hasToRemoveScript handles CALL first.
     */
    private static boolean isForegroundScriptType(MessageActionScript script) {
        return script.getActionScriptType() != MessageActionScript.ActionScriptType.MEDIA
                && script.getActionScriptType() != MessageActionScript.ActionScriptType.VIBRATION;
    }

    /**
     * A null or empty script list gives false. Otherwise the result is true as soon as one script
     * is not a background script.
     */
    public static boolean hasStoryChatMessageEveryMsgScriptType(StoryChatMessage storyChatMessage) {
        if (storyChatMessage.getActionScripts() != null && !storyChatMessage.getActionScripts().isEmpty()) {
            for (MessageActionScript script : storyChatMessage.getActionScripts()) {
                if (isEveryMessageScriptType(script)) return true;
            }
        }
        return false;
    }

    public static boolean hasStoryChatMessageBackgroundScriptType(StoryChatMessage storyChatMessage) {
        if (storyChatMessage.getActionScripts() != null && !storyChatMessage.getActionScripts().isEmpty()) {
            for (MessageActionScript script : storyChatMessage.getActionScripts()) {
                if (isBackgroundScriptType(script)) return true;
            }
        }
        return false;
    }

    /**
     * The first term already requires isBackground, so the result equals script.isBackground(). A
     * background script with a nonzero duration also counts.
     */
    public static boolean isBackgroundScriptType(MessageActionScript script) {
        return hasScriptLengthTillStoryEnd(script) || script.isBackground();
    }

    /**
     * The exact opposite of isBackgroundScriptType.
     */
    public static boolean isEveryMessageScriptType(MessageActionScript script) {
        return !script.isBackground();
    }

    /**
     * Gives false for a null script, for any type other than MEDIA, and for a MEDIA script without
     * media.
     */
    public static boolean isSpecificScriptType(MessageActionScript actionScript, StoryChatMedia.MEDIA_TYPE mediaType) {
        return actionScript != null
                && actionScript.getActionScriptType() == MessageActionScript.ActionScriptType.MEDIA
                && actionScript.getMedia() != null
                && actionScript.getMedia().getMediaType() == mediaType;
    }
}
