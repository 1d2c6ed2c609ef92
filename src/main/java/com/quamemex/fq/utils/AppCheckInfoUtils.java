/*
 * Lazily created shared instance whose only public method, isApproveDialog, accepts an Activity.
 */
package com.quamemex.fq.utils;

import android.app.Activity;

public class AppCheckInfoUtils {

    private static AppCheckInfoUtils mInstance;

    private AppCheckInfoUtils() {

    }
    public static AppCheckInfoUtils getInstance() {
        if (mInstance == null) {
            synchronized (AppCheckInfoUtils.class) {
                mInstance = new AppCheckInfoUtils();
            }
        }
        return mInstance;
    }

    public void isApproveDialog(final Activity activity) {
    }
}
