/*
 * A hold-to-confirm button. Pressing the inflated root view fills a circular progress indicator on
 * a timer, releasing early resets it, and reaching 100 percent notifies a listener. Touch events
 * drive the state machine in setState. Entering HOLDED schedules a TimerTask whose ticks raise
 * progress on the Timer thread and post UI updates to the progress view. On completion the state
 * moves through FINISHED to FINISHED_LOCK, and the touch listener ignores input until the delayed
 * callback runs and the state returns to DEFAULT.
 */
package com.gardatra.loverys.view.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardatra.loverys.R;

import java.util.Timer;
import java.util.TimerTask;

public class CustomSkipButton extends ConstraintLayout {

    @BindView(R.id.progress)
    protected CircularProgressIndicator progressBar;
    @BindView(R.id.text)
    protected                           AppCompatTextView           text;
    @BindView(R.id.root_view)
    protected                           View                        rootView;
    private                             Timer                       mTimer;
    private                             OnHoldFinishedListener      onHoldFinishedListener;
    private static final int HOLD_TIMESTAMP = 1500;
    private              STATE state;

    public Handler updateHandler;
    private TimerTask timerTask;
    /**
     * Written by the Timer thread and read inside runnables posted to the UI thread.
     */
    private           int     progress;

    public CustomSkipButton(final Context context) {
        super(context);
        init();
    }

    public CustomSkipButton(final Context context,
                            final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomSkipButton(final Context context,
                            final AttributeSet attrs,
                            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomSkipButton(final Context context,
                            final AttributeSet attrs,
                            final int defStyleAttr,
                            final int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext())
                      .inflate(R.layout.view_custom_skip_button, this, true);

        ButterKnife.bind(this);
        mTimer = new Timer();
        updateHandler = new Handler();

        // Shows the value truncated to an int with a percent sign, so 42.7 displays as "42%".
        progressBar.setProgressTextAdapter(value -> (int) value + "%");
        rootView.setOnTouchListener((view, motionEvent) -> {
            // Declining the gesture while finished or locked keeps a new press from restarting the
            // hold before the listener has fired.
            if (state == STATE.FINISHED || state ==STATE.FINISHED_LOCK) {
                return false;
            }

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setState(STATE.HOLDED);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (state != STATE.FINISHED) {
                        setState(STATE.DEFAULT);
                    }
                    return true;
            }

            return false;
        });
    }

    public void setListener(OnHoldFinishedListener listener) {
        onHoldFinishedListener = listener;
    }

    private void setState(STATE state) {
        // Re-entering the current state is a no-op, so a repeated ACTION_DOWN does not reset
        // progress or schedule a second task.
        if (this.state == state) {
            return;
        }
        this.state = state;

        switch (this.state) {
            case DEFAULT:
                stopTimer();
                text.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            case HOLDED:
                // Resets the indicator to 0 of a maximum of 100 before the first tick arrives.
                progressBar.setProgress(0D, 100D);
                startTimer();
                text.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case FINISHED:
                stopTimer();
                // The nested call switches to FINISHED_LOCK at once, so the touch listener starts
                // rejecting input before the callback is posted.
                setState(STATE.FINISHED_LOCK);
                if(onHoldFinishedListener!=null) {
                    // After 300 ms the callback runs, then DEFAULT stops the timer again and swaps
                    // the text back in.
                    updateHandler.postDelayed(() -> {
                        onHoldFinishedListener.onFinished();
                        setState(STATE.DEFAULT);
                    }, 300);
                }
                break;
        }
    }

    /**
     * Unlike stopTimer, this also cancels the Timer itself and drops the reference.
     */
    private void finishTimer() {
        stopTimer();

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private enum STATE {
        DEFAULT, HOLDED, FINISHED, FINISHED_LOCK
    }

    public interface OnHoldFinishedListener {

        void onFinished();
    }

    /**
     * Guards against runnables still queued after completion calling setState(FINISHED) a second
     * time or overwriting the full indicator.
     */
    private boolean finishNotified;

    protected void startTimer() {
        progress = 0;
        finishNotified = false;
        // one percent every 15 ms after a 300 ms delay; UI updates are posted to the progress view
        mTimer.scheduleAtFixedRate(timerTask = new TimerTask() {

            @Override
            public void run() {
                progress += 1;
                progressBar.post(() -> {
                    if (progress >= 100 && !finishNotified) {
                        finishNotified = true;
                        progressBar.setProgress(100D, 100D);
                        setState(STATE.FINISHED);
                    } else if (!finishNotified) {
                        progressBar.setProgress(progress, 100D);
                    }
                });

            }
        }, 300, 15);
        // Runs one tick immediately on the calling thread, so progress is 1 before the 300 ms
        // delay. The remaining 99 scheduled ticks land at 300 + 98 × 15 = 1770 ms.
        timerTask.run();
    }

    /**
     * Cancels only the current task and purges it from the queue, leaving the Timer alive for the
     * next hold.
     */
    protected void stopTimer() {
        if (timerTask!= null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (mTimer != null) {
            mTimer.purge();
        }
    }

    /**
     * Releases the Timer's background thread via finishTimer.
     */
    public void destroy() {
        finishTimer();
    }
}
