/*
 * Event carrying the selected StoryEpisode, stored as given and returned by getEpisodeItem.
 */
package com.gardatra.loverys.event;

import com.gardatra.data.model.StoryEpisode;

public class SelectedEpisodeItemEvent {

    private StoryEpisode episodeItem;

    public SelectedEpisodeItemEvent(StoryEpisode episodeItem) {
        this.episodeItem = episodeItem;
    }

    public StoryEpisode getEpisodeItem() {
        return episodeItem;
    }
}
