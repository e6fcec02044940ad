/*
 * Pairs a Play Billing Purchase with a coin count, both set once in the constructor and exposed
 * through getters.
 */
package com.gardatra.loverys.event;

import com.android.billingclient.api.Purchase;

public class SendCoinsOnServerEvent {

    private Purchase purchase;
    private int coins;

    public SendCoinsOnServerEvent(Purchase purchase, int coins) {
        this.purchase = purchase;
        this.coins = coins;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public int getCoins() {
        return coins;
    }
}
