/*
 * Event carrying two integer ids, a message id and an action script id, both fixed at
 * construction.
 */
package com.gardatra.loverys.event;

public class OnMissedReceivedCallClickEvent {

    private int messageId;
    private int actionScriptId;

    public OnMissedReceivedCallClickEvent(int messageId, int actionScriptId) {
        this.messageId = messageId;
        this.actionScriptId = actionScriptId;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getActionScriptId() {
        return actionScriptId;
    }

}
