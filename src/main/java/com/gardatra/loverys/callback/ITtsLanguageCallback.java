/*
 * Callback that hands back a single integer error code to its receiver.
 */
package com.gardatra.loverys.callback;

public interface ITtsLanguageCallback {

    void call(final int errorCode);
}
