/*
 * Fills a BaseMainListFragment's root container, RecyclerView, loading indicator, empty-list text
 * and SwipeRefreshLayout fields from its view, and clears them in unbind.
 */
package com.gardatra.loverys.fragment.main;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BaseMainListFragment_ViewBinding implements Unbinder {
  private BaseMainListFragment target;

  public BaseMainListFragment_ViewBinding(BaseMainListFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is not found in source. The typed lookups also throw when the
    // view is not of the requested class, so the layout must contain all five ids with matching
    // view types.
    target.rootContainer = Utils.findRequiredView(source, R.id.root_view, "field 'rootContainer'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.contentProgress = Utils.findRequiredViewAsType(source, R.id.content_progress, "field 'contentProgress'", AVLoadingIndicatorView.class);
    target.emptyListInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_empty_info, "field 'emptyListInfo'", AppCompatTextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseMainListFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call. After the first call,
    // the fragment's five fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
    target.recyclerView = null;
    target.contentProgress = null;
    target.emptyListInfo = null;
    target.swipeRefreshLayout = null;
  }
}
