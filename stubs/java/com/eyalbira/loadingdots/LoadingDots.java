// Stand-in for LoadingDots (com.eyalbira.loadingdots, library not served by a registry): a row of
// three dots that jump one after the other ("someone is typing") while the view is shown.
package com.eyalbira.loadingdots;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class LoadingDots extends LinearLayout {

    private static final int DOTS = 3;
    private static final long PERIOD_MS = 900;

    private final View[] dots = new View[DOTS];
    private ValueAnimator animator;

    public LoadingDots(Context context) {
        this(context, null);
    }

    public LoadingDots(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingDots(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Apart from what LinearLayout itself reads, the XML attributes go unused here, so this
        // stub always draws three grey 8dp dots that jump as high as a dot, with a fixed 900 ms
        // cycle; the library instead reads its own attributes for dot count, colour, size, spacing
        // and timing.
        final float density = getResources().getDisplayMetrics().density;
        final int size = (int) (8 * density);
        final int gap = (int) (3 * density);
        for (int i = 0; i < DOTS; i++) {
            final View dot = new View(context);
            final GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.GRAY);
            dot.setBackground(circle);
            final LayoutParams params = new LayoutParams(size, size);
            params.setMargins(gap, size, gap, 0);
            addView(dot, params);
            dots[i] = dot;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && isAttachedToWindow()) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    private void startAnimation() {
        if (animator != null || dots[DOTS - 1] == null) {
            return;
        }
        final float jump = dots[0].getLayoutParams().height;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(PERIOD_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            final float phase = (float) animation.getAnimatedValue();
            for (int i = 0; i < DOTS; i++) {
                // Each dot jumps during its own third of the period.
                final float local = phase * DOTS - i;
                final float lift = local >= 0 && local <= 1 ? (float) Math.sin(Math.PI * local) : 0f;
                dots[i].setTranslationY(-lift * jump);
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        for (View dot : dots) {
            if (dot != null) {
                dot.setTranslationY(0f);
            }
        }
    }
}
