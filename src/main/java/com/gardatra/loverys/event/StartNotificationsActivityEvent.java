/*
 * Subclass of StartActivityEvent with no members, so its type alone identifies the request.
 */
package com.gardatra.loverys.event;

public class StartNotificationsActivityEvent extends StartActivityEvent {
}
