package com.gardatra.loverys.activity.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity_ViewBinding;
import com.gardatra.loverys.view.custom.CustomToolbar;

public class AppSettingsActivity_ViewBinding extends BaseDayNightActivity_ViewBinding {
  private AppSettingsActivity target;

  public AppSettingsActivity_ViewBinding(AppSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppSettingsActivity_ViewBinding(AppSettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;

    super.unbind();
  }
}
