/*
 * Singleton holding one OnAudioDetailListener so separate parts of the app can share it: one side
 * sets it, and another gets it and invokes toId, setData or setEmpty. Setting a new listener
 * replaces the old one, and the getter returns null until one is set.
 */
package com.quamemex.fq.listener;

public class AudioDetailListener {
    private static AudioDetailListener mInstance;

    private OnAudioDetailListener onAudioDetailListener;

    private AudioDetailListener() {
    }

    public static AudioDetailListener getInstance() {
        if (mInstance == null) {
            synchronized (AudioDetailListener.class) {
                if (mInstance == null) {
                    mInstance = new AudioDetailListener();
                }
            }
        }
        return mInstance;
    }

    public OnAudioDetailListener getOnAudioDetailListener() {
        return onAudioDetailListener;
    }

    public void setOnAudioDetailListener(OnAudioDetailListener onAudioDetailListener) {
        this.onAudioDetailListener = onAudioDetailListener;
    }

    public interface OnAudioDetailListener {
        void toId(int audioId, int type);

        void setData();

        void setEmpty();
    }
}
