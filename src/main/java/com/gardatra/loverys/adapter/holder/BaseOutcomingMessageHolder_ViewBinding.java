/*
 * Binds the avatar image and username text of a BaseOutcomingMessageHolder from its item view and
 * nulls them on unbind. The outcoming image and video bindings extend this class and run this
 * constructor before binding their own clickable image.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class BaseOutcomingMessageHolder_ViewBinding implements Unbinder {
  private BaseOutcomingMessageHolder target;

  public BaseOutcomingMessageHolder_ViewBinding(BaseOutcomingMessageHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed messageUserAvatar view throws IllegalStateException naming
    // 'userAvatar'.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.messageUserAvatar, "field 'userAvatar'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseOutcomingMessageHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.username = null;
  }
}
