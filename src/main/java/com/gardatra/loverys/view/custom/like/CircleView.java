/*
 * Draws nothing of its own: it only forwards the three standard View constructors, so it can be
 * placed and styled by class name in a layout.
 */
package com.gardatra.loverys.view.custom.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circle layer behind the heart of {@link LikeButtonView}
 */
public class CircleView extends View {

    public CircleView(final Context context) {
        super(context);
    }

    public CircleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
