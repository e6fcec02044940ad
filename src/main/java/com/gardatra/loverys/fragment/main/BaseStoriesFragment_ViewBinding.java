/*
 * Binds three views of a BaseStoriesFragment from its root view into the fragment's fields, adding
 * to the views bound by the parent binding, and clears them on unbind. The constructor fills the
 * fields, and unbind may run only once afterwards.
 */
package com.gardatra.loverys.fragment.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.gardatra.loverys.R;
import com.gardatra.loverys.view.custom.CustomHeader;

public class BaseStoriesFragment_ViewBinding extends BaseMainListFragment_ViewBinding {
  private BaseStoriesFragment target;

  public BaseStoriesFragment_ViewBinding(BaseStoriesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", FrameLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", AppCompatImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CustomHeader.class);
  }

  @Override
  public void unbind() {
    BaseStoriesFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
    target.ivIcon = null;
    target.header = null;

    // The parent's fields are cleared last, mirroring the constructor's order.
    super.unbind();
  }
}
