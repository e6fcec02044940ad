/*
 * Marker event with no fields, so posting it is the whole signal.
 */
package com.gardatra.loverys.event;

public class OnChangedNotificationItemEvent {
}
