/*
 * Shows one phone setting as a checkbox whose state mirrors a preference flag chosen by the item's
 * action type: vibration, darken, or sound for every other type. Binding reads the flag, and
 * toggling the box writes it back through PrefsHelper.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.PhoneSettingsItem;
import com.gardatra.loverys.R;

public class PhoneSettingsItemHolder extends BaseViewHolder<PhoneSettingsItem> implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.checkbox)
    protected AppCompatCheckBox checkbox;
    private PhoneSettingsItem data;

    PhoneSettingsItemHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final PhoneSettingsItem data) {
        this.data = data;

        checkbox.setText(itemView.getContext().getString(data.getTitle()));
        // The listener is detached before setChecked, so restoring the stored value does not call
        // onCheckedChanged and write the preference back.
        checkbox.setOnCheckedChangeListener(null);

        switch (data.getPhoneSettingsActionType()) {
            case VIBRATION:
                checkbox.setChecked(PrefsHelper.getInstance().isVibrationEnabled());
                break;
            case DARKEN:
                checkbox.setChecked(PrefsHelper.getInstance().isDarkenEnabled());
                break;
            // Any type other than VIBRATION or DARKEN maps to the sound flag, here and in
            // onCheckedChanged, so both switches must stay in step.
            default:
                checkbox.setChecked(PrefsHelper.getInstance().isSoundEnabled());
                break;
        }

        checkbox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        switch (data.getPhoneSettingsActionType()) {
            case VIBRATION:
                PrefsHelper.getInstance().setVibrationEnabled(isChecked);
                break;
            case DARKEN:
                PrefsHelper.getInstance().setDarkenEnabled(isChecked);
                break;
            default:
                PrefsHelper.getInstance().setSoundEnabled(isChecked);
                break;
        }
    }
}
