/*
 * Event wrapping one StoryEpisode, stored as passed to the constructor and returned as is by the
 * getter.
 */
package com.gardatra.loverys.event;

import com.gardatra.data.model.StoryEpisode;

public class CheckIfEpisodeIsPurchasedEvent {

    private StoryEpisode episodeItem;

    public CheckIfEpisodeIsPurchasedEvent(StoryEpisode episodeItem) {
        this.episodeItem = episodeItem;
    }

    public StoryEpisode getEpisodeItem() {
        return episodeItem;
    }
}
