/*
 * Base for list screens that show a RecyclerView with a loading indicator, an empty-list message
 * and optional pull-to-refresh. setAdapter installs the adapter and registers an observer, and
 * every later adapter change re-runs the empty check so that exactly one of the message and the
 * list is visible. Items are written to the saved state when there are any and restored in
 * initViews, so subclasses must call setAdapter before initViews reads the bundle.
 */
package com.gardatra.loverys.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gardatra.loverys.R;
import com.gardatra.loverys.adapter.ListAdapter;
import com.gardatra.loverys.fragment.IBaseListFragment;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Objects;

public abstract class BaseMainListFragment extends BaseMainFragment implements IBaseListFragment {

    public static final String ADAPTER_ITEMS = "adapter_items";

    @BindView(R.id.root_view)
    protected View rootContainer;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.content_progress)
    protected AVLoadingIndicatorView contentProgress;
    @BindView(R.id.recycler_view_empty_info)
    protected AppCompatTextView emptyListInfo;
    @BindView(R.id.swipe_container)
    protected SwipeRefreshLayout swipeRefreshLayout;

    protected ListAdapter adapter;
    /**
     * Every change callback funnels into onChanged, which recomputes emptiness from the total item
     * count rather than from the changed range. The adapter cannot be null here because the
     * observer is registered only in setAdapter, after the adapter is attached.
     */
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            setEmptyListInfoVisibility(Objects.requireNonNull(recyclerView.getAdapter()).getItemCount() == 0);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    /**
     * Restores the items stored by onSaveInstanceState into the current adapter, which must
     * already be set.
     */
    @Override
    public void initViews(final View view, final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Items are only saved when the list was not empty
            ArrayList savedItems = savedInstanceState.getParcelableArrayList(ADAPTER_ITEMS);
            if (savedItems != null) {
                adapter.setItems(new ArrayList<>(savedItems));
            }
        }
    }

    /**
     * If the views are not bound yet (recyclerView null), nothing is attached and the adapter
     * field is left unchanged, but the swipe settings are still applied. The immediate onChanged
     * call syncs the empty state with whatever the new adapter already holds.
     */
    protected void setAdapter(final ListAdapter adapter, final boolean enableSwipeToRefresh) {
        if (recyclerView != null) {
            this.adapter = adapter;

            recyclerView.setAdapter(adapter);
            adapter.registerAdapterDataObserver(adapterDataObserver);
            adapterDataObserver.onChanged();
        }

        if (enableSwipeToRefresh) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setOnRefreshListener(() -> {
                adapter.requestLoadCallback();
                // The spinner stops as soon as requestLoadCallback returns.
                swipeRefreshLayout.setRefreshing(false);
            });
        } else {
            swipeRefreshLayout.setEnabled(false);
        }

        mainActivity.runOnUiThread(() -> {
            if (emptyListInfo != null && getEmptyListInfo() != null) {
                emptyListInfo.setText(getEmptyListInfo());
            }
        });
    }

    /**
     * While loading, both the list and the message are hidden. On hide, a null adapter counts as
     * not empty, so the list is shown rather than the message.
     */
    @Override
    protected void showProgress(boolean show) {
        super.showProgress(show);
        mainActivity.runOnUiThread(() -> {
            if (show) {
                contentProgress.smoothToShow();
                emptyListInfo.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            } else {
                contentProgress.smoothToHide();
                setEmptyListInfoVisibility(adapter != null && adapter.getItemCount() == 0);
            }
        });
    }

    /**
     * The result follows the swipe layout's enabled flag as set in setAdapter, so with refresh
     * enabled the refresh-specific prompt is returned.
     */
    @Override
    public String getEmptyListInfo() {
        if (!swipeRefreshLayout.isEnabled()) {
            return mainActivity.getString(R.string.prompt_empty_list);
        } else {
            return mainActivity.getString(R.string.prompt_empty_list_with_refresh);
        }
    }

    /**
     * The text is re-read on each call so that it matches the current swipe setting.
     */
    @Override
    public void setEmptyListInfoVisibility(boolean visible) {
        mainActivity.runOnUiThread(() -> {
            emptyListInfo.setText(getEmptyListInfo());
            emptyListInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // An empty list is not stored, so initViews finds no key and leaves the adapter alone.
        if (adapter != null && !adapter.getItems().isEmpty()) {
            outState.putParcelableArrayList(ADAPTER_ITEMS, adapter.getItems());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }

}
