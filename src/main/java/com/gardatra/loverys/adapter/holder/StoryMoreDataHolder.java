/*
 * Displays one story tile in a list. It loads the cover with rounded corners, or clears it and
 * paints a background colour when there is no URL. It shows the free badge only for a free story
 * when no subscription is bought. It then queries Realm asynchronously for the story's
 * last-entered intro record to decide on the new-episodes badge. The bound story is kept in a
 * field, so the click handler and the async callback both read the holder's current story.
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
import com.gardatra.data.model.StoryDataMore;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.StartStoryIntroActivityEvent;
import com.gardatra.loverys.manager.TransitionManager;
import com.gardatra.loverys.utils.Utils;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicReference;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

public class StoryMoreDataHolder extends BaseViewHolder<StoryDataMore> implements View.OnClickListener {

    @BindView(R.id.new_episodes)
    protected AppCompatTextView newEpisodes;
    @BindView(R.id.free)
    protected ImageView freeIcon;
    @BindView(R.id.image)
    protected AppCompatImageView cover;

    private StoryDataMore data;

    public StoryMoreDataHolder(final View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        // Setting the transition name once lets the cover act as the shared element in the
        // transition pair posted on click.
        cover.setTransitionName(TransitionManager.getStoryCoverTransition());
    }

    @Override
    public void bindView(final StoryDataMore data) {
        this.data = data;
        if (data.getCoverUrl() != null && !data.getCoverUrl().isEmpty()) {
            Glide.with(itemView)
                    .load(data.getCoverUrl())
                    .apply(RequestOptions.placeholderOf(R.drawable.placeholder_black))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation((int) Utils.convertDpToPixel(6, itemView.getContext()), 0)))
                    .into(cover);
        } else {
            // Clearing the drawable keeps a recycled holder from still showing the previous
            // story's cover.
            cover.setImageDrawable(null);
            cover.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorStoryBackground));
        }
        // The badge is shown only when the story is free and no subscription is bought; a
        // purchased subscription always hides it.
        freeIcon.setVisibility(!isStoryFree() || PrefsHelper.getInstance().isSubscriptionPurchased() ? View.GONE : View.VISIBLE);

        // The reference carries the record found in the background transaction over to the success
        // callback.
        AtomicReference<LastEnteredStoryIntroData> lastEnteredStoryData = new AtomicReference<>();
        Realm realmInstance = Realm.getDefaultInstance();
        realmInstance.executeTransactionAsync(realm -> {
            LastEnteredStoryIntroData lastEnteredStoryIntroData = realm.where(LastEnteredStoryIntroData.class)
                    .equalTo("storyId", data.getId())
                    .findFirst();
            // copyFromRealm detaches the record so it can still be read after the transaction's
            // Realm is gone.
            lastEnteredStoryData.set(lastEnteredStoryIntroData == null
                    ? null
                    : realm.copyFromRealm(lastEnteredStoryIntroData));
        }, () -> {
            // the holder may have been bound to another story meanwhile
            if (this.data != data) {
                return;
            }
            // For example, a last-entered timestamp of 100 with a publish date of 150 shows the
            // badge. A publish date of 0, or no record at all, hides it.
            if (lastEnteredStoryData.get() != null && data.getPublishDate() != 0 &&
                    lastEnteredStoryData.get().getTimestamp() <= data.getPublishDate()) {
                newEpisodes.setVisibility(View.VISIBLE);
            } else {
                newEpisodes.setVisibility(View.GONE);
            }
        });
        realmInstance.close();
    }

    private boolean isStoryFree() {
        // && binds tighter than ||, so a story counts as free when it has no break, or a break
        // whose episode and message ids are both 0.
        return data.getStoryBreak() == null || data.getStoryBreak().getEpisodeId() == 0 && data.getStoryBreak().getMessageId() == 0;
    }

    @Override
    public void onClick(final View view) {
        EventBus.getDefault().post(new StartStoryIntroActivityEvent(
                data.getId(), data.getCoverUrl(), TransitionManager.getStoryCoverTransitionPair(cover)));
    }

    @Override
    public void animate() {
        // Fades the whole item in from transparent to opaque over 150 ms, starting slowly and
        // speeding up.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(150L);
        anim.setInterpolator(new AccelerateInterpolator(2.0f));
        itemView.startAnimation(anim);
    }
}
