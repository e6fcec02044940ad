/*
 * Receives an action script's id and type, and whether a call was accepted.
 */
package com.gardatra.loverys.callback;

import com.gardatra.data.model.MessageActionScript;

public interface IFinishedAllActionScriptsCallback {

    void finished(final int actionScriptId, final MessageActionScript.ActionScriptType actionScriptType, final boolean wasCallAccepted);
}
