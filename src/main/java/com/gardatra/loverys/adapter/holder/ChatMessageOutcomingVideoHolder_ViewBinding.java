/*
 * Extends the outcoming base binding with two views: a clickable image that forwards taps to
 * imageClick, and a RelativeLayout placeholder. Construction binds the base fields, then the image
 * and its listener, then the placeholder. Unbind clears both fields and detaches the listener, and
 * only then runs the base unbind.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class ChatMessageOutcomingVideoHolder_ViewBinding extends BaseOutcomingMessageHolder_ViewBinding {
  private ChatMessageOutcomingVideoHolder target;

  /**
   * Held so the listener can be removed after target.image has been set to null.
   */
  private View viewImage;

  public ChatMessageOutcomingVideoHolder_ViewBinding(final ChatMessageOutcomingVideoHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup is shared by the image field and its click handler, and castView enforces the
    // ImageView type.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'imageClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClick();
      }
    });
    // Looked up after the click wiring, so if this id is missing the constructor throws with the
    // image listener already attached.
    target.layoutPlaceholder = Utils.findRequiredViewAsType(source, R.id.layout_placeholder, "field 'layoutPlaceholder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatMessageOutcomingVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.layoutPlaceholder = null;

    // Removing the listener drops the anonymous class's reference to the holder, which the image
    // view would otherwise keep.
    viewImage.setOnClickListener(null);
    viewImage = null;

    super.unbind();
  }
}
