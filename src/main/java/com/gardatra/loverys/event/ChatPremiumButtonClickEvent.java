/*
 * Event carrying two flags, whether the content is for coins and whether it is an episode, both
 * fixed at construction.
 */
package com.gardatra.loverys.event;

public class ChatPremiumButtonClickEvent {

    private boolean isContentForCoins;
    private boolean isEpisode;

    public ChatPremiumButtonClickEvent(boolean isContentForCoins, boolean isEpisode) {
        this.isContentForCoins = isContentForCoins;
        this.isEpisode = isEpisode;
    }

    public boolean isContentForCoins() {
        return isContentForCoins;
    }

    public boolean isEpisode() {
        return isEpisode;
    }
}
