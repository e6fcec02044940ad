// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (the crash-report service: the real library sends
// reports to and fetches its settings from Google's servers, which can't be reached from here): nothing is
// sent anywhere. It keeps the most recent log lines and recorded exceptions in memory (and writes them to
// the Android log) so they can be read back.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final int KEPT = 64;
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Deque<String> logs = new ArrayDeque<>();
    private final Deque<Throwable> exceptions = new ArrayDeque<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        Log.i(TAG, String.valueOf(message));
        keep(logs, String.valueOf(message));
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        Log.e(TAG, "recorded exception", throwable);
        keep(exceptions, throwable);
    }

    public synchronized List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(exceptions);
    }

    private static <T> void keep(Deque<T> kept, T item) {
        if (kept.size() == KEPT) {
            kept.removeFirst();
        }
        kept.addLast(item);
    }
}
