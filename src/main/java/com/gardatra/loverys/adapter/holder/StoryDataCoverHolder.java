/*
 * Binds a story cover cell and reacts to taps on it. The cover is loaded by Glide with rounded
 * corners, or replaced by a plain background colour when there is no URL. A free badge shows when
 * the story has no paid break and no subscription is bought. An async Realm transaction fetches
 * the user's last intro visit so the callback can toggle the new-episodes label. The data field is
 * shared by bindView, isStoryFree, onClick and that callback, so bindView must run before a click.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.LastEnteredStoryIntroData;
import com.gardatra.data.model.StoryDataCover;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.StartStoryIntroActivityEvent;
import com.gardatra.loverys.manager.TransitionManager;
import com.gardatra.loverys.utils.Utils;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicReference;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

public class StoryDataCoverHolder extends BaseViewHolder<StoryDataCover> implements View.OnClickListener {

    /**
     * Set at the start of bindView, and read by isStoryFree, onClick and the async callback's
     * staleness check.
     */
    private StoryDataCover data;

    @BindView(R.id.image)
    protected AppCompatImageView cover;

    @BindView(R.id.free)
    protected ImageView freeIcon;

    @BindView(R.id.new_episodes)
    protected AppCompatTextView newEpisodes;


    public StoryDataCoverHolder(final View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        // Every holder's cover gets the same transition name; the shared-element pair is built
        // from cover at click time.
        cover.setTransitionName(TransitionManager.getStoryCoverTransition());
    }

    @Override
    public void bindView(final StoryDataCover data) {
        this.data = data;

        if (data.getCoverUrl() == null || data.getCoverUrl().isEmpty()) {
            // A null or empty URL clears any image a recycled view still shows and paints
            // colorStoryBackground instead.
            cover.setImageDrawable(null);
            cover.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.colorStoryBackground));
        } else {
            // The placeholder shows while loading, all cache variants go to disk, and corners are
            // rounded with a 6 dp radius converted to pixels and a margin of 0.
            Glide.with(itemView)
                    .load(data.getCoverUrl())
                    .apply(RequestOptions.placeholderOf(R.drawable.placeholder_black))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                            (int) Utils.convertDpToPixel(6, itemView.getContext()), 0)))
                    .into(cover);
        }

        // Both checks must pass: a free story still hides the badge once a subscription is
        // purchased.
        freeIcon.setVisibility(isStoryFree() && !PrefsHelper.getInstance().isSubscriptionPurchased()
                ? View.VISIBLE : View.GONE);

        // The AtomicReference carries the query result from the transaction's background thread to
        // the success callback.
        AtomicReference<LastEnteredStoryIntroData> reference = new AtomicReference<>();

        Realm realmInstance = Realm.getDefaultInstance();
        realmInstance.executeTransactionAsync(realm -> {
            final LastEnteredStoryIntroData dbLastEnteredStoryIntroData =
                    realm.where(LastEnteredStoryIntroData.class)
                            .equalTo("storyId", data.getId())
                            .findFirst();
            // copyFromRealm detaches the row so it can still be read in the callback after the
            // transaction's Realm is closed.
            reference.set(dbLastEnteredStoryIntroData == null ? null
                    : realm.copyFromRealm(dbLastEnteredStoryIntroData));
        }, () -> {
            // the holder may have been bound to another story meanwhile
            if (this.data != data) {
                return;
            }
            // story was published after the user last entered its intro
            if (reference.get() != null && data.getPublishDate() != 0
                    && reference.get().getTimestamp() <= data.getPublishDate()) {
                // For example, a last visit at timestamp 100 with publishDate 150 shows the label,
                // while a visit at 200 hides it; equal values also count as new, and publishDate 0
                // never shows it.
                newEpisodes.setVisibility(View.VISIBLE);
            } else {
                newEpisodes.setVisibility(View.GONE);
            }
        });
        realmInstance.close();
    }

    private boolean isStoryFree() {
        // A story is free when it has no break, or when its break points to episode 0 and message
        // 0.
        return data.getStoryBreak() == null
                || (data.getStoryBreak().getEpisodeId() == 0 && data.getStoryBreak().getMessageId() == 0);
    }

    @Override
    public void onClick(View v) {
        // Sends the id and URL of the last bound story, along with the cover view for the
        // shared-element transition.
        EventBus.getDefault().post(new StartStoryIntroActivityEvent(data.getId(),
                data.getCoverUrl(), TransitionManager.getStoryCoverTransitionPair(cover)));
    }

    @Override
    public void animate() {
        // Fades the whole cell from transparent to opaque over 150 ms; factor 2 makes it start
        // slowly and speed up.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(150);
        animation.setInterpolator(new AccelerateInterpolator(2));
        itemView.startAnimation(animation);
    }
}
