/*
 * Event wrapping a list of Play Billing Purchase objects; the getter returns the same list
 * reference it was given.
 */
package com.gardatra.loverys.event;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class PurchasedItemsEvent {

    private List<Purchase> purchases;

    public PurchasedItemsEvent(List<Purchase> purchases) {
        this.purchases = purchases;
    }

    public List<Purchase> getPurchases() {
        return purchases;
    }
}
