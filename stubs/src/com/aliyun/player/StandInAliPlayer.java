// Stand-in for the Aliyun player SDK's native player behind AliPlayerFactory.createAliPlayer.
// No media is fetched or decoded. The player keeps the SDK's state machine, a play position and a
// duration, and calls its listeners on the main thread the way the SDK does: prepared (and, with
// auto play, started), a CurrentPosition info about once a second while playing, seek complete,
// track changes, and completion (or a LoopingStart info when looping) when the position reaches
// the duration. The stand-in cannot learn a real duration, so every item lasts the number of
// milliseconds in the system property "aliplayer.standin.durationMs" (60000 when unset).
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

class StandInAliPlayer implements AliPlayer {
    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    private int state = idle;
    private boolean hasSource;
    private String coverUrl;
    private MediaInfo mediaInfo = new MediaInfo();
    private long duration;
    private long position;
    private float speed = 1f;
    private boolean loop;
    private boolean autoPlay;
    private boolean renderingStarted;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private CacheConfig cacheConfig;
    private String traceId;
    private Surface surface;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnSnapShotListener onSnapShotListener;
    private OnStateChangedListener onStateChangedListener;
    private OnTrackChangedListener onTrackChangedListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    private static long configuredDuration() {
        try {
            return Long.parseLong(System.getProperty("aliplayer.standin.durationMs", "60000"));
        } catch (NumberFormatException e) {
            return 60000L;
        }
    }

    @Override
    public void setDataSource(UrlSource source) {
        setSource(source != null && source.getUri() != null, source == null ? null : source.getCoverPath());
    }

    @Override
    public void setDataSource(VidSts source) {
        setSource(source != null && source.getVid() != null, source == null ? null : source.getCoverPath());
    }

    private void setSource(boolean valid, String cover) {
        handler.removeCallbacks(ticker);
        hasSource = valid;
        coverUrl = cover;
        position = 0;
        renderingStarted = false;
        mediaInfo = new MediaInfo();
        changeState(initalized);
    }

    @Override
    public void prepare() {
        if (!hasSource) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    changeState(error);
                    if (onErrorListener != null) {
                        onErrorListener.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN, "no data source"));
                    }
                }
            });
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != initalized && state != stopped) {
                    return;
                }
                duration = configuredDuration();
                position = 0;
                mediaInfo = new MediaInfo((int) duration, coverUrl, null);
                if (onLoadingStatusListener != null) {
                    onLoadingStatusListener.onLoadingBegin();
                    onLoadingStatusListener.onLoadingProgress(100, 0f);
                    onLoadingStatusListener.onLoadingEnd();
                }
                changeState(prepared);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (autoPlay && state == prepared) {
                    start();
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(new InfoBean(InfoCode.AutoPlayStart, 0));
                    }
                }
            }
        });
    }

    @Override
    public void start() {
        if (state != prepared && state != paused && state != completion) {
            return;
        }
        if (state == completion) {
            position = 0;
        }
        changeState(started);
        if (!renderingStarted) {
            renderingStarted = true;
            if (onRenderingStartListener != null) {
                onRenderingStartListener.onRenderingStart();
            }
        }
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, TICK_MS);
    }

    private void tick() {
        if (state != started) {
            return;
        }
        position += (long) (TICK_MS * speed);
        if (position >= duration) {
            position = duration;
            info(InfoCode.CurrentPosition, position);
            if (loop) {
                position = 0;
                info(InfoCode.LoopingStart, 0);
            } else {
                changeState(completion);
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
                return;
            }
        } else {
            info(InfoCode.BufferedPosition, duration);
            info(InfoCode.CurrentPosition, position);
        }
        handler.postDelayed(ticker, TICK_MS);
    }

    private void info(InfoCode code, long value) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(new InfoBean(code, value));
        }
    }

    private void changeState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(newState);
        }
    }

    @Override
    public void pause() {
        if (state == started) {
            handler.removeCallbacks(ticker);
            changeState(paused);
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(ticker);
        if (state != idle && state != initalized) {
            position = 0;
            changeState(stopped);
        }
    }

    @Override
    public void reset() {
        handler.removeCallbacks(ticker);
        hasSource = false;
        position = 0;
        duration = 0;
        mediaInfo = new MediaInfo();
        changeState(idle);
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = idle;
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onLoadingStatusListener = null;
        onRenderingStartListener = null;
        onSeekCompleteListener = null;
        onSnapShotListener = null;
        onStateChangedListener = null;
        onTrackChangedListener = null;
        onVideoSizeChangedListener = null;
    }

    @Override
    public void seekTo(long target, SeekMode mode) {
        if (state == idle || state == initalized || state == error) {
            return;
        }
        position = Math.max(0, Math.min(target, duration));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete();
                }
                info(InfoCode.CurrentPosition, position);
            }
        });
    }

    @Override
    public void selectTrack(final int index) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onTrackChangedListener == null) {
                    return;
                }
                for (TrackInfo track : mediaInfo.getTrackInfos()) {
                    if (track.getIndex() == index) {
                        onTrackChangedListener.onChangedSuccess(track);
                        return;
                    }
                }
                onTrackChangedListener.onChangedFail(new TrackInfo(index, TrackInfo.Type.TYPE_VOD, null, 0),
                        new ErrorInfo(ErrorCode.ERROR_UNKNOWN, "no such track"));
            }
        });
    }

    @Override
    public void setScaleMode(ScaleMode mode) {
        if (mode != null) {
            scaleMode = mode;
        }
    }

    @Override
    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    @Override
    public void setSpeed(float speed) {
        if (speed > 0) {
            this.speed = speed;
        }
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public boolean isLoop() {
        return loop;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * The surface is only kept and nothing is ever drawn on it, while the SDK renders the video
     * frames onto the display surface.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
        surface = holder == null ? null : holder.getSurface();
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Empty in this stub, while the SDK fits its rendering to the surface's new size.
     */
    @Override
    public void surfaceChanged() {
    }

    /**
     * Empty in this stub, while the SDK draws the current video frame again.
     */
    @Override
    public void redraw() {
    }

    @Override
    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * The config is only stored, while the SDK caches the media it plays as the config directs.
     */
    @Override
    public void setCacheConfig(CacheConfig config) {
        this.cacheConfig = config;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        onInfoListener = l;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        onLoadingStatusListener = l;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStartListener = l;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
    }

    @Override
    public void setOnSnapShotListener(OnSnapShotListener l) {
        onSnapShotListener = l;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChangedListener = l;
    }

    @Override
    public void setOnTrackChangedListener(OnTrackChangedListener l) {
        onTrackChangedListener = l;
    }

    /**
     * The listener is stored but never called here, while the SDK calls it once it learns the
     * video's width and height.
     */
    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        onVideoSizeChangedListener = l;
    }
}
