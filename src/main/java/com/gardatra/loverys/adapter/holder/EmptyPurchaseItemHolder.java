/*
 * Holder for an empty purchase item; binding changes nothing, so the row shows its layout as
 * inflated.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import com.gardatra.data.model.EmptyPurchaseItem;

public class EmptyPurchaseItemHolder extends BaseViewHolder<EmptyPurchaseItem> {

    EmptyPurchaseItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(EmptyPurchaseItem purchaseItem) {

    }
}
