package com.quamemex.fq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar and navigation bar helpers for the immersive pages.
 */
public class StatusBarUtil {

    /**
     * Content draws under a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int options = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(options);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Whether the page's root view leaves room for the status bar.
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        View root = content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * dark true: dark status bar icons (for a light background); false: light icons. Returns
     * false where the system cannot change the icon colour (before Android 6).
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        int vis = decorView.getSystemUiVisibility();
        if (dark) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
        return true;
    }

    /**
     * colorOrRes: a colour resource id, or else an ARGB colour such as 0x55000000.
     */
    public static void setStatusBarColor(Activity activity, int colorOrRes) {
        int color = colorOrRes;
        try {
            color = ContextCompat.getColor(activity, colorOrRes);
        } catch (Resources.NotFoundException e) {
            // Not a resource id: the value is the colour itself.
        }
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * A navigation bar is shown on screen (the real display is taller or wider than the usable
     * area).
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        return getNavigationBarHeightIfRoom(context) > 0;
    }

    /**
     * Height of the on-screen navigation bar, 0 when there is none.
     */
    public static int getNavigationBarHeightIfRoom(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return 0;
        Display display = windowManager.getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        if (real.y - usable.y <= 0 && real.x - usable.x <= 0) {
            return 0;
        }
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
