/*
 * Singleton keeping a list of OnSmallAudioVisListener observers, each receiving an isPause flag
 * through isShow. Observers add themselves and remove themselves later. The getter returns the
 * backing list itself, so whoever notifies iterates the same list that add and remove change, and
 * every registered observer is reached until it is removed.
 */
package com.quamemex.fq.listener;

import java.util.ArrayList;
import java.util.List;

public class SmallAudioListener {
    private static SmallAudioListener mInstance;
    private List<OnSmallAudioVisListener> listeners = new ArrayList<>();

    private SmallAudioListener() {
    }

    public static SmallAudioListener getInstance() {
        if (mInstance == null) {
            synchronized (SmallAudioListener.class) {
                mInstance = new SmallAudioListener();
            }
        }
        return mInstance;
    }

    public List<OnSmallAudioVisListener> getOnSmallAudioVisListeners() {
        return listeners;
    }

    /**
     * Appends to the list, so earlier listeners stay registered.
     */
    public void addOnSmallAudioVisListener(OnSmallAudioVisListener listener) {
        listeners.add(listener);
    }

    public void removeOnSmallAudioVisListener(OnSmallAudioVisListener listener) {
        listeners.remove(listener);
    }

    public interface OnSmallAudioVisListener {
        void isShow(boolean isPause);
    }
}
