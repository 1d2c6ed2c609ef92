// Stand-in for CountdownView (com.git.ry.third.countdownview, origin unknown, not served): shows the time left
// ("[d天]HH:MM:SS") of a countdown started with start(millis), ticking every second on the main thread's Handler,
// and tells its OnCountdownEndListener when it reaches zero. Ticking pauses while the view is off the window.
package com.git.ry.third.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mEndTime;          // SystemClock.elapsedRealtime() at which the countdown ends
    private boolean mRunning;
    private OnCountdownEndListener mOnCountdownEndListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        show(0);
    }

    /** Starts (or restarts) counting down from millis. */
    public void start(long millis) {
        mHandler.removeCallbacks(mTick);
        mEndTime = SystemClock.elapsedRealtime() + Math.max(0, millis);
        mRunning = true;
        tick();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        mOnCountdownEndListener = onCountdownEndListener;
    }

    private void tick() {
        if (!mRunning) {
            return;
        }
        long left = mEndTime - SystemClock.elapsedRealtime();
        if (left <= 0) {
            mRunning = false;
            show(0);
            if (mOnCountdownEndListener != null) {
                mOnCountdownEndListener.onEnd(this);
            }
            return;
        }
        show(left);
        if (isAttachedToWindow()) {
            // next tick when the shown second changes
            long delay = left % 1000;
            mHandler.postDelayed(mTick, delay == 0 ? 1000 : delay);
        }
    }

    private void show(long millis) {
        long totalSeconds = (millis + 999) / 1000;
        long days = totalSeconds / 86400;
        long hours = totalSeconds % 86400 / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        String time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        setText(days > 0 ? days + "天" + time : time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            mHandler.removeCallbacks(mTick);
            tick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mTick);
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
