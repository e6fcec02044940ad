/*
 * Dialog that hides its image view and vibrates the device for a duration taken from the
 * arguments. The vibration is stopped when the fragment stops. It posts no finish event itself.
 */
package com.gardatra.loverys.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.gardatra.loverys.R;
import com.gardatra.loverys.utils.ActionScriptsUtils;

import java.util.Objects;

public class VibrationDialogFragment extends BaseDialogFragment {

    private static final String DURATION = "vibrate_duration";

    /**
     * The duration is stored under its own key and passed unchanged to
     * ActionScriptsUtils.startDeviceVibration.
     */
    public static VibrationDialogFragment newInstance(int actionScriptId, int duration) {
        final VibrationDialogFragment dialog = new VibrationDialogFragment();

        Bundle args = new Bundle();
        args.putInt("action_script_id", actionScriptId);
        args.putInt(DURATION, duration);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppCompatImageView imageView = view.findViewById(R.id.image);
        // The shared icon layout is reused here, but its image is not shown.
        imageView.setVisibility(View.GONE);

        ActionScriptsUtils.startDeviceVibration(Objects.requireNonNull(getContext()), getArguments().getInt(DURATION), false, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // getContext returns null once the fragment is detached, so in that case no stop call is
        // made.
        if (getContext() != null) {
            ActionScriptsUtils.stopDeviceVibration(Objects.requireNonNull(getContext()));

        }
    }

    @Override
    public int getLayout() {
        return R.layout.view_icon;
    }
}
