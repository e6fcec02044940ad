/*
 * Applies a light or dark theme and status bar colour from the stored night-mode preference before
 * the activity is created. On resume it recreates the activity if that preference has changed
 * since creation. It also shows or hides an optional progress view, and both progress methods do
 * nothing harmful when that view is absent.
 */
package com.gardatra.loverys.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.loverys.R;

public abstract class BaseDayNightActivity extends BaseActivity implements IBaseActivity {

    @BindView(R.id.progress)
    protected View progress;

    /**
     * Preference value captured in onCreate, which onResume compares against to detect a change
     * made while the activity was in the background.
     */
    private boolean isDarkModeEnabled;

    @Override
    public boolean isShowingProgress() {
        // Reports false when the layout supplied no progress view.
        return progress != null && progress.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showProgress(boolean show) {
        if (progress == null) return;

        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Theme and status bar are set before super.onCreate so they are in place before any
        // layout is inflated.
        isDarkModeEnabled = PrefsHelper.getInstance().isNightModeEnabled();
        setAppTheme(isDarkModeEnabled);
        setStatusBarColor(isDarkModeEnabled);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean nightMode = PrefsHelper.getInstance().isNightModeEnabled();
        // recreate() runs onCreate again, which rereads the preference and reapplies the matching
        // theme.
        if (isDarkModeEnabled != nightMode) recreate();
    }

    private void setAppTheme(final boolean isDarkModeEnabled) {
        setTheme(isDarkModeEnabled ?
                R.style.AppThemeDark :
                R.style.AppThemeLight);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // region SYSTEM BARS

    public final void setStatusBarColor(final boolean isDarkModeEnabled) {
        Window window = getWindow();
        // The window must draw system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // On API 23 and above the colour follows the mode; below that the dark background is used
        // in both modes.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(ContextCompat.getColor(this,
                    isDarkModeEnabled ?
                            R.color.darkBackground :
                            R.color.colorWhite));
        } else {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.darkBackground));
        }
    }

    // endregion
}
