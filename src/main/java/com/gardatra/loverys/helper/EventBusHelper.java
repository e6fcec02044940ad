/*
 * Guards the default EventBus so that repeated register or unregister calls for one subscriber are
 * skipped.
 */
package com.gardatra.loverys.helper;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void register(final Object subscriber) {
        // EventBus throws when a subscriber registers twice, which this check prevents.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(final Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
