package com.gardatra.loverys.activity.story;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseActivity_ViewBinding;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class StoryIntroActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoryIntroActivity target;

  private View viewStart;
  private View viewClose;

  @UiThread
  public StoryIntroActivity_ViewBinding(StoryIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryIntroActivity_ViewBinding(final StoryIntroActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onStartClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", AppCompatButton.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClick'");
    target.close = view;
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.topShadow = Utils.findRequiredView(source, R.id.top_shadow, "field 'topShadow'");
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.relativeWithEpisodes = Utils.findRequiredViewAsType(source, R.id.relative_with_episodes, "field 'relativeWithEpisodes'", RelativeLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoryIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.start = null;
    target.arrow = null;
    target.title = null;
    target.description = null;
    target.close = null;
    target.topShadow = null;
    target.relativeLayout = null;
    target.relativeWithEpisodes = null;
    target.slidingLayout = null;
    target.recyclerView = null;

    viewStart.setOnClickListener(null);
    viewStart = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    super.unbind();
  }
}
