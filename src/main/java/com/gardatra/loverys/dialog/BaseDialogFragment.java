/*
 * Base class for dialog fragments. It inflates the layout resource returned by getLayout, binds
 * the subclass's annotated views with ButterKnife, and keeps the resulting Unbinder from
 * onCreateView until onDestroyView releases it.
 */
package com.gardatra.loverys.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment implements IBaseDialog {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the fragment machinery, as
        // DialogFragment expects.
        final View view = inflater.inflate(getLayout(), container, false);
        // Binding this rather than a subclass type lets ButterKnife pick the binding for the
        // runtime class, so subclass fields are filled too.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes onDestroyView without a bound view a no-op instead of a crash.
        // Nulling the field lets a later onCreateView bind afresh.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
