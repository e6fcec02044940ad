/*
 * Wraps one StoryLanguage, set in the constructor and read through getLanguage. There is no
 * setter, so the value never changes afterwards.
 */
package com.gardatra.loverys.event;

import com.gardatra.data.model.StoryLanguage;

public class SelectedStoryLanguageEvent {

    private StoryLanguage language;

    public SelectedStoryLanguageEvent(StoryLanguage language) {
        this.language = language;
    }

    public StoryLanguage getLanguage() {
        return language;
    }
}
