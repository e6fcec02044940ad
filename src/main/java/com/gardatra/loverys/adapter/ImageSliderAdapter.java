/*
 * Feeds a story-cover slider in which each page shows a title, a description, a cover loaded with
 * Glide and a day or night mask. setItems copies the list and refreshes on the handler's looper,
 * and getCount and onBindViewHolder read whichever list is current. A tap posts a
 * StartStoryIntroActivityEvent carrying the story id, the cover URL and a transition pair built
 * from the cover view; subscribers such as StoryMoreActivity turn it into navigation.
 */
package com.gardatra.loverys.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.StoryDataCover;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.StartStoryIntroActivityEvent;
import com.gardatra.loverys.manager.TransitionManager;
import com.gardatra.loverys.utils.Utils;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.SliderAdapterVH> {

    private Handler uiHandler = new Handler(Looper.myLooper());

    private List<StoryDataCover> items = new ArrayList<>();

    public void setItems(List<StoryDataCover> items) {
        // A null argument is ignored and the current pages stay.
        if (this.items == null || items == null) {
            return;
        }
        uiHandler.post(() -> {
            // Copying keeps later changes to the caller's list from reaching the slider without a
            // refresh.
            this.items = new ArrayList<>(items);
            ImageSliderAdapter.this.notifyDataSetChanged();
        });
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with no parent, so the layout root's size attributes are not resolved against
        // the slider.
        return new SliderAdapterVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_story_data_highlighted_item, null));
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        // An empty list or a null entry leaves the holder's views as they were.
        if (!items.isEmpty() && items.get(position) != null) {
            StoryDataCover storyCover = items.get(position);
            viewHolder.title.setText(storyCover.getTitle());
            viewHolder.description.setText(storyCover.getDescription());

            // The mask and top shadow are chosen on every bind from the night mode setting, so a
            // mode change shows on the next rebind.
            viewHolder.metadata.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), (PrefsHelper.getInstance().isNightModeEnabled()) ? R.drawable.ic_bottom_mask : R.drawable.ic_mask_bottom_white));
            viewHolder.topShadow.setVisibility((PrefsHelper.getInstance().isNightModeEnabled()) ? View.GONE : View.VISIBLE);

            // Cover loads use a black placeholder, cache both source and result on disk, and round
            // the corners by Utils' radius with zero margin.
            if (storyCover.getCoverUrl() != null && !storyCover.getCoverUrl().isEmpty()) {
                Glide.with(viewHolder.itemView)
                        .load(storyCover.getCoverUrl())
                        .apply(RequestOptions.placeholderOf(R.drawable.placeholder_black))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(Utils.getCornerRadius(viewHolder.itemView.getContext()), 0)))
                        .into(viewHolder.cover);
            } else {
                // Clearing the drawable stops a recycled page from keeping the previous cover, and
                // the plain story colour shows instead.
                viewHolder.cover.setImageDrawable(null);
                viewHolder.cover.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.colorStoryBackground));
            }

            viewHolder.itemView.setOnClickListener(view -> {
                // The cover view is passed so the next screen can animate from it.
                EventBus.getDefault().post(new StartStoryIntroActivityEvent(storyCover.getId(), storyCover.getCoverUrl(), TransitionManager.getStoryCoverTransitionPair(viewHolder.cover)));
            });
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        AppCompatImageView cover;
        AppCompatTextView title;
        AppCompatTextView description;
        ConstraintLayout metadata;
        ConstraintLayout topShadow;

        /**
         * Child views are looked up once per holder and reused on each bind.
         */
        public SliderAdapterVH(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            metadata = itemView.findViewById(R.id.metadata);
            topShadow = itemView.findViewById(R.id.top_shadow);
            this.itemView = itemView;
        }

        public AppCompatImageView getCover() {
            return cover;
        }
    }
}
