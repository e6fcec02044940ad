/*
 * Event carrying one integer notification id, set in the constructor and returned by
 * getNotificationId.
 */
package com.gardatra.loverys.event;

public class OnNotifyNotificationEvent {

    private int notificationId;

    public OnNotifyNotificationEvent(int notificationId) {
        this.notificationId = notificationId;
    }

    public int getNotificationId() {
        return notificationId;
    }
}
