/*
 * Connects MessageImageActivity's cover and close fields to views found under a root view and
 * routes close taps to onCloseClick, and unbind reverses all of it. The one-argument constructor
 * uses the window decor view as that root, and unbind may run only once.
 */
package com.gardatra.loverys.activity.story;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity_ViewBinding;

public class MessageImageActivity_ViewBinding extends BaseDayNightActivity_ViewBinding {
  private MessageImageActivity target;

  private View closeView;

  public MessageImageActivity_ViewBinding(MessageImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageImageActivity_ViewBinding(final MessageImageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cover = Utils.findRequiredViewAsType(source, R.id.image, "field 'cover'", ImageView.class);
    // Required lookup that fails with the quoted description if the layout has no close view.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClick'");
    target.close = view;
    closeView = view;
    // The debouncing listener drops rapid repeated taps, so one burst fires onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageImageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.close = null;

    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
