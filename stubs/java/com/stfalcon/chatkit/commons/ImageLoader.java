// Stand-in for ChatKit's ImageLoader (library not served by a registry): the callback the chat
// adapter hands to its message holders to load an image (avatar, picture) into an ImageView.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
