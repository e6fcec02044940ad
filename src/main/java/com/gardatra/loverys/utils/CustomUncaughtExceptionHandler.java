/*
 * Reports any uncaught exception to Firebase Crashlytics, then relaunches MainActivity in a fresh
 * task with an extra marking the restart, and ends the process. The stored activity serves only as
 * the Context for the restart intent.
 */
package com.gardatra.loverys.utils;

import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.gardatra.loverys.activity.BaseActivity;
import com.gardatra.loverys.activity.main.MainActivity;

public class CustomUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    public static final String UNHANDLED_EXCEPTION_RESTART = "UNHANDLED_EXCEPTION_RESTART";

    private final BaseActivity activity;

    public CustomUncaughtExceptionHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread t, final Throwable e) {
        // Log the exception in firebase
        FirebaseCrashlytics.getInstance().log(e.getMessage());
        FirebaseCrashlytics.getInstance().recordException(e);
        e.printStackTrace();

        Intent intent = new Intent(activity, MainActivity.class);
        // Combining NEW_TASK with CLEAR_TASK discards the existing back stack, so MainActivity
        // starts as the only activity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(UNHANDLED_EXCEPTION_RESTART, true);

        activity.startActivity(intent);

        // Ends the crashed process with status 10 after the restart has been requested.
        System.exit(10);
    }
}
