/*
 * Carries a coin count, a story-or-episode id and an episode title, all set once in the
 * constructor. The title is stored as given, including null.
 */
package com.gardatra.loverys.event;

public class StartCoinsDialogEvent {

    private int coins;
    private int storyOrEpisodeId;
    private String episodeTitle;

    public StartCoinsDialogEvent(int coins, int storyOrEpisodeId, String episodeTitle) {
        this.coins = coins;
        this.storyOrEpisodeId = storyOrEpisodeId;
        this.episodeTitle = episodeTitle;
    }

    public int getCoins() {
        return coins;
    }

    public int getStoryOrEpisodeId() {
        return storyOrEpisodeId;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }
}
