/*
 * Base for FragmentActivity screens that applies the saved language and the light or dark theme on
 * creation, and recreates itself on resume when the night-mode preference has changed in the
 * meantime. It has the same progress and status-bar helpers as the AppCompat base and adds
 * status-bar colouring, but installs no crash handler.
 */
package com.gardatra.loverys.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.loverys.R;
import com.gardatra.loverys.helper.LocaleHelper;

public abstract class BaseFragmentActivity extends FragmentActivity implements IBaseActivity {

    @BindView(R.id.progress)
    protected View progress;

    /**
     * Night-mode setting captured at creation; onResume compares the current preference against
     * it.
     */
    private boolean isDarkModeEnabled;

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
        LocaleHelper.setLocale(this, PrefsHelper.getInstance().getLanguageCode());
        super.onCreate(savedInstanceState);
        isDarkModeEnabled = PrefsHelper.getInstance().isNightModeEnabled();
        // The theme follows the stored setting; it affects only views inflated after this call.
        setAppTheme(isDarkModeEnabled);
        setStatusBarColor(isDarkModeEnabled);
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean nightMode = PrefsHelper.getInstance().isNightModeEnabled();
        // A changed preference, such as one toggled on another screen, rebuilds the activity so
        // that onCreate applies the theme and status-bar colour again.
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

    public final void setLightSystemBarTheme(final boolean isDark) {
        int flags = getWindow().getDecorView().getSystemUiVisibility();
        if (isDark) {
            // Clearing the flag gives light icons for a dark bar; the other flags stay as they
            // were.
            flags = flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; // dark icons
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public final void setStatusBarColor(final boolean isDarkModeEnabled) {
        Window window = getWindow();
        // setStatusBarColor has an effect only while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // below M the status bar icons stay white: the bar stays dark
        window.setStatusBarColor(ContextCompat.getColor(this,
                    isDarkModeEnabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.M ?
                            R.color.darkBackground :
                            R.color.colorWhite));
    }

    // endregion

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the saved locale before the activity uses it.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

}
