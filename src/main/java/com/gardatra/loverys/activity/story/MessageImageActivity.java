/*
 * Displays one image full-screen, loaded by Glide from a URL passed in the intent, with a close
 * button that animates in and out. Each onResume shows the button 300 ms later through a handler
 * bound to the creating thread's looper. Back or close hides the button and finishes with the
 * window transition, and finish then applies a fade pair.
 */
package com.gardatra.loverys.activity.story;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.Explode;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity;
import com.gardatra.loverys.manager.TransitionManager;

public class MessageImageActivity extends BaseDayNightActivity {

  public static final String EXTRA_MESSAGE_IMAGE_URL = "extra_message_image_url";

  @BindView(R.id.image) protected ImageView cover;
  @BindView(R.id.close) protected View close;

  /**
   * Created with the activity, so posts run on the looper of the thread that built it.
   */
  private final Handler uiHandler = new Handler(Looper.myLooper());

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

    getWindow().setExitTransition(new Explode());

    setContentView(R.layout.activity_message_image);
    ButterKnife.bind(this);

    // Without the extra nothing is loaded and the image view keeps whatever the layout gives it.
    if (getIntent().hasExtra(EXTRA_MESSAGE_IMAGE_URL)) {
      String imageUrl = getIntent().getStringExtra(EXTRA_MESSAGE_IMAGE_URL);
      Glide.with(cover).load(imageUrl).into(cover);
    }
  }

  @OnClick(R.id.close) public void onCloseClick() {
    onBackPressed();
  }

  @Override protected void onResume() {
    super.onResume();
    showViews();
  }

  /**
   * Hides the close button first, then finishes through the window transition instead of calling
   * super.onBackPressed.
   */
  @Override public void onBackPressed() {
    hideViews();
    finishAfterTransition();
  }

  private void showViews() {
    // The show is posted 300 ms later rather than run at once, so the button appears only after
    // the screen is up.
    uiHandler.postDelayed(() -> TransitionManager.animate(close, true), 300);
  }

  private void hideViews() {
    runOnUiThread(() -> TransitionManager.animate(close, false));
  }

  @Override public void finish() {
    super.finish();
    // Called after super.finish so the fade pair replaces the default activity-close animation.
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }
}
