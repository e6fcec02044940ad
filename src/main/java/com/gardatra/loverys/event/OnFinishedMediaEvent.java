/*
 * Event posted when an action script finishes, in one of two forms chosen by the constructor. The
 * media form sets the action script type to MEDIA and carries a media type, and the call form sets
 * it to CALL and carries an accepted flag. Both forms carry the action script id.
 */
package com.gardatra.loverys.event;

import com.gardatra.data.model.MessageActionScript;
import com.gardatra.data.model.StoryChatMedia;

public class OnFinishedMediaEvent {

    private MessageActionScript.ActionScriptType actionScriptType;
    private StoryChatMedia.MEDIA_TYPE mediaType;
    private int actionScriptId;
    private boolean wasCallAccepted;

    public OnFinishedMediaEvent(StoryChatMedia.MEDIA_TYPE mediaType, int actionScriptId) {
        // In the media form wasCallAccepted stays false.
        this.actionScriptType = MessageActionScript.ActionScriptType.MEDIA;
        this.mediaType = mediaType;
        this.actionScriptId = actionScriptId;
    }

    public OnFinishedMediaEvent(int actionScriptId, boolean wasCallAccepted) {
        // In the call form mediaType stays null, so getMediaType returns null for call events.
        this.actionScriptType = MessageActionScript.ActionScriptType.CALL;
        this.actionScriptId = actionScriptId;
        this.wasCallAccepted = wasCallAccepted;
    }

    public StoryChatMedia.MEDIA_TYPE getMediaType() {
        return mediaType;
    }

    public int getActionScriptId() {
        return actionScriptId;
    }

    public MessageActionScript.ActionScriptType getActionScriptType() {
        return actionScriptType;
    }

    public boolean wasCallAccepted() {
        return wasCallAccepted;
    }
}
