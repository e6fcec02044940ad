/*
 * Event with three constructors that each set only some of the three fields, so the other fields
 * keep Java defaults of 0 or false.
 */
package com.gardatra.loverys.event;

public class OnNotifyEpisodeEvent {

    private int episodeId;
    private boolean purchasedByCoins;
    private boolean isBookPurchased;

    /**
     * Only episodeId is set, and both flags stay false.
     */
    public OnNotifyEpisodeEvent(int episodeId) {
        this.episodeId = episodeId;
    }

    public OnNotifyEpisodeEvent(int episodeId, boolean purchasedByCoins) {
        this.episodeId = episodeId;
        this.purchasedByCoins = purchasedByCoins;
    }

    /**
     * In the book form episodeId stays 0 and purchasedByCoins stays false.
     */
    public OnNotifyEpisodeEvent(boolean isBookPurchased) {
        this.isBookPurchased = isBookPurchased;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public boolean isPurchasedByCoins() {
        return purchasedByCoins;
    }

    public boolean isBookPurchased() {
        return isBookPurchased;
    }
}
