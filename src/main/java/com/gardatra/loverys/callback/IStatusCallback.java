/*
 * Callback reporting one outcome as a single boolean success flag.
 */
package com.gardatra.loverys.callback;

public interface IStatusCallback {

    void call(final boolean success);
}
