/*
 * Reads display sizes and the status bar height from a Context, and captures the current window
 * into a bitmap. All sizes are in pixels; getRealHeight falls back to getScreenHeight when no
 * WindowManager is returned.
 */
package com.quamemex.fq.calculator.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 屏幕尺寸与截屏。
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 可用屏幕高度（不含导航栏）。
     */
    public static int getScreenHeight(Context context) {
        // Taken from the resources' display metrics, so it follows the current configuration, such
        // as orientation.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕的真实高度，包括状态栏和导航栏。
     */
    public static int getRealHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getScreenHeight(context);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics fills in the size of the whole display rather than the area given to the
        // app.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 状态栏高度，取不到时为 0。
     */
    public static int getStatusHeight(Context context) {
        // Looks up the platform's own dimen by name; an id of 0 means no such resource, hence the
        // 0 fallback.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 当前界面的截图（整个 DecorView），界面还没有尺寸时返回 null。
     */
    public static Bitmap getBitmap(Activity activity) {
        View view = activity.getWindow().getDecorView();
        int width = view.getWidth();
        int height = view.getHeight();
        // Before the first layout pass the decor view has zero size, and createBitmap would throw
        // for a zero dimension.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Each call allocates a new full-window ARGB_8888 bitmap at 4 bytes per pixel, so 1080 ×
        // 2340 takes about 10 MB.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
