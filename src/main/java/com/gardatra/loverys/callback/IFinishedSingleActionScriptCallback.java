/*
 * Callback receiving two boolean flags, finishChat and isFirst, in one call.
 */
package com.gardatra.loverys.callback;

public interface IFinishedSingleActionScriptCallback {

    void finished(boolean finishChat, boolean isFirst);
}
