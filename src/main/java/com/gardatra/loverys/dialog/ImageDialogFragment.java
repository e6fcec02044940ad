/*
 * Shows an image from a path or URL stored in the arguments, loaded by Glide, and reports the end
 * of the display by posting an OnFinishedMediaEvent of image type carrying the action script id.
 * When the event is posted depends on the load: on failure at once, on success after the
 * configured duration. A separate timer started at view creation posts it after the same duration
 * if no load result has arrived yet. The isPrepared flag is shared between the Glide listener and
 * that timer.
 */
package com.gardatra.loverys.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gardatra.data.model.StoryChatMedia;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.OnFinishedMediaEvent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ImageDialogFragment extends BaseDialogFragment {

    private static final String IMAGE_SOURCE = "image_source";
    private static final String DURATION = "image_duration";
    /**
     * Set to true by either Glide callback, and read by the fallback timer so that it posts only
     * while no load result has come back.
     */
    private boolean isPrepared;

    /**
     * Stores the action script id, the image source and the display duration in the arguments
     * bundle; the duration is used as a Handler delay, so it is in milliseconds.
     */
    public static ImageDialogFragment newInstance(int actionScriptId, String path, int durationTime) {
        final ImageDialogFragment dialog = new ImageDialogFragment();

        Bundle args = new Bundle();
        args.putInt("action_script_id", actionScriptId);
        args.putString(IMAGE_SOURCE, path);
        args.putInt(DURATION, durationTime);

        dialog.setArguments(args);

        return dialog;
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset so that a recreated view starts with no load result.
        isPrepared = false;

        final AppCompatImageView imageView = view.findViewById(R.id.image);
        final int duration = getArguments().getInt(DURATION);

        // The placeholder drawable stays in the image view until the load finishes.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder);

        // requireNonNull throws NullPointerException at once if the fragment has no context.
        Glide.with(Objects.requireNonNull(getContext()))
                .load(getArguments().getString(IMAGE_SOURCE))
                .apply(requestOptions)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
                        isPrepared = true;
                        sentEventToFinishDialog();
                        // Returning false lets Glide go on with its normal handling of the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
                        isPrepared = true;
                        // The delay counts from when the image is ready. For example, with a
                        // duration of 3000 and a load that takes 1000 ms, the finish event is
                        // posted about 4000 ms after view creation.
                        new Handler().postDelayed(() -> sentEventToFinishDialog(), duration);
                        return false;
                    }
                })
                .into(imageView);

        // Fallback: finish if the image has not been loaded within the duration
        new Handler().postDelayed(() -> {
            // Covers a load that has neither succeeded nor failed within the duration. Once either
            // callback has run, isPrepared is true and this timer does nothing.
            if (!isPrepared) {
                sentEventToFinishDialog();
            }
        }, duration);
    }

    /**
     * Reads the id from the arguments, so the arguments must still be set when a delayed call
     * runs.
     */
    private void sentEventToFinishDialog() {
        EventBus.getDefault().post(new OnFinishedMediaEvent(StoryChatMedia.MEDIA_TYPE.IMAGE, getArguments().getInt("action_script_id")));
    }

    @Override
    public int getLayout() {
        return R.layout.view_image;
    }

}
