/*
 * Carries a single int notification id, set in the constructor and exposed read-only through
 * getNotificationId.
 */
package com.gardatra.loverys.event;

public class StartNotificationDetailActivityEvent {

    private int notificationId;

    public StartNotificationDetailActivityEvent(int notificationId) {
        this.notificationId = notificationId;
    }

    public int getNotificationId() {
        return notificationId;
    }
}
