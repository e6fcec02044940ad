/*
 * Shows purchase-related items in a RecyclerView, handing holder creation and view-type lookup to
 * ViewHolders based on each item's runtime class. setItems replaces the whole list on the
 * handler's looper and then refreshes every row. Binding passes each item to its holder and shows
 * a divider on every row but the last. Stable ids come from the item's own id, picked by a type
 * check.
 */
package com.gardatra.loverys.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardatra.data.model.EmptyPurchaseItem;
import com.gardatra.data.model.IHolderItem;
import com.gardatra.data.model.InAppItem;
import com.gardatra.data.model.PurchaseItem;
import com.gardatra.loverys.adapter.holder.BaseViewHolder;
import com.gardatra.loverys.adapter.holder.ViewHolders;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class PurchaseItemsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public RecyclerView recyclerView;
    // handler for UI operations
    private Handler uiHandler = new Handler(Looper.myLooper());

    private List<IHolderItem> items = new ArrayList<>();

    public PurchaseItemsAdapter() {
        // Stable ids let RecyclerView match rows across notifyDataSetChanged, so getItemId must
        // give each item a distinct id.
        setHasStableIds(true);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        return ViewHolders.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final @Nonnull BaseViewHolder holder, final int position) {
        holder.bindView(items.get(position));
        // With 3 items, positions 0 and 1 show the divider and position 2 does not.
        holder.showDivider(position != items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // The view type comes from the item's class, so onCreateViewHolder gets the matching
        // holder kind for that class.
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

    public void setItems(List<IHolderItem> items) {
        if (this.items == null) return;
        // The new list is assigned only when the posted task runs, so getItemCount keeps reporting
        // the old size until then.
        uiHandler.post(() -> {
            this.items = items;
            notifyDataSetChanged();
        });
    }

    @Override
    public long getItemId(final int position) {
        // Any item that is neither PurchaseItem nor InAppItem is cast to EmptyPurchaseItem, so
        // another IHolderItem type throws ClassCastException here.
        return items.get(position) instanceof PurchaseItem ?
                ((PurchaseItem) items.get(position)).getId()
                :  items.get(position) instanceof InAppItem ?
                ((InAppItem) items.get(position)).getId()
                :
                ((EmptyPurchaseItem) items.get(position)).getId();
    }

}
