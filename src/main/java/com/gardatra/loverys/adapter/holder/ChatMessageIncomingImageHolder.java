/*
 * Incoming image message row: each bind loads the message's image URL into the image view, first
 * through the chatkit image loader and then through Glide. Tapping the image posts
 * StartMediaActivityEvent with the image URL and content type from the inherited message field.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gardatra.loverys.R;
import com.gardatra.loverys.chat.ChatMessage;
import com.gardatra.loverys.event.StartMediaActivityEvent;

import jp.wasabeef.glide.transformations.MaskTransformation;

import org.greenrobot.eventbus.EventBus;

public class ChatMessageIncomingImageHolder extends BaseIncomingMessageHolder {

    @BindView(R.id.image)
    ImageView image;

    public ChatMessageIncomingImageHolder(final View itemView, final Object payload) {
        super(itemView, payload);
    }

    @Override
    public void onBind(final ChatMessage message) {
        super.onBind(message);
        // If the image view or the loader is null, nothing is loaded and the view keeps its
        // earlier content.
        if (image != null && imageLoader != null) {
            imageLoader.loadImage(image, message.getImageUrl(), null);
            // The Glide request downsamples to 800x600, caches everything on disk, shows the
            // placeholder while loading and masks the bitmap with the msg_in drawable's shape.
            Glide.with(itemView.getContext()).load(message.getImageUrl())
                    .apply(new RequestOptions().override(800, 600))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder))
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(
                            new MaskTransformation(R.drawable.msg_in))))
                    .into(image);

        }
    }

    @OnClick(R.id.image)
    protected void imageClick() {
        // Reads the inherited message field, so the event uses whatever message that field holds
        // when the tap happens.
        EventBus.getDefault().post(new StartMediaActivityEvent(message.getImageUrl(), message.getContentType()));
    }
}
