/*
 * Extends StartActivityEvent with what a story intro launch needs: the story id, its cover URL and
 * up to two Pair<View, String> values for screen transitions. All values are fixed at construction
 * and read through getters.
 */
package com.gardatra.loverys.event;

import android.view.View;

import androidx.core.util.Pair;

public class StartStoryIntroActivityEvent extends StartActivityEvent {

    private int storyId;
    private String storyCoverUrl;
    /**
     * Each transition pairs a view with a string. titleTransition may be null, so code that reads
     * it must handle that case.
     */
    private Pair<View, String> imageTransition;
    private Pair<View, String> titleTransition;

    /**
     * The three-argument form leaves titleTransition null, for launches that pass only the image
     * pair.
     */
    public StartStoryIntroActivityEvent(int storyId, String storyCoverUrl, Pair<View, String> imageTransition) {
        this(storyId, storyCoverUrl, imageTransition, null);
    }

    public StartStoryIntroActivityEvent(int storyId, String storyCoverUrl, Pair<View, String> imageTransition, Pair<View, String> titleTransition) {
        this.storyId = storyId;
        this.storyCoverUrl = storyCoverUrl;
        this.imageTransition = imageTransition;
        this.titleTransition = titleTransition;
    }

    public int getStoryId() {
        return storyId;
    }

    public String getStoryCoverUrl() {
        return storyCoverUrl;
    }

    public Pair<View, String> getImageTransition() {
        return imageTransition;
    }

    public Pair<View, String> getTitleTransition() {
        return titleTransition;
    }
}
