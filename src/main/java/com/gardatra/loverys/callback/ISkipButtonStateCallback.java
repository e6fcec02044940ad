/*
 * Receives whether the skip button should be shown or hidden.
 */
package com.gardatra.loverys.callback;

public interface ISkipButtonStateCallback {

    void setState(final boolean isButtonVisible);
}
