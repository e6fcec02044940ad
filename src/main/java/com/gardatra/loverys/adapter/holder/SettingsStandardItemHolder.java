/*
 * Binds one standard settings row (icon, optional tint, grey icon background and title) and turns
 * a tap into an EventBus post. bindView stores the item and onClick reads that stored item, so a
 * click before the first bind would find it null. A tap opens the login screen with a toolbar
 * flag, or opens the item's activity with an icon-colour flag, or posts a fresh instance of the
 * item's event class.
 */
package com.gardatra.loverys.adapter.holder;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.settings.SettingsStandardItem;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.settings.VoucherCodeActivity;
import com.gardatra.loverys.event.StartSimpleActivityEvent;

import org.greenrobot.eventbus.EventBus;

public class SettingsStandardItemHolder extends BaseViewHolder<SettingsStandardItem> implements View.OnClickListener {

    public static final String EXTRA_ICON_BLACK_COLOR = "extra_icon_black_color";
    public static final String EXTRA_SHOW_TOOLBAR = "extra_show_toolbar";

    @BindView(R.id.image)
    protected AppCompatImageView image;
    @BindView(R.id.title)
    protected AppCompatTextView title;

    private SettingsStandardItem data;

    SettingsStandardItemHolder(final View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindView(final SettingsStandardItem data) {
        this.data = data;
        image.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), data.getDrawableId()));

        // A colour id of -1 or 0 means no tint. The tint list is cleared explicitly rather than
        // leaving whatever tint the image view already had.
        if (data.getForegroundIconColorId() == -1 || data.getForegroundIconColorId() == 0) {
            ImageViewCompat.setImageTintList(
                    image,
                    null
            );
        } else {
            ImageViewCompat.setImageTintList(
                    image,
                    ColorStateList.valueOf(
                            ContextCompat.getColor(itemView.getContext(), data.getForegroundIconColorId())
                    )
            );
        }

        Drawable background = image.getBackground();
        // Only a GradientDrawable background is filled with the grey colour; any other background
        // type is left as the layout set it.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background)
                    .setColor(ContextCompat.getColor(itemView.getContext(), R.color.colorGray90));
        }

        title.setText(itemView.getContext().getResources().getString(data.getTitle()));
    }

    @Override
    public void onClick(final View view) {
        // LOGIN is checked before the null-activity test, so the login row always posts with
        // EXTRA_SHOW_TOOLBAR set and the extra false argument.
        if (data.getAction() == SettingsStandardItem.StandardItemAction.LOGIN) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(EXTRA_SHOW_TOOLBAR, true);
            EventBus.getDefault().post(new StartSimpleActivityEvent(data.getActivityClass(), bundle, false));
        } else if (data.getActivityClass() != null) {
            // With a purchased subscription the voucher screen is not opened: a long toast is
            // shown and the method returns early.
            if (data.getActivityClass() == VoucherCodeActivity.class &&
                    PrefsHelper.getInstance().isSubscriptionPurchased()) {
                Toast.makeText(
                        itemView.getContext(),
                        itemView.getContext().getString(R.string.active_subscription),
                        Toast.LENGTH_LONG
                ).show();
                return;
            }

            Bundle bundle = new Bundle();
            // The flag is true only when the tint id equals colorBlack exactly, so an item tinted
            // colorGray90 sends false.
            bundle.putBoolean(EXTRA_ICON_BLACK_COLOR, data.getForegroundIconColorId() == R.color.colorBlack);

            EventBus.getDefault().post(new StartSimpleActivityEvent(data.getActivityClass(), bundle));
        } else if (data.getEventBusClass() != null) {
            // newInstance needs an accessible no-argument constructor. If reflection fails, the
            // stack trace is printed and nothing is posted.
            try {
                EventBus.getDefault().post(data.getEventBusClass().newInstance());
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
    }
}
