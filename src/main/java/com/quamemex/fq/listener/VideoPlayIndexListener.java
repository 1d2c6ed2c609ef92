/*
 * Singleton holding one OnVideoPlayIndexListener so a component can pass an integer video index to
 * whichever listener was set last. The setter overwrites any previous listener, and callers must
 * null-check the getter's result before calling videoIndex, since it stays null until set.
 */
package com.quamemex.fq.listener;

public class VideoPlayIndexListener {
    private static VideoPlayIndexListener mInstance;

    private OnVideoPlayIndexListener onVideoPlayIndexListener;

    private VideoPlayIndexListener() {
    }

    public static VideoPlayIndexListener getInstance() {
        if (mInstance == null) {
            synchronized (VideoPlayIndexListener.class) {
                mInstance = new VideoPlayIndexListener();
            }
        }
        return mInstance;
    }

    public OnVideoPlayIndexListener getOnVideoPlayIndexListener() {
        return onVideoPlayIndexListener;
    }

    public void setOnVideoPlayIndexListener(OnVideoPlayIndexListener onVideoPlayIndexListener) {
        this.onVideoPlayIndexListener = onVideoPlayIndexListener;
    }

    public interface OnVideoPlayIndexListener {
        void videoIndex(int index);
    }
}
