/*
 * Turns raw touch events into a click callback. onTouch stores the touch-down position in fields
 * and compares it with the lift-off position, reporting a click only when the finger moved less
 * than the threshold on each axis and no foreground script is visible.
 */
package com.gardatra.loverys.utils;

import android.view.MotionEvent;
import android.view.View;

import com.gardatra.loverys.manager.media.BgMediaManager;

public class OnTouchClickListener implements View.OnTouchListener {

    private static final float CLICK_ACTION_THRESHOLD = 10;
    private IOnClick onClickInterface;
    private float startX;
    private float startY;

    public interface IOnClick {
        void onClicked();
    }

    public OnTouchClickListener(IOnClick onClickInterface) {
        this.onClickInterface = onClickInterface;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Masking drops the pointer-index bits so that multi-touch action codes still match plain
        // DOWN and UP.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                startX = motionEvent.getX();
                startY = motionEvent.getY();
                // Returning true on DOWN claims the gesture so the later UP reaches this listener.
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float endX = motionEvent.getX();
                float endY = motionEvent.getY();
                if(shouldClickActionWork(startX, endX, startY, endY)) {
                    onClickInterface.onClicked();
                }
            }
        }
        // UP and every other action return false, leaving them unconsumed.
        return false;
    }

    private boolean shouldClickActionWork(float startX, float endX, float startY, float endY) {
        if(BgMediaManager.getInstance().isFgScriptVisible()) {
            return false;
        }
        // Example: down at (100,100) and up at (105,112) gives differences of 5 and 12, so 12 is
        // not below 10 and no click fires.
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        return differenceX < CLICK_ACTION_THRESHOLD && differenceY < CLICK_ACTION_THRESHOLD;
    }
}
