/*
 * Callback delivering a list of StoryEpisode objects in one call.
 */
package com.gardatra.loverys.callback;

import com.gardatra.data.model.StoryEpisode;

import java.util.List;

public interface IUsersEpisodesCallback {

    void call(final List<StoryEpisode> episodes);
}
