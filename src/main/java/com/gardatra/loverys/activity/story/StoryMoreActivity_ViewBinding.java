/*
 * Binds four views from a StoryMoreActivity's layout into the activity's fields and clears them
 * again. The BaseDayNightActivity_ViewBinding superclass handles any base bindings. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches whatever root it is given. Each instance can be released once: unbind nulls these
 * fields first and then calls the superclass unbind.
 */
package com.gardatra.loverys.activity.story;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity_ViewBinding;
import com.gardatra.loverys.view.custom.CustomToolbar;

public class StoryMoreActivity_ViewBinding extends BaseDayNightActivity_ViewBinding {
  /**
   * Set from construction until unbind. Null afterwards, which marks the binding as already
   * released.
   */
  private StoryMoreActivity target;

  @UiThread
  public StoryMoreActivity_ViewBinding(StoryMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryMoreActivity_ViewBinding(StoryMoreActivity target, View source) {
    // The superclass binds first, so if one of its views is missing, the constructor fails before
    // reaching these lookups.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent
    // from source or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.contentProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'contentProgress'", FrameLayout.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    StoryMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.contentProgress = null;
    target.rootContainer = null;

    super.unbind();
  }
}
