/*
 * Binds one episode row: it sets the title, shows a lock for subscription-only episodes when no
 * subscription is bought, and otherwise shows a check mark tinted by reading progress. The
 * progress comes from an async Realm read of the episode's LastSeenChatMessage. The result is
 * posted to the handler of the thread that built the holder and is applied only if the row still
 * shows that episode. A click posts a subscription dialog event for locked episodes and a
 * selected-episode event otherwise.
 */
package com.gardatra.loverys.adapter.holder;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.LastSeenChatMessage;
import com.gardatra.data.model.StoryEpisode;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.SelectedEpisodeItemEvent;
import com.gardatra.loverys.event.StartBookDialogEvent;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

public class StoryEpisodeHolder extends BaseViewHolder<StoryEpisode> implements View.OnClickListener {

    /**
     * Handler on the looper of the thread that creates the holder, used to apply Realm results to
     * the views.
     */
    private final Handler uiHandler;
    @BindView(R.id.lock)
    protected AppCompatImageView lockIcon;
    @BindView(R.id.check_mark)
    protected AppCompatImageView checkMark;
    @BindView(R.id.title)
    protected TextView title;

    private StoryEpisode data;

    StoryEpisodeHolder(View itemView) {
        super(itemView);

        uiHandler = new Handler(Looper.myLooper());

        itemView.setOnClickListener(this);
    }

    @Override
    public void bindView(StoryEpisode data) {
        this.data = data;

        title.setText(data.getTitle());

        if (data.isForSubscriptionsOnly() && !PrefsHelper.getInstance().isSubscriptionPurchased()) {
            showLock(true);
        } else {
            showLock(false);
        }
    }

    /**
     * The lock and the check mark are never visible together; reading progress is queried only for
     * unlocked rows.
     */
    private void showLock(boolean showLock) {
        lockIcon.setVisibility(showLock ? View.VISIBLE : View.GONE);
        checkMark.setVisibility(showLock ? View.GONE : View.VISIBLE);

        if (!showLock) {
            checkUsersReadingState();
        }
    }

    private void checkUsersReadingState() {
        final AtomicReference<LastSeenChatMessage> lastSeenChatMessageAtomicReference = new AtomicReference<>();
        // Captured so the callback can tell whether the holder was rebound while the query ran.
        final StoryEpisode episode = data;

        Realm realmInstance = Realm.getDefaultInstance();
        realmInstance.executeTransactionAsync(
                realm -> {
                    LastSeenChatMessage seen = realm.where(LastSeenChatMessage.class)
                            .equalTo("episodeId", episode.getId())
                            .equalTo("isEpisode", true)
                            .findFirst();
                    // Detached copy, so the record can still be read after the transaction ends.
                    lastSeenChatMessageAtomicReference.set(seen == null ? null : realm.copyFromRealm(seen));
                },
                () -> uiHandler.post(() -> {
                    // the holder may have been bound to another episode meanwhile
                    if (episode == data) {
                        setCheckMark(lastSeenChatMessageAtomicReference.get() == null ? 0 : lastSeenChatMessageAtomicReference.get().getLastSeenIndex() + 1);
                    }
                })
        );
        realmInstance.close();
    }

    /**
     * An untinted check mark means finished, e.g. last seen index 9 with 10 messages gives 10
     * seen. Anything less, or no record at all, leaves the mark grey.
     */
    private void setCheckMark(int seen) {
        if (data.getMessages() != null && data.getMessages().size() <= seen && seen != 0) {
            checkMark.setColorFilter(null);
        } else {
            checkMark.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorGray80));
        }
    }

    @Override
    public void onClick(View v) {
        // Same lock rule as bindView, checked again when the row is clicked, so the current
        // subscription state decides which event is posted.
        if (data.isForSubscriptionsOnly() && !PrefsHelper.getInstance().isSubscriptionPurchased()) {
            EventBus.getDefault().post(new StartBookDialogEvent());
        } else {
            EventBus.getDefault().post(
                    new SelectedEpisodeItemEvent(data));
        }
    }

    @Override
    public void animate() {
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(150);
        animation.setInterpolator(new AccelerateInterpolator(2));
        itemView.startAnimation(animation);
    }

}
