/*
 * Drives a RecyclerView of free-coins rows that can expand in place to show description rows
 * beneath them. getItemViewType picks the holder by item class, onCreateViewHolder inflates the
 * matching layout, and each FreeCoinsItemHolder receives this adapter. expandDescription and
 * collapseDescription splice child rows into the single flat items list right after the parent's
 * position. Replacing and splicing are posted to run later, so callers see the change only once
 * the posted work runs.
 */
package com.gardatra.loverys.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardatra.data.model.FreeCoinsDescription;
import com.gardatra.data.model.FreeCoinsItem;
import com.gardatra.data.model.IHolderItem;
import com.gardatra.loverys.R;
import com.gardatra.loverys.adapter.holder.BaseViewHolder;
import com.gardatra.loverys.adapter.holder.FreeCoinsDescriptionHolder;
import com.gardatra.loverys.adapter.holder.FreeCoinsItemHolder;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ExpandableListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int FREE_COINS_ITEM = 1;
    /**
     * View types are plain tags: 1 for parent rows, 2 for any other item.
     */
    private static final int FREE_COINS_DESCRIPTION = FREE_COINS_ITEM + 1;

    /**
     * Bound to the looper of the constructing thread, so the adapter must be built on a thread
     * that has one, normally the main thread, and setItems applies its update there.
     */
    private Handler uiHandler = new Handler(Looper.myLooper());
    
    private Context context;
    private ArrayList<IHolderItem> items;
    /**
     * Set on attach and used by expandDescription and collapseDescription to post work and reach
     * the layout manager, so those calls need the adapter attached first.
     */
    public RecyclerView recyclerView;

    public ExpandableListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FREE_COINS_ITEM) {
            return new FreeCoinsItemHolder(LayoutInflater.from(context).inflate(R.layout.holder_free_coins_item, parent, false), this);
        } else {
            return new FreeCoinsDescriptionHolder(LayoutInflater.from(context).inflate(R.layout.holder_free_coins_description, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@Nonnull BaseViewHolder holder, int position) {
    	holder.bindView(items.get(position));
        // The last row hides its divider; with 3 items only position 2 gets false.
        holder.showDivider(position != items.size() - 1);
        holder.animate();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof FreeCoinsItem) {
            return FREE_COINS_ITEM;
        }
        return FREE_COINS_DESCRIPTION;
    }

    public ArrayList<? extends Parcelable> getItems() {
        return items;
    }

    public void setItems(List<IHolderItem> items) {
        // A null list is ignored rather than clearing the rows.
        if (this.items == null || items == null) {
            return;
        }
        uiHandler.post(() -> {
            // The copy is taken when the posted work runs, so edits the caller makes to its list
            // before then still show up, and later edits do not.
            this.items = new ArrayList<>(items);
            ExpandableListAdapter.this.notifyDataSetChanged();
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // This removes every scroll listener on the RecyclerView, including any added outside this
        // adapter.
        recyclerView.clearOnScrollListeners();
    }

    public void expandDescription(int adapterPosition, List<FreeCoinsDescription> childList) {
        recyclerView.post(() -> {
            // Children go directly after the parent: with the parent at 4 and 2 children, they
            // fill positions 5 and 6 and later rows shift down by 2.
            items.addAll(adapterPosition + 1, childList);
            notifyItemRangeInserted(adapterPosition + 1, childList.size());

            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Puts the expanded parent at the top of the visible list with its new rows below; the
            // cast requires a LinearLayoutManager.
            llm.scrollToPositionWithOffset(adapterPosition, 0);
        });
    }

    public void collapseDescription(int adapterPosition, List<FreeCoinsDescription> childList) {
        recyclerView.post(() -> {
            ((FreeCoinsItem) items.get(adapterPosition)).setExpanded(false);
            // Removal matches by equality over the whole list, while the notice covers the
            // childList.size() rows after the parent, so the children are expected to still sit
            // where expandDescription put them.
            items.removeAll(childList);
            notifyItemRangeRemoved(adapterPosition + 1, childList.size());
        });
    }
}
