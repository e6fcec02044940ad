/*
 * Stores the hosting MainActivity in a typed field when the fragment is created, so subclasses can
 * call into it; any other host is rejected at once.
 */
package com.gardatra.loverys.fragment.main;

import android.os.Bundle;

import com.gardatra.loverys.activity.main.MainActivity;
import com.gardatra.loverys.fragment.BaseFragment;

public abstract class BaseMainFragment extends BaseFragment {

    protected MainActivity mainActivity;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null activity also fails this check and throws.
        if (getActivity() instanceof MainActivity) {
            this.mainActivity = (MainActivity) getActivity();
        } else throw new IllegalArgumentException("This fragment has to be child of MainActivity");
    }

}
