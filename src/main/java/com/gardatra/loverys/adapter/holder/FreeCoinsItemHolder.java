/*
 * Displays an expandable free-coins title whose arrow rotation follows the item's expanded flag: 0
 * when collapsed, 90 when expanded. A tap flips the flag stored on the model and animates the
 * arrow. It then calls the adapter's collapse or expand method with the row's position and the
 * item's description list.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gardatra.data.model.FreeCoinsItem;
import com.gardatra.loverys.R;
import com.gardatra.loverys.adapter.ExpandableListAdapter;

public class FreeCoinsItemHolder extends BaseViewHolder<FreeCoinsItem> {

    @BindView(R.id.title)
    protected AppCompatTextView title;
    @BindView(R.id.arrow)
    protected AppCompatImageView arrow;

    /**
     * Supplied by the constructor and used only from the click handler.
     */
    private ExpandableListAdapter adapter;

    public FreeCoinsItemHolder(final View itemView, ExpandableListAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    public void bindView(final FreeCoinsItem data) {
        title.setText(data.getTitle());

        // Rotation is set directly, not animated, so a recycled row matches its item's state at
        // once.
        if(data.isExpanded()) {
            arrow.setRotation(90f);
        } else {
            arrow.setRotation(0f);
        }

        // The listener captures this item; each rebind replaces it with one for the new item.
        itemView.setOnClickListener(view -> {

            if(data.isExpanded()) {
                arrow.animate().rotation(0).start();
                data.setExpanded(false);

                // The position is read at click time, so it reflects any rows inserted or removed
                // above since binding.
                adapter.collapseDescription(getAdapterPosition(), data.getDescriptionsList());

            } else {

                arrow.animate().rotation(90f).start();
                data.setExpanded(true);

                adapter.expandDescription(getAdapterPosition(), data.getDescriptionsList());
            }
        });
    }
}
