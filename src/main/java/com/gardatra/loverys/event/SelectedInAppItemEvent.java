/*
 * Event carrying the selected InAppItem, stored as given and returned by getInAppItem.
 */
package com.gardatra.loverys.event;

import com.gardatra.data.model.InAppItem;

public class SelectedInAppItemEvent {

    private InAppItem inAppItem;

    public SelectedInAppItemEvent(InAppItem inAppItem) {
        this.inAppItem = inAppItem;
    }

    public InAppItem getInAppItem() {
        return inAppItem;
    }
}
