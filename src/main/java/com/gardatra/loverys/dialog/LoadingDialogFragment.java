/*
 * Loading dialog that only stores its action script id in the arguments and inflates the loading
 * layout, with no timers or events of its own.
 */
package com.gardatra.loverys.dialog;

import android.os.Bundle;

import com.gardatra.loverys.R;

public class LoadingDialogFragment extends BaseDialogFragment {

    public static LoadingDialogFragment newInstance(int actionScriptId) {
        final LoadingDialogFragment dialog = new LoadingDialogFragment();

        Bundle args = new Bundle();
        args.putInt("action_script_id", actionScriptId);

        dialog.setArguments(args);

        return dialog;
    }


    @Override
    public int getLayout() {
        return R.layout.view_loading;
    }
}
