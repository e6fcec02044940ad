/*
 * Receives two purchase flags: story or episode obtained, and possible next episode obtained.
 */
package com.gardatra.loverys.callback;

public interface IPurchasedGoodsCallback {

    void call(final boolean hasUserGotStoryOrEpisode, final boolean hasUserGotPossibleNextEpisode);
}
