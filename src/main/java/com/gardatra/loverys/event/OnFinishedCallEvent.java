/*
 * Event carrying whether a call was accepted, set once in the constructor and read through
 * wasAccepted.
 */
package com.gardatra.loverys.event;

public class OnFinishedCallEvent {

    private boolean wasAccepted;

    public OnFinishedCallEvent(boolean wasAccepted) {
        this.wasAccepted = wasAccepted;
    }

    public boolean wasAccepted() {
        return wasAccepted;
    }
}
