/*
 * Wraps one PurchaseItem, set at construction and read back through getPurchaseItem. There is no
 * setter.
 */
package com.gardatra.loverys.event;

import com.gardatra.data.model.PurchaseItem;

public class SelectedPurchaseItemEvent {

    private PurchaseItem purchaseItem;

    public SelectedPurchaseItemEvent(PurchaseItem purchaseItem) {
        this.purchaseItem = purchaseItem;
    }

    public PurchaseItem getPurchaseItem() {
        return purchaseItem;
    }
}
