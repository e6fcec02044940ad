/*
 * Binds a sent video message by showing a masked placeholder and then a preview bitmap for the
 * video URL. The bitmap comes from the app-wide bitmap cache when present. Otherwise a
 * MetadataTask runs on the URL and its callback delivers the bitmap. Both paths end in loadImage,
 * which renders the bitmap through Glide into a hand-written Target that writes to the view only
 * if the holder still holds the same message. Tapping the image posts a StartMediaActivityEvent
 * with the video URL.
 */
package com.gardatra.loverys.adapter.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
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

import jp.wasabeef.glide.transformations.MaskTransformation;

import org.greenrobot.eventbus.EventBus;

public class ChatMessageOutcomingVideoHolder extends BaseOutcomingMessageHolder {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.layout_placeholder)
    RelativeLayout layoutPlaceholder;

    public ChatMessageOutcomingVideoHolder(final View itemView, final Object payload) {
        super(itemView, payload);
    }

    @Override
    public void onBind(final ChatMessage message) {
        super.onBind(message);
        // The placeholder is set first on every bind, so a reused view drops the previous preview
        // at once while the new one is found.
        Glide.with(image)
                .load(R.drawable.placeholder)
                .apply(new RequestOptions().placeholder(R.drawable.placeholder))
                .apply(new RequestOptions().override(800))
                .apply(RequestOptions.bitmapTransform(new MaskTransformation(R.drawable.msg_out)))
                .into(image);
        // Cache hits load at once. On a miss, the task runs only for URLs without ".png" and only
        // with a network available; otherwise the placeholder stays.
        if (LoveryApp.getInstance().getBitmapCache().hasBitmap(message.getVideoUrl())) {
            loadImage(message, LoveryApp.getInstance().getBitmapCache().getBitmap(message.getVideoUrl()));
        } else if(!message.getVideoUrl().contains(".png") && Utils.isNetworkAvailable(itemView.getContext())) {
            new MetadataTask(bitmap -> loadImage(message, bitmap)).execute(message.getVideoUrl());
        }
    }

    private void loadImage(final ChatMessage bound, final Bitmap bitmap) {
        // The request is tied to the application, not the view, so it is not cancelled when the
        // view is recycled or detached; the check in onResourceReady covers that case.
        Glide.with(LoveryApp.getInstance())
                .load(bitmap)
                .apply(new RequestOptions().override(800))
                .apply(new RequestOptions().placeholder(R.drawable.placeholder))
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new MaskTransformation(R.drawable.msg_out))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(new Target<Drawable>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onDestroy() {

                    }

                    @Override
                    public void onLoadStarted(final Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(final Drawable errorDrawable) {

                    }

                    @Override
                    public void onResourceReady(final Drawable resource, final Transition<? super Drawable> transition) {
                        // the holder may have been bound to another message meanwhile
                        if (bound == message) {
                            image.setImageDrawable(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable final Drawable placeholder) {
                        // ignore
                    }

                    @Override
                    public void getSize(@NonNull final SizeReadyCallback cb) {
                        // ignore
                    }

                    @Override
                    public void removeCallback(@NonNull final SizeReadyCallback cb) {
                        // ignore
                    }

                    @Override
                    public void setRequest(@Nullable final Request request) {
                        // ignore
                    }

                    @Nullable
                    @Override
                    public Request getRequest() {
                        return null;
                    }
                });
    }

    @OnClick(R.id.image)
    protected void imageClick() {
        // Uses the holder's message field, so the event reflects the message last bound.
        EventBus.getDefault().post(new StartMediaActivityEvent(message.getVideoUrl(), message.getContentType()));
    }
}
