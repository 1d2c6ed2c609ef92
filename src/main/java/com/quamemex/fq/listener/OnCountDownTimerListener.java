/*
 * Countdown callbacks: the remaining milliseconds on each tick, then a finish notice.
 */
package com.quamemex.fq.listener;

public interface OnCountDownTimerListener {
    void OnTick(long millisUntilFinished);

    void onFinish();
}
