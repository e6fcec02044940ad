/*
 * Wraps one shared TextToSpeech engine that reads message texts in turn and reports back to a
 * single TtsStateListener. setTextToSpeech must run first: it builds the engine, registers this
 * object as its progress listener and stores the listener that every other call uses. Messages are
 * queued under one utterance id, and the manager reports each finished one as a sentence. Pausing
 * flushes the queue with an empty utterance under a second id that is never reported. Language
 * setup moves the state to ERROR or PAUSED, and each state change goes to the listener.
 */
package com.gardatra.loverys.manager;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.util.Locale;

public class TtsManager extends UtteranceProgressListener {

    private static TtsManager instance;
    private TextToSpeech textToSpeech;
    private TtsStateListener stateListener;
    private TtsState currentState;

    private static final String TTS_MESSAGE_ID = "tts_message_id";
    private static final String TTS_RESET_ID = "tts_reset_id";

    /**
     * Created on the first call; later calls return the same object.
     */
    public static TtsManager getInstance() {
        if(instance == null) {
            instance = new TtsManager();

        }
        return instance;
    }

    public void setTextToSpeech(Context context, TextToSpeech.OnInitListener onInitListener, TtsStateListener stateListener) {
        // an engine set up before (the screen resumed or bound again) gives way to the new one
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        // Asks for the engine with that package name instead of the device default; onInitListener
        // hears when it is ready.
        textToSpeech = new TextToSpeech(context, onInitListener, "com.google.android.tts");
        textToSpeech.setOnUtteranceProgressListener(this);
        this.stateListener = stateListener;
    }

    public void setTtsLanguage(String languageCode) {
        // Missing data or an unsupported language gives ERROR. Any other result gives PAUSED,
        // which means ready but not speaking.
        int result = textToSpeech.setLanguage(new Locale(languageCode));
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Log.e("TTS", "Language is not supported");
            setCurrentState(TtsState.ERROR);
        } else {
            setCurrentState(TtsState.PAUSED);
        }
    }

    public void pauseSpokenMessage() {
        // QUEUE_FLUSH drops the current and queued messages. The reset id keeps its onDone from
        // counting as a finished sentence.
        textToSpeech.speak("", TextToSpeech.QUEUE_FLUSH, null, TTS_RESET_ID);
    }

    public void stopAndShutdownTts() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    public TtsState getCurrentState() {
        return currentState;
    }

    /**
     * Needs the listener from setTextToSpeech; the new state is kept and reported at once.
     */
    public void setCurrentState(TtsState currentState) {
        this.currentState = currentState;
        stateListener.onTtsStateChanged(currentState);
    }

    public void addSpokenMessage(String text) {
        // QUEUE_ADD plays this after what is already queued. All messages share one id, so each
        // completed message reports one finished sentence.
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, TTS_MESSAGE_ID);
    }

    @Override
    public void onStart(String utteranceId) { }

    @Override
    public void onDone(String utteranceId) {
        if (utteranceId.equals(TTS_MESSAGE_ID)) {
            stateListener.onFinishedSentence();
        }
    }

    @Override
    public void onError(String utteranceId) {
        Log.e("TTS MANAGER", "tts onError");
        // the sentence ended all the same: the listener goes on as after a spoken one
        onDone(utteranceId);
    }

    public interface TtsStateListener {
        void onFinishedSentence();
        void onTtsStateChanged(TtsState ttsState);
    }

    public enum TtsState {
        ERROR, PAUSED, PLAYING
    }
}
