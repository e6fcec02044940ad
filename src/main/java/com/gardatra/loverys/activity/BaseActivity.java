/*
 * Shared base for AppCompat screens: it applies the saved language before creation, installs a
 * crash handler, shows an error dialog when the screen was restarted after a crash, and offers
 * helpers for the progress view, the keyboard and the status bar. The progress view is optional,
 * so every progress call copes with it being absent.
 */
package com.gardatra.loverys.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.loverys.R;
import com.gardatra.loverys.helper.LocaleHelper;
import com.gardatra.loverys.utils.CustomUncaughtExceptionHandler;
import com.gardatra.loverys.utils.DialogUtils;

public abstract class BaseActivity extends AppCompatActivity implements IBaseActivity {

    @BindView(R.id.progress)
    protected View progress;

    @Override
    public boolean isShowingProgress() {
        return progress != null && progress.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showProgress(boolean show) {
        if (progress == null) return;

        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The locale is applied before super.onCreate so that resources loaded during creation use
        // the chosen language.
        LocaleHelper.setLocale(this, PrefsHelper.getInstance().getLanguageCode());
        super.onCreate(savedInstanceState);

        // Replaces the process-wide default handler each time a screen is created, passing the
        // current activity.
        Thread.setDefaultUncaughtExceptionHandler(new CustomUncaughtExceptionHandler(this));
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // restarted after an unhandled exception: show the error dialog
        if (savedInstanceState == null && getIntent().hasExtra(CustomUncaughtExceptionHandler.UNHANDLED_EXCEPTION_RESTART)) {
            // Checking savedInstanceState keeps the dialog from appearing again when the restarted
            // screen is recreated, for example on rotation.
            DialogUtils.getUnhandledExceptionDialog(this, null).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so the stored locale applies to the activity's context from the
        // start.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    // region SYSTEM BARS

    protected void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = getCurrentFocus();
        // With nothing focused, a fresh unattached View stands in so there is still a view to ask
        // for a window token.
        if (currentFocusedView == null) currentFocusedView = new View(this);
        if(inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    currentFocusedView.getWindowToken(),
                    InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    public final void setLightSystemBarTheme(final boolean isDark) {
        int flags = getWindow().getDecorView().getSystemUiVisibility();
        if (isDark) {
            // Passing true clears the light-status-bar flag, giving light icons for a dark bar;
            // all other flags are kept.
            flags = flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; // dark icons
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    // endregion

    protected void removeCachedAudioFiles() {

    }
}
