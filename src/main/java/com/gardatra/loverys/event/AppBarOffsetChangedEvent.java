/*
 * Event carrying an app bar offset as an integer percentage, fixed at construction.
 */
package com.gardatra.loverys.event;

public class AppBarOffsetChangedEvent {

    private int percentage;

    public AppBarOffsetChangedEvent(int percentage) {
        this.percentage = percentage;
    }

    public int getPercentage() {
        return percentage;
    }
}
