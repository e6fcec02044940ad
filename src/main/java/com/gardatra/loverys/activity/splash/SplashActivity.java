/*
 * Shows a full-screen splash screen for a fixed delay, then opens the main screen if PrefsHelper
 * reports a logged-in user, or the login screen otherwise, and closes itself. On each launch it
 * calls Utils to delete the temp folder and sets the flag for downloading data details again.
 */
package com.gardatra.loverys.activity.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseActivity;
import com.gardatra.loverys.activity.login.LoginActivity;
import com.gardatra.loverys.activity.main.MainActivity;
import com.gardatra.loverys.utils.Utils;
import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity extends BaseActivity {

  /**
   * Fixed wait in milliseconds before startNextActivity runs; nothing in this class shortens or
   * extends it.
   */
  public static final long MIN_SPLASH_TIME_MILLIS = 3000;

  @BindView(R.id.content_progress) protected AVLoadingIndicatorView contentProgress;
  /**
   * Set in onPause and cleared in onResume, so the delayed navigation knows whether the screen is
   * still in front.
   */
  private boolean isPaused;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // The theme is set before super.onCreate so it applies when the window is created.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
    hideStatusBar();
    setContentView(R.layout.activity_splash);
    ButterKnife.bind(this);
    Utils.deleteTempFolderWithContent(this);
    PrefsHelper.getInstance().setHasToDownloadDataDetails(true);
    // The handler uses the main thread's looper, since onCreate runs there, so navigation happens
    // on the UI thread 3000 ms later.
    new Handler().postDelayed(this::startNextActivity, MIN_SPLASH_TIME_MILLIS);
  }

  private void hideStatusBar() {
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  /**
   * If the screen is paused when the timer fires, nothing is launched; finish still runs in every
   * case, so the splash never stays in the back stack.
   */
  private void startNextActivity() {
    if (!isPaused) {
      if (PrefsHelper.getInstance().isUserLogged()) {
        startActivity(new Intent(this, MainActivity.class));
      } else {
        startActivity(new Intent(this, LoginActivity.class));
      }
    }
    finish();
  }

  /**
   * Indicator changes go through runOnUiThread, so this can be called from any thread.
   */
  @Override public void showProgress(boolean isShow) {
    super.showProgress(isShow);
    runOnUiThread(() -> {
      if (isShow) {
        contentProgress.smoothToShow();
      } else {
        contentProgress.smoothToHide();
      }
    });
  }

  @Override protected void onPause() {
    super.onPause();
    isPaused = true;
  }

  @Override protected void onResume() {
    super.onResume();
    isPaused = false;
  }
}
