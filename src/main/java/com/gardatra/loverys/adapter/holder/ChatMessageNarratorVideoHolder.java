/*
 * Shows a narrator video message as a rounded thumbnail. Each bind stores the message, rounds all
 * four corners and shows the placeholder. It then takes a bitmap for the narrator video URL from
 * the app-wide bitmap cache or, when the URL has no ".png" and the network is up, from a
 * MetadataTask. loadImage hands that bitmap to Glide and applies it only if the holder still shows
 * the same message. Tapping the image posts a StartMediaActivityEvent for the bound message.
 */
package com.gardatra.loverys.adapter.holder;

import static com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.gardatra.loverys.LoveryApp;
import com.gardatra.loverys.R;
import com.gardatra.loverys.chat.ChatMessage;
import com.gardatra.loverys.event.StartMediaActivityEvent;
import com.gardatra.loverys.utils.MetadataTask;
import com.gardatra.loverys.utils.Utils;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.utils.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class ChatMessageNarratorVideoHolder extends MessageHolders.BaseMessageViewHolder<ChatMessage> {

    @BindView(R.id.image)
    RoundedImageView image;

    /**
     * Holds the last message passed to onBind; the loadImage callback and imageClick both read it,
     * so it has to be set before any load starts.
     */
    private ChatMessage message;

    public ChatMessageNarratorVideoHolder(final View itemView, final Object payload) {
        super(itemView, payload);

        // Binding here fills image and wires imageClick through
        // ChatMessageNarratorVideoHolder_ViewBinding.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(final ChatMessage message) {
        this.message = message;

        // Corners are set again on every bind, using the same card radius resource for all four.
        image.setCorners(R.dimen.list_item_card_radius,
                R.dimen.list_item_card_radius,
                R.dimen.list_item_card_radius,
                R.dimen.list_item_card_radius);

        Glide.with(image)
                .load(R.drawable.placeholder)
                .apply(new RequestOptions().placeholder(R.drawable.placeholder))
                .apply(new RequestOptions().override(800))
                .into(image);

        if (LoveryApp.getInstance().getBitmapCache().hasBitmap(message.getNarrator().getVideo().getVideoUrl())) {
            loadImage(message, LoveryApp.getInstance().getBitmapCache().getBitmap(message.getNarrator().getVideo().getVideoUrl()));
        } else if (!message.getNarrator().getVideo().getVideoUrl().contains(".png") && Utils.isNetworkAvailable(itemView.getContext())) {
            // The callback keeps this bind's message, so a result that arrives after rebinding can
            // be told apart.
            new MetadataTask(bitmap -> loadImage(message, bitmap)).execute(message.getNarrator().getVideo().getVideoUrl());
        }
    }

    private void loadImage(ChatMessage bound, Bitmap bitmap) {
        // Uses the application context and a custom Target, so the result is set by hand in
        // onResourceReady rather than by Glide on the view.
        Glide.with(LoveryApp.getInstance())
                .load(bitmap)
                .apply(new RequestOptions().override(800))
                .apply(diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(new Target<Drawable>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // the holder may have been bound to another message meanwhile
                        if (bound == message) {
                            image.setImageDrawable(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void getSize(@NonNull SizeReadyCallback cb) {

                    }

                    @Override
                    public void removeCallback(@NonNull SizeReadyCallback cb) {

                    }

                    @Override
                    public void setRequest(@Nullable Request request) {

                    }

                    @Override
                    public Request getRequest() {
                        // This target keeps no request, so nothing links consecutive loads.
                        return null;
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onDestroy() {

                    }
                });
    }

    /**
     * Reads the field at click time, so the URL is that of the currently bound message.
     */
    @OnClick(R.id.image)
    protected void imageClick(){
        EventBus.getDefault().post(new StartMediaActivityEvent(message.getNarrator().getVideo().getVideoUrl(), message.getContentType()));
    }
}
