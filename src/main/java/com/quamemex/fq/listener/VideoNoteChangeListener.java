/*
 * Singleton holding one OnVideoNoteChangeListener: one component stores it with the setter, and
 * another fetches it and calls videoNoteChange. A later set replaces the earlier listener, and the
 * getter yields null until something is set.
 */
package com.quamemex.fq.listener;

public class VideoNoteChangeListener {
    private static VideoNoteChangeListener mInstance;

    private OnVideoNoteChangeListener onVideoNoteChangeListener;

    private VideoNoteChangeListener() {
    }

    public static VideoNoteChangeListener getInstance() {
        if (mInstance == null) {
            synchronized (VideoNoteChangeListener.class) {
                mInstance = new VideoNoteChangeListener();
            }
        }
        return mInstance;
    }

    public OnVideoNoteChangeListener getOnVideoNoteChangeListener() {
        return onVideoNoteChangeListener;
    }

    public void setOnVideoNoteChangeListener(OnVideoNoteChangeListener onVideoNoteChangeListener) {
        this.onVideoNoteChangeListener = onVideoNoteChangeListener;
    }

    public interface OnVideoNoteChangeListener {
        void videoNoteChange();
    }
}
