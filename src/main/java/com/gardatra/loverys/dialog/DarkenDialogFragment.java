/*
 * Creates a dialog fragment that shows the darker-screen layout and carries an action script id in
 * its arguments.
 */
package com.gardatra.loverys.dialog;

import android.os.Bundle;

import com.gardatra.loverys.R;

public class DarkenDialogFragment extends BaseDialogFragment {
    public static DarkenDialogFragment newInstance(final int actionScriptId) {
        final DarkenDialogFragment darkenDialogFragment = new DarkenDialogFragment();

        Bundle bundle = new Bundle();
        // Readers of the arguments must look up this same "action_script_id" key.
        bundle.putInt("action_script_id", actionScriptId);

        darkenDialogFragment.setArguments(bundle);

        return darkenDialogFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.view_darker_screen;
    }
}
