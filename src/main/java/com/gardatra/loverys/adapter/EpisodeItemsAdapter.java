/*
 * RecyclerView adapter for a list of StoryEpisode, creating and binding holders through
 * ViewHolders keyed on each item's class. Stable ids come from episode ids, and setItems swaps the
 * list on the handler's looper, then refreshes every row.
 */
package com.gardatra.loverys.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardatra.data.model.StoryEpisode;
import com.gardatra.loverys.adapter.holder.BaseViewHolder;
import com.gardatra.loverys.adapter.holder.ViewHolders;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class EpisodeItemsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Bound to the looper of the thread that builds the adapter; Looper.myLooper() is null on a
     * thread without one.
     */
    private Handler uiHandler = new Handler(Looper.myLooper());
    
    private List<StoryEpisode> items = new ArrayList<>();
    public RecyclerView recyclerView;

    public EpisodeItemsAdapter() {
        // Stable ids hold only if getItemId returns a distinct id for each episode.
        setHasStableIds(true);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolders.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@Nonnull BaseViewHolder holder, int position) {
        holder.bindView(items.get(position));
        // The divider is hidden under the last row only: with 3 items, positions 0 and 1 show it
        // and 2 does not.
        holder.showDivider(position != items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ViewHolders.getItemViewType((items.get(position)).getClass());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept in a public field for callers outside the adapter.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void setItems(List<StoryEpisode> items) {
        if (this.items == null) {
            return;
        }
        // The swap runs later in the posted task, so until then getItemCount and binding still see
        // the old list; the caller's list is kept as given, not copied.
        uiHandler.post(() -> {
            this.items = items;
            EpisodeItemsAdapter.this.notifyDataSetChanged();
        });
    }

    public int getItemPosition(int episodeId) {
        // Returns the position of the first episode with the given id, or -1.
        for (StoryEpisode episode : items) {
            if (episode.getId() == episodeId) {
                return items.indexOf(episode);
            }
        }
        return -1;
    }

    @Override
    public long getItemId(final int position) {
        return items.get(position).getId();
    }
}
