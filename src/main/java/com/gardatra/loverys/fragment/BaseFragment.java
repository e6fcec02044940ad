package com.gardatra.loverys.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    public abstract int getLayout();

    public abstract CharSequence getTitle();

    public abstract void initViews(View view, Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pages put their own items into the toolbar menu
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the views stay bound: list updates posted before the view went still reach them (BaseMainListFragment)
        ButterKnife.bind(this, view);
        initViews(view, savedInstanceState);
    }

    /**
     * Shows or hides the loading state of the page; list pages show their own progress
     */
    protected void showProgress(boolean show) {
    }
}
