/*
 * Wires MessagePlayerActivity's player view, close button and speaker icon from a root view and
 * sends close taps to onCloseClick, and unbind clears them all. It follows the same pattern as the
 * image screen's binding, except that close is cast to AppCompatImageView and a speaker field is
 * added.
 */
package com.gardatra.loverys.activity.story;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity_ViewBinding;

public class MessagePlayerActivity_ViewBinding extends BaseDayNightActivity_ViewBinding {
  private MessagePlayerActivity target;

  /**
   * Kept apart from target.close so the listener can still be detached after the target's fields
   * are nulled.
   */
  private View closeView;

  public MessagePlayerActivity_ViewBinding(MessagePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessagePlayerActivity_ViewBinding(final MessagePlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerView'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClick'");
    // The raw view goes to the listener while the field gets the cast, and a close view of another
    // class fails here with the quoted message.
    target.close = Utils.castView(view, R.id.close, "field 'close'", AppCompatImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.speaker = Utils.findRequiredViewAsType(source, R.id.speaker, "field 'speaker'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MessagePlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.close = null;
    target.speaker = null;

    // Only close received a listener, so it is the only one detached, through closeView because
    // target.close is already null.
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
