/*
 * Event carrying the string id of a message, set once and read through a getter.
 */
package com.gardatra.loverys.event;

public class BubbleAudioEvent {

    private String messageId;

    public BubbleAudioEvent(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }
}
