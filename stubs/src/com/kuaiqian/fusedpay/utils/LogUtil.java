// Stand-in for Kuaiqian FusedPay's com.kuaiqian.fusedpay.utils.LogUtil: writes to android.util.Log.
package com.kuaiqian.fusedpay.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "FusedPay";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
