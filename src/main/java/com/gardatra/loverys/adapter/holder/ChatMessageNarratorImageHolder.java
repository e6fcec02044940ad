/*
 * Binds a narrator image message: onBind keeps the message and loads the narrator image URL into
 * the image view. A tap on that view posts a StartMediaActivityEvent on the default EventBus with
 * the same URL and the message's content type. The click handler relies on the message stored by
 * the last onBind.
 */
package com.gardatra.loverys.adapter.holder;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;
import static com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gardatra.loverys.R;
import com.gardatra.loverys.chat.ChatMessage;
import com.gardatra.loverys.event.StartMediaActivityEvent;
import com.stfalcon.chatkit.messages.MessageHolders;

import jp.wasabeef.glide.transformations.MaskTransformation;

import org.greenrobot.eventbus.EventBus;

public class ChatMessageNarratorImageHolder extends MessageHolders.BaseOutcomingMessageViewHolder<ChatMessage> {

    @BindView(R.id.image)
    AppCompatImageView image;

    /**
     * Last bound message, read by imageClick; it is null until the first onBind.
     */
    private ChatMessage message;

    public ChatMessageNarratorImageHolder(final View itemView, final Object payload) {
        super(itemView, payload);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(final ChatMessage message) {
        super.onBind(message);
        this.message = message;

        // Checks both the bound view and the inherited imageLoader; if either is null, no image is
        // requested.
        if (image != null && imageLoader != null) {
            imageLoader.loadImage(image, message.getNarrator().getImage().getUrl(), null);
            // Glide request sized to 800x600, disk-caching both source and transformed images,
            // showing the placeholder drawable while loading and masked by the rounded white
            // background drawable.
            Glide.with(itemView.getContext())
                    .load(message.getNarrator().getImage().getUrl())
                    .apply(new RequestOptions().override(800, 600))
                    .apply(diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder))
                    .apply(bitmapTransform(new MultiTransformation(new MaskTransformation(R.drawable.background_white_rounded))))
                    .into(image);
        }
    }

    @OnClick(R.id.image)
    protected void imageClick(){
        EventBus.getDefault().post(new StartMediaActivityEvent(message.getNarrator().getImage().getUrl(), message.getContentType()));
    }
}
