/*
 * Single-method callback handing a StoryChatMedia media type to its receiver.
 */
package com.gardatra.loverys.callback;

import com.gardatra.data.model.StoryChatMedia;

public interface IBackgroundMediaRemoveCallback {

    void call(final StoryChatMedia.MEDIA_TYPE mediaType);
}
