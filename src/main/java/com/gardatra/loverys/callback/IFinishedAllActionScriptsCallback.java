package com.gardatra.loverys.callback;

import com.gardatra.data.model.MessageActionScript;

public interface IFinishedAllActionScriptsCallback {

    void finished(final int nextErrorId, final MessageActionScript.ActionScriptType forType, final boolean finishChat);
}
