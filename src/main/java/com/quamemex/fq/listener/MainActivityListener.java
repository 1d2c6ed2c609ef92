/*
 * Singleton holding one OnSelectPositionListener, letting code elsewhere pass a clicked position
 * index to whichever object registered last. Each set replaces the previous listener, and
 * getOnSelectPositionListener returns null until one is set, so callers need a null check before
 * calling onPositionClick.
 */
package com.quamemex.fq.listener;

import com.welvoria.ll.git.core.AppBackgroundListener;

public class MainActivityListener {

    private static MainActivityListener mInstance;

    private OnSelectPositionListener onSelectPositionListener;

    private MainActivityListener() {
    }

    public static MainActivityListener getInstance() {
        if (mInstance == null) {
            synchronized (AppBackgroundListener.class) {
                if (mInstance == null) {
                    mInstance = new MainActivityListener();
                }
            }
        }
        return mInstance;
    }

    public OnSelectPositionListener getOnSelectPositionListener() {
        return onSelectPositionListener;
    }

    public void setOnSelectPositionListener(OnSelectPositionListener onSelectPositionListener) {
        this.onSelectPositionListener = onSelectPositionListener;
    }

    public interface OnSelectPositionListener {

        void onPositionClick(int position);
    }


}
