package com.quamemex.fq.video.model;

import com.quamemex.fq.video.enums.EAliVodTimer;
import com.quamemex.fq.video.view.AliVodPlayerView;

import java.util.Timer;
import java.util.TimerTask;

public class AliVodTimerCalc {
    private AliVodPlayerView aliVodPlayerView;
    private EAliVodTimer type;
    private int playedTime;
    private int playedCount = 1;
    private Timer timer;
    private TimerTask timerTask;

    public AliVodTimerCalc(AliVodPlayerView player, EAliVodTimer type) {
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
                            // Cancelling the task stops further ticks; the Timer itself is
                            // cancelled in destory.
                            timerTask.cancel();
                            aliVodPlayerView.onAliVodPlayerTimerEnd();
                        } else {
                            aliVodPlayerView.onAliVodPlayerTimerChange(type.getTime() - playedTime);
                        }
                    }
                };
                timer.schedule(timerTask, 0, 1000);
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

        return true;
    }

    public void appendPlayedCount() {
        playedCount++;
    }

    /**
     * The null checks cover CANCEL, T1 and T2, for which init creates no Timer.
     */
    public void destory() {
        if (timerTask != null) {
            timerTask.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }
    }

}
