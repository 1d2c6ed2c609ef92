/*
 * Wraps a click listener and drops clicks that come within LIMIT_TIME milliseconds of the last
 * accepted one.
 */
package com.quamemex.fq.helper;

import android.view.View;

import java.util.Calendar;

public class OnLimitClickHelper implements View.OnClickListener {

    public static final int LIMIT_TIME = 300;

    private OnLimitClickListener onLimitClickListener;

    private long lastClickTime = 0;

    public OnLimitClickHelper(OnLimitClickListener listener) {
        this.onLimitClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Strict comparison: after an accepted click at 1000, a click at 1300 is dropped and one
        // at 1301 passes. Dropped clicks leave lastClickTime unchanged.
        if (currentTime - lastClickTime > LIMIT_TIME) {
            lastClickTime = currentTime;
            if (onLimitClickListener != null) {
                onLimitClickListener.onClick(view);
            }
        }
    }
}
