/*
 * Singleton that keeps two ways to reach play-state observers: a list where many listeners can
 * register and later be removed, and a single callback slot that each
 * addOnCurrentPlayPositionListenerSingle call overwrites. Observers receive a courseware id and
 * type when playback starts, with a click flag, and a playing flag on pause.
 */
package com.quamemex.fq.listener;

import java.util.ArrayList;
import java.util.List;

public class AudioVideoPlayListener {
    private static AudioVideoPlayListener mInstance;
    /**
     * 监听课表id，通知当前列表更新播放状态
     */
    private List<OnCurrentPlayPositionListener> listeners = new ArrayList<>();
    /**
     * 单一播放监听器
     */
    private OnCurrentPlayPositionListener callBack;


    private AudioVideoPlayListener() {
    }

    public static AudioVideoPlayListener getInstance() {
        if (mInstance == null) {
            synchronized (SmallAudioListener.class) {
                if (mInstance == null) {
                    mInstance = new AudioVideoPlayListener();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns the live list itself rather than a copy, so callers see later additions and
     * removals.
     */
    public List<OnCurrentPlayPositionListener> getOnCurrentPlayPositionListener() {
        return listeners;
    }

    /**
     * Appends without checking for duplicates. A caller removes its listener when its screen goes
     * away.
     */
    public void addOnCurrentPlayPositionListener(OnCurrentPlayPositionListener listener) {
        listeners.add(listener);
    }

    public void removeOnCurrentPlayPositionListener(OnCurrentPlayPositionListener listener) {
        // Removes only the first entry equal to the listener; if it was added twice, one copy
        // stays registered.
        listeners.remove(listener);
    }

    public OnCurrentPlayPositionListener getCallBack() {
        return callBack;
    }

    public void addOnCurrentPlayPositionListenerSingle(OnCurrentPlayPositionListener callBack) {
        this.callBack = callBack;
    }

    public interface OnCurrentPlayPositionListener {
        void playCourseWareId(boolean isClick, String courseWareId, String courseWareType);

        void pauseCourseWareId(boolean isPlaying);
    }


}
