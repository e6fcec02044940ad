/*
 * Event carrying a single checked flag, set at construction and read through isChecked.
 */
package com.gardatra.loverys.event;

public class NotificationsValueChangedEvent {

    private boolean isChecked;

    public NotificationsValueChangedEvent(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
