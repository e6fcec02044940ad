/*
 * Adds a clickable image to the incoming base binding, forwarding each tap to the holder's
 * imageClick. The base constructor runs first and binds the avatar and username, then this class
 * binds the image and attaches its listener. Unbind clears the image and the listener before
 * calling the base unbind, so the parts are released in reverse order of binding.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class ChatMessageIncomingImageHolder_ViewBinding extends BaseIncomingMessageHolder_ViewBinding {
  private ChatMessageIncomingImageHolder target;

  /**
   * Retained so unbind can detach the listener even after target.image has been nulled.
   */
  private View viewImage;

  public ChatMessageIncomingImageHolder_ViewBinding(final ChatMessageIncomingImageHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup feeds both the field and the listener. castView then throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'imageClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChatMessageIncomingImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    // Removing the listener drops the anonymous class's reference to the holder, which the view
    // would otherwise keep.
    viewImage.setOnClickListener(null);
    viewImage = null;

    super.unbind();
  }
}
