/*
 * Event telling receivers whether to mute the video player, with an extra flag for whether it was
 * sent from a call.
 */
package com.gardatra.loverys.event;

public class MuteForegroundActionScriptEvent {

    private boolean muteVideoPlayer;
    private boolean sentFromCall;

    /**
     * This one-argument form leaves sentFromCall at its default of false.
     */
    public MuteForegroundActionScriptEvent(boolean muteVideoPlayer) {
        this.muteVideoPlayer = muteVideoPlayer;
    }

    public MuteForegroundActionScriptEvent(boolean muteVideoPlayer, boolean sentFromCall) {
        this.muteVideoPlayer = muteVideoPlayer;
        this.sentFromCall = sentFromCall;
    }

    public boolean hasToMuteVideoPlayer() {
        return muteVideoPlayer;
    }

    public boolean isSentFromCall() {
        return sentFromCall;
    }
}
