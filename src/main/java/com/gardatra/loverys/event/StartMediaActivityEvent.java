/*
 * Carries a media URL and a content type stored as a byte, both fixed at construction and returned
 * unchanged by the getters.
 */
package com.gardatra.loverys.event;

public class StartMediaActivityEvent {

    private String mediaUrl;
    private byte contentType;

    public StartMediaActivityEvent(String mediaUrl, byte contentType) {
        this.mediaUrl = mediaUrl;
        this.contentType = contentType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public byte getContentType() {
        return contentType;
    }
}
