/*
 * Carries one long end time, set in the constructor and read through getEndTime.
 */
package com.gardatra.loverys.event;

public class SubscriptionFromVoucherEvent {

    private long endTime;

    public SubscriptionFromVoucherEvent(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
