package com.welvoria.ll.git.base_logic.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvoria.ll.git.core.App;

/**
 * Toasts on the main thread (from any thread); a new toast replaces the one still showing.
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast toast;

    private ToastUtils() {
    }

    /** A short toast; empty text shows nothing. */
    public static void show(String msg) {
        show(false, msg);
    }

    /** A toast, long when {@code isLong}; empty text shows nothing. */
    public static void show(boolean isLong, String msg) {
        if (TextUtils.isEmpty(msg) || App.instance == null) return;
        final int duration = isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg, duration);
        } else {
            MAIN.post(() -> showNow(msg, duration));
        }
    }

    public static void showLong(String msg) {
        show(true, msg);
    }

    /** Hides the toast that is showing, if any. */
    public static void cancel() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            cancelNow();
        } else {
            MAIN.post(ToastUtils::cancelNow);
        }
    }

    private static void showNow(String msg, int duration) {
        cancelNow();
        toast = Toast.makeText(App.instance.getApplicationContext(), msg, duration);
        toast.show();
    }

    private static void cancelNow() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
