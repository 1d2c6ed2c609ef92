/*
 * Counts down a playback stop timer for an AliAudioPlayerView and reports either the remaining
 * time or the end through the view's callbacks. The constructor runs init at once. For S15, S30
 * and S60, init starts a repeating one-second Timer whose task advances playedTime. For T1 and T2,
 * the end depends on playedCount, which appendPlayedCount advances. destory cancels both the task
 * and the Timer, which ends the Timer's background thread.
 */
package com.quamemex.fq.video.model;

import com.quamemex.fq.video.enums.EAliVodTimer;
import com.quamemex.fq.video.view.AliAudioPlayerView;

import java.util.Timer;
import java.util.TimerTask;

public class AliAudioTimerCalc {
    private AliAudioPlayerView aliVodPlayerView;
    private EAliVodTimer type;
    /**
     * Seconds counted so far, written from the Timer's background thread rather than the caller's.
     */
    private int playedTime;
    /**
     * Starts at 1, so with a getTime() of 1, isEnd turns true after one appendPlayedCount, because
     * 2 > 1.
     */
    private int playedCount = 1;
    private Timer timer;
    private TimerTask timerTask;

    public AliAudioTimerCalc(AliAudioPlayerView player, EAliVodTimer type) {
        this.aliVodPlayerView = player;
        this.type = type;
        init();
    }

    public void init() {
        switch (type) {
            case CANCEL:
                break;
            case S15:
            case S30:
            case S60:
                timer = new Timer();
                timerTask = new TimerTask() {

                    @Override
                    public void run() {
                        playedTime++;
                        if (isEnd()) {
                            timerTask.cancel();
                            aliVodPlayerView.onAliVodPlayerTimerEnd();
                        } else {
                            aliVodPlayerView.onAliVodPlayerTimerChange(type.getTime() - playedTime);
                        }
                    }
                };
                // A delay of 0 fires the first tick at once: with a getTime() of 15, that tick
                // makes playedTime 1 and reports 14, and the fifteenth tick reaches 15 and ends.
                timer.schedule(timerTask, 0, 1000);
                break;
            case T1:
            case T2:
                // Checked at once while playedCount is still 1, so only a getTime() below 1 ends
                // the timer here.
                if (isEnd()) {
                    aliVodPlayerView.onAliVodPlayerTimerEnd();
                } else {
                    aliVodPlayerView.onAliVodPlayerTimerChange(type.getTime());
                }
                break;
        }
    }

    public boolean isEnd() {
        switch (type) {
            case CANCEL:
                return true;
            case S15:
            case S30:
            case S60:
                return playedTime >= type.getTime();
            case T1:
            case T2:
                return playedCount > type.getTime();
        }

        // Reached only for a constant not listed above, which counts as ended.
        return true;
    }

    public void appendPlayedCount() {
        playedCount++;
    }

    public void destory() {
        if (timerTask != null) {
            timerTask.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }
    }

}
