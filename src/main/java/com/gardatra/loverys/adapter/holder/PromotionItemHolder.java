/*
 * A promotion row whose image click either shows a long toast saying a subscription is already
 * active, or posts an event on the default EventBus asking to start PurchaseActivity with an empty
 * bundle.
 */
package com.gardatra.loverys.adapter.holder;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.PromotionItem;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.purchase.PurchaseActivity;
import com.gardatra.loverys.event.StartSimpleActivityEvent;

import org.greenrobot.eventbus.EventBus;

public class PromotionItemHolder extends BaseViewHolder<PromotionItem> implements View.OnClickListener {
    @BindView(R.id.image)
    AppCompatImageView image;

    PromotionItemHolder(View itemView) {
        super(itemView);

        image.setOnClickListener(this);
    }

    /**
     * The item is ignored, so every promotion row looks the same.
     */
    @Override
    public void bindView(PromotionItem data) {
    }

    @Override
    public void onClick(View view) {
        // The subscription is checked first, so the purchase screen never opens for a user who
        // already holds one.
        if (PrefsHelper.getInstance().isSubscriptionPurchased()) {
            Toast.makeText(
                    itemView.getContext(),
                    itemView.getContext().getString(R.string.active_subscription),
                    Toast.LENGTH_LONG
            ).show();
            return;
        }

        EventBus.getDefault().post(new StartSimpleActivityEvent(
                PurchaseActivity.class,
                new Bundle()
        ));
    }
}
