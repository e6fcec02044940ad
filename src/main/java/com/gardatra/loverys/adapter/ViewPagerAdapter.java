/*
 * Feeds a ViewPager from a list of BaseMainFragment instances. List order sets the page order,
 * list size sets the page count, and each fragment's getTitle supplies its tab label.
 */
package com.gardatra.loverys.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gardatra.loverys.fragment.main.BaseMainFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseMainFragment> fragments;

    public ViewPagerAdapter(final FragmentManager fragmentManager, final List<BaseMainFragment> fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state, and the other pages stay at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is stored, not copied, so the caller's list remains the data source.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public BaseMainFragment getItem(final int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return fragments.get(position).getTitle();
    }
}
