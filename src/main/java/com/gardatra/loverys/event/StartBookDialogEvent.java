/*
 * Event with no members, so its type alone is the whole message.
 */
package com.gardatra.loverys.event;

public class StartBookDialogEvent {
}
