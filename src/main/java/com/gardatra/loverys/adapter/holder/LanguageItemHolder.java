/*
 * Shows a language option as a radio button. Checking it posts a SelectedLanguageItemEvent with
 * false at once. Outside onboarding it posts a second event with true 500 ms later through the
 * holder's Handler.
 */
package com.gardatra.loverys.adapter.holder;

import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;

import com.gardatra.data.model.LanguageItem;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.SelectedLanguageItemEvent;

import org.greenrobot.eventbus.EventBus;

public class LanguageItemHolder extends BaseViewHolder<LanguageItem> implements CompoundButton.OnCheckedChangeListener {


    private LanguageItem data;
    @BindView(R.id.radio)
    protected RadioButton radio;

    /**
     * Created with the looper of the thread that builds the holder, which runs the delayed post.
     */
    private Handler handler = new Handler();

    LanguageItemHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final LanguageItem data) {
        this.data = data;
        radio.setText(itemView.getContext().getString(data.getTitle()));

        // The listener is detached while the stored state is applied, so restoring a recycled row
        // posts no event.
        radio.setOnCheckedChangeListener(null);
        radio.setChecked(data.isSelected());
        radio.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        // Unchecking posts nothing.
        if(isChecked) {
            EventBus.getDefault().post(new SelectedLanguageItemEvent(data, false));

            if(!data.isOnboarding()) {
                // The lambda reads the data field when it runs, so the event carries whichever
                // item is bound at that moment.
                handler.postDelayed(() -> EventBus.getDefault().post(new SelectedLanguageItemEvent(data, true)), 500L);
            }
        }
    }
}
