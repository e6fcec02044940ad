/*
 * Event carrying the selected StoryCategory, stored as given and returned by getCategory.
 */
package com.gardatra.loverys.event;

import com.gardatra.data.model.StoryCategory;

public class SelectedCategoryEvent {

    private StoryCategory category;

    public SelectedCategoryEvent(StoryCategory category) {
        this.category = category;
    }

    public StoryCategory getCategory() {
        return category;
    }
}
