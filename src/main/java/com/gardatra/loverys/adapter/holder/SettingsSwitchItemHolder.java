/*
 * Binds one settings row: it sets the icon, its optional tint and its background colour, then the
 * title, then a switch whose state is read from PrefsHelper. Changes to the switch are written
 * back to PrefsHelper and announced on EventBus. bindView always detaches the old listener before
 * setting the checked state, and only then attaches a new listener keyed on the item's type. For
 * night mode, the write and the RecreateAppEvent both run 200 ms later through the holder's
 * Handler.
 */
package com.gardatra.loverys.adapter.holder;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.settings.SettingsSwitchItem;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.NotificationsValueChangedEvent;
import com.gardatra.loverys.event.RecreateAppEvent;
import com.gardatra.loverys.event.RequestStoriesDataEvent;

import org.greenrobot.eventbus.EventBus;

public class SettingsSwitchItemHolder extends BaseViewHolder<SettingsSwitchItem> {

    @BindView(R.id.title)
    protected AppCompatTextView title;

    @BindView(R.id.image)
    protected AppCompatImageView image;

    @BindView(R.id.settings_switch)
    protected SwitchCompat settingsSwitch;

    /**
     * new Handler() binds to the Looper of the thread that builds the holder, so delayed
     * night-mode work runs on that thread.
     */
    private Handler handler = new Handler();

    SettingsSwitchItemHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final SettingsSwitchItem data) {
        // set image
        image.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), data.getDrawableId()));

        // -1 means no tint; any other value is used as a colour resource id and applied as the
        // icon's tint list.
        if (data.getForegroundIconColorId() != -1) {
            ImageViewCompat.setImageTintList(image, ColorStateList.valueOf(ContextCompat.getColor(
                    itemView.getContext(), data.getForegroundIconColorId())));
        }

        Drawable drawable = image.getBackground();

        // Only a GradientDrawable background, such as a shape, is recoloured to colorGray90; any
        // other background type is left unchanged.
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(ContextCompat.getColor(
                    itemView.getContext(), R.color.colorGray90));
        }

        // set title
        title.setText(itemView.getContext().getResources().getString(data.getTitle()));

        // Removing the listener first keeps setChecked from firing the listener of whatever item
        // this recycled row showed before, which would write prefs and post events.
        settingsSwitch.setOnCheckedChangeListener(null);
        settingsSwitch.setChecked(returnChecked(data.getType()));

        // The lambda captures this bind's data, so the switch on type always matches the item
        // currently bound.
        settingsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switch (data.getType()) {
                case NIGHT_MODE:
                    // The preference is saved and RecreateAppEvent posted only 200 ms after the
                    // toggle, on the handler's thread.
                    handler.postDelayed(() -> {
                        PrefsHelper.getInstance().setNightModeEnabled(isChecked);
                        EventBus.getDefault().post(new RecreateAppEvent());
                    }, 200);
                    break;

                case NOTIFICATIONS:
                    // The new value is saved first and then sent in the event, so listeners
                    // reading PrefsHelper see the same value.
                    PrefsHelper.getInstance().setPushNotificationsEnabled(isChecked);
                    EventBus.getDefault().post(new NotificationsValueChangedEvent(isChecked));
                    break;

                case SHOW_ACTIVE_STORIES:
                    // After the filter is saved, RequestStoriesDataEvent asks for the story list
                    // to be loaded again; any type not listed here does nothing.
                    PrefsHelper.getInstance().setHasToShowOnlyActiveStories(isChecked);
                    EventBus.getDefault().post(new RequestStoriesDataEvent());
                    break;
            }
        });
    }

    /**
     * Method used to set default checks for buttons
     *
     * @param switchItemType - type of item,
     * @return - default value based on {@param switchItemType}
     */
    private boolean returnChecked(SettingsSwitchItem.SwitchItemType switchItemType) {
        // Each case reads the same PrefsHelper flag that the listener writes, so a rebound row
        // shows the saved state.
        switch (switchItemType) {
            case NIGHT_MODE:
                return PrefsHelper.getInstance().isNightModeEnabled();
            case NOTIFICATIONS:
                return PrefsHelper.getInstance().arePushNotificationsEnabled();
            case SHOW_ACTIVE_STORIES:
                return PrefsHelper.getInstance().hasToShowOnlyActiveStories();
            default:
                return false;
        }
    }
}
