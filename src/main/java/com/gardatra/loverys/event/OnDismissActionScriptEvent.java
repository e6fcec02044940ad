/*
 * Event carrying one flag, hasToGoBack, fixed at construction and read through its getter of the
 * same name.
 */
package com.gardatra.loverys.event;

public class OnDismissActionScriptEvent {

    private boolean hasToGoBack;

    public OnDismissActionScriptEvent(boolean hasToGoBack) {
        this.hasToGoBack = hasToGoBack;
    }

    public boolean hasToGoBack() {
        return hasToGoBack;
    }
}
