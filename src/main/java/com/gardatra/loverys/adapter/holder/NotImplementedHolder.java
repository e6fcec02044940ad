/*
 * Holder for rows that have no dedicated binding, so the item view keeps whatever its layout
 * inflates.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

/*
    bindView() method doesn't do anything
 */
public class NotImplementedHolder extends BaseViewHolder {
    NotImplementedHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Object data) {}
}
