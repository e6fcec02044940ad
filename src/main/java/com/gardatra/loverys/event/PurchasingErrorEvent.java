/*
 * Event carrying an error message string, set once at construction.
 */
package com.gardatra.loverys.event;

public class PurchasingErrorEvent {

    private String error;

    public PurchasingErrorEvent(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
