/*
 * A countdown timer that runs on a Handler instead of a blocking wait. start sets a deadline on
 * the elapsed-realtime clock and posts one message. Each handled message works out the time left,
 * calls onTick and posts itself again, until the time left reaches zero and onFinish is called.
 * start, cancel and the message handler all synchronize on the timer, so a tick never overlaps a
 * state change. The listener is optional; without one, ticks are still scheduled.
 */
package com.quamemex.fq.helper;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 倒计时类，代替官方CountDownTimer 改动
 * 1，添加可设置的监听器
 */
public class MyCountDownTimer {

    /**
     * The only message type; cancel removes every queued message with it.
     */
    private static final int MSG = 1;

    /**
     * 计时总毫秒数
     */
    private final long mMillisInFuture;

    /**
     * 回调的间隔时间
     */
    private final long mCountdownInterval;

    /**
     * Fixed deadline set by start. Time left is always measured against it, so late message
     * delivery causes no drift.
     */
    private long mStopTimeInFuture;

    /**
     * boolean representing if the timer was cancelled
     */
    private boolean mCancelled = false;

    /**
     * @param millisInFuture    去计时的总毫秒数
     * @param countDownInterval 每次回调的毫秒间隔数
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /**
     * @description : 取消倒计时
     * @method : cancel
     */
    public synchronized final void cancel() {
        // The flag covers a message already taken from the queue, which removeMessages cannot
        // stop; the handler checks it first.
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }


    /**
     * @description : 开始倒计时
     * @method : start
     */
    public synchronized final MyCountDownTimer start() {
        // Clearing the flag lets a cancelled timer be started again.
        mCancelled = false;
        // A zero or negative duration calls onFinish at once inside start, with no tick.
        if (mMillisInFuture <= 0) {
            if (onTimeListener != null)
                onTimeListener.onFinish();
            return this;
        }
        // elapsedRealtime is not changed when the user sets the wall clock.
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

    /**
     * 回调函数
     */
    private OnTimeListener onTimeListener;

    /**
     * @description : 设置事件监听
     * @method : setOnTimeListener
     */
    public MyCountDownTimer setOnTimeListener(OnTimeListener onTimeListener) {
        this.onTimeListener = onTimeListener;
        return this;
    }

    /**
     * @description : 返回监听器
     * @method : getOnTimeListener
     */
    public OnTimeListener getOnTimeListener() {
        return onTimeListener;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the timer, so
     * callbacks run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (MyCountDownTimer.this) {
                if (mCancelled) {
                    return;
                }
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    if (onTimeListener != null)
                        onTimeListener.onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    if (onTimeListener != null)
                        onTimeListener.onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    long delay;

                    // Example: 400 ms left, 1000 ms interval and a 50 ms onTick gives a 350 ms
                    // delay, so the next message arrives at the deadline and finishes.
                    if (millisLeft < mCountdownInterval) {
                        // just delay until done
                        delay = millisLeft - lastTickDuration;

                        if (delay < 0) delay = 0;
                    } else {
                        // Example: a 1000 ms interval with a 250 ms onTick gives 750. A 2300 ms
                        // onTick gives -1300, then -300, then 700, so missed ticks are skipped
                        // rather than fired in a burst.
                        delay = mCountdownInterval - lastTickDuration;

                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay < 0) delay += mCountdownInterval;
                    }

                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };


    public interface OnTimeListener {

        /**
         * 回调时调用
         *
         * @param millisUntilFinished 剩余毫秒数
         */
        void onTick(long millisUntilFinished);

        /**
         * 结束时调用
         */
        void onFinish();
    }


}
