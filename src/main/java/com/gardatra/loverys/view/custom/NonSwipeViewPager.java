/*
 * Blocks every touch from paging: both touch handlers return false, so swipes never turn pages and
 * pages move only through calls such as setCurrentItem.
 */
package com.gardatra.loverys.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages change only from code, never by swiping
 */
public class NonSwipeViewPager extends ViewPager {

    public NonSwipeViewPager(final Context context) {
        super(context);
    }

    public NonSwipeViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        // Never intercepts, so touches still reach the child views inside the current page.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return false;
    }
}
