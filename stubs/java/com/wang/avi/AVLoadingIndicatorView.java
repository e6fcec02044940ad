// Stand-in for AVLoadingIndicatorView (com.wang.avi, library not served by a registry): a loading
// indicator view drawing a row of pulsing bars in the indicator colour (gray until one is set) while it is shown;
// smoothToShow fades it in, smoothToHide fades it out and then removes it from the layout (GONE).
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Draws five bars whose heights pulse outwards from the middle one, driven by an animator that
 * updatePulse keeps only while the view is attached and shown; any indicator name gives these same
 * bars, unlike the library, which builds the named indicator.
 */
public class AVLoadingIndicatorView extends View {

    private static final int BARS = 5;
    private static final long PERIOD_MS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String indicator = "LineScalePulseOutIndicator";
    private ValueAnimator pulse;
    private float phase;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Layout attributes reach View but are not read here, so an indicator name or colour set in
     * XML has no effect, unlike the library.
     */
    public AVLoadingIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setIndicator(String indicatorName) {
        this.indicator = indicatorName;
        invalidate();
    }

    public String getIndicator() {
        return indicator;
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void smoothToShow() {
        animate().cancel();
        if (getVisibility() != VISIBLE) {
            setAlpha(0f);
            setVisibility(VISIBLE);
        }
        animate().alpha(1f).setDuration(200).start();
    }

    public void smoothToHide() {
        animate().cancel();
        animate().alpha(0f).setDuration(200).withEndAction(() -> setVisibility(GONE)).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float width = getWidth() - getPaddingLeft() - getPaddingRight();
        final float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        final float slot = width / (BARS * 2 - 1);
        final float centerY = getPaddingTop() + height / 2f;
        for (int i = 0; i < BARS; i++) {
            // The pulse runs out from the middle bar.
            final float delay = Math.abs(i - BARS / 2) * 0.15f;
            final float scale = 0.4f + 0.6f * (float) Math.abs(Math.sin(Math.PI * (phase - delay)));
            final float left = getPaddingLeft() + i * 2 * slot;
            final float half = height * scale / 2f;
            canvas.drawRoundRect(left, centerY - half, left + slot, centerY + half, slot / 2f, slot / 2f, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updatePulse();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pulse != null) {
            pulse.cancel();
            pulse = null;
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updatePulse();
    }

    /** The bars pulse only while the view is attached and shown. */
    private void updatePulse() {
        final boolean run = isAttachedToWindow() && isShown();
        if (run && pulse == null) {
            pulse = ValueAnimator.ofFloat(0f, 1f);
            pulse.setDuration(PERIOD_MS);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.addUpdateListener(animation -> {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            });
            pulse.start();
        } else if (!run && pulse != null) {
            pulse.cancel();
            pulse = null;
        }
    }
}
