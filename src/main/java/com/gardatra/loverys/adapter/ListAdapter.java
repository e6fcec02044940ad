/*
 * Adapts a list of IHolderItem objects to a RecyclerView. The item's runtime class picks the view
 * type, and ViewHolders both maps classes to types and creates the holders. setItems swaps in a
 * copy of the list inside a task posted to uiHandler. The add and remove methods change the list
 * at once and post only the notify call. requestLoadCallback works only after the adapter is
 * attached and was built with a LoadCallback.
 */
package com.gardatra.loverys.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardatra.data.model.IDataId;
import com.gardatra.data.model.IHolderItem;
import com.gardatra.loverys.adapter.holder.BaseViewHolder;
import com.gardatra.loverys.adapter.holder.ViewHolders;
import com.gardatra.loverys.callback.IStatusCallback;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Set in onAttachedToRecyclerView and used by requestLoadCallback to post onto the list's
     * message queue.
     */
    public RecyclerView recyclerView;
    // handler for UI operations
    private Handler uiHandler = new Handler(Looper.myLooper());

    protected ArrayList<IHolderItem> items = new ArrayList<>();

    private LoadCallback loadCallback;

    public ListAdapter() {
    }

    public ListAdapter(final LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        return ViewHolders.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final @Nonnull BaseViewHolder holder, final int position) {
        holder.bindView(items.get(position));
        // Every row but the last shows a divider: with 3 items, positions 0 and 1 show one and
        // position 2 does not.
        holder.showDivider(position != items.size() - 1);
        holder.animate();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Items of the same class always map to the same view type, and so to the same holder
        // kind.
        return ViewHolders.getItemViewType(items.get(position).getClass());
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

    }

    public void requestLoadCallback() {
        // Needs an attached RecyclerView and a LoadCallback from the constructor; requestData runs
        // later, from the RecyclerView's queue.
        this.recyclerView.post(() -> loadCallback.requestData());
    }

    public ArrayList<IHolderItem> getItems() {
        return items;
    }

    public void setItems(List<IHolderItem> items) {
        // A null list is ignored and nothing is posted.
        if (this.items == null || items == null) return;
        uiHandler.post(() -> {
            // Copies the caller's list, so later changes to it do not reach the adapter; getItems
            // keeps returning the old list until this task runs.
            this.items = new ArrayList<>(items);
            notifyDataSetChanged();
        });
    }

    public void setItems(final List<IHolderItem> items, final IStatusCallback statusCallback) {
        if (this.items == null || items == null) return;
        uiHandler.post(() -> {
            this.items = new ArrayList<>(items);
            notifyDataSetChanged();
            // Reports success only after the new list is in place and the view has been notified.
            statusCallback.call(true);
        });
    }

    public ArrayList<IHolderItem> getIHolderItems() {
        return items;
    }

    public void addItem(final IHolderItem holderItem) {
        items.add(holderItem);
        // The list already holds the item, and the index is read when the posted task runs.
        uiHandler.post(() -> notifyItemInserted(items.size() - 1));
    }

    public void addItemOnPosition(int position, final IHolderItem holderItem) {
        // A position past the end falls back to the front: with 3 items, position 5 inserts at 0
        // while position 3 appends.
        if (position > items.size()) {
            position = 0;
        }
        items.add(position, holderItem);
        final int insertPosition = position;
        uiHandler.post(() -> notifyItemInserted(insertPosition));
    }

    public void removeItem(final IHolderItem holderItem) {
        // indexOf and remove(Object) both match the first equal element, so the notified index is
        // the one removed.
        int position = items.indexOf(holderItem);
        if (position != -1) {
            items.remove(holderItem);
            uiHandler.post(() -> notifyItemRemoved(position));
        }
    }

    /**
     * Returns the index of the first IDataId item with a matching id, or -1; items that are not
     * IDataId are skipped.
     */
    public int getItemPosition(final int itemId) {
        for (IHolderItem holderItem : items) {
            if (holderItem instanceof IDataId && ((IDataId) holderItem).getId() == itemId) {
                return items.indexOf(holderItem);
            }
        }
        return -1;
    }


    /**
     * Given through the constructor and triggered through requestLoadCallback.
     */
    public interface LoadCallback {
        void requestData();
    }
}
