/*
 * Has no drawing or state of its own: the three constructors only forward to View, so the layout
 * that names it sets its whole look.
 */
package com.gardatra.loverys.view.custom.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dots layer around the heart of {@link LikeButtonView}
 */
public class DotsView extends View {

    public DotsView(final Context context) {
        super(context);
    }

    public DotsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public DotsView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
