/*
 * Keeps one process-wide list of float-window listeners behind a lazily created singleton. Callers
 * get the list through getOnFloatWindowListener and notify each entry with a show flag and an id.
 */
package com.quamemex.fq.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮窗管理显示帮助类
 */

public class FloatWindowUtils {

    private static FloatWindowUtils mInstance;

    private List<OnFloatWindowListener> onFloatWindowListeners = new ArrayList<>();

    private FloatWindowUtils() {
    }

    public static FloatWindowUtils getInstance() {
        if (mInstance == null) {
            synchronized (LoginUtils.class) {
                if (mInstance == null) {
                    mInstance = new FloatWindowUtils();
                }
            }
        }
        return mInstance;
    }


    public List<OnFloatWindowListener> getOnFloatWindowListener() {
        // Returns the live list, not a copy, so callers see every addition and removal made
        // through this class.
        return onFloatWindowListeners;
    }

    public void addOnFloatWindowListener(OnFloatWindowListener onFloatWindowListener) {
        // Duplicates are not checked, so a listener added twice is notified twice and needs two
        // removals.
        onFloatWindowListeners.add(onFloatWindowListener);
    }

    public void removeOnFloatWindowListener(OnFloatWindowListener onFloatWindowListener) {
        // Null or absent listeners are ignored; only one occurrence is removed.
        if (onFloatWindowListeners != null && onFloatWindowListener != null && onFloatWindowListeners.contains(onFloatWindowListener)) {
            onFloatWindowListeners.remove(onFloatWindowListener);
        }
    }

    public interface OnFloatWindowListener {
        void floatWindow(boolean isShow, String id);
    }

}
