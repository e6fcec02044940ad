/*
 * Common base for RecyclerView holders: it binds annotated views with ButterKnife on construction
 * and gives empty defaults for showDivider and animate, so subclasses override only what they
 * need.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements IViewHolder<T> {

    BaseViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Does nothing unless overridden; PurchaseItemsAdapter calls it on every bind.
     */
    @Override
    public void showDivider(final boolean show) {
    }

    public void animate() {
        // default empty implementation
    }
}
