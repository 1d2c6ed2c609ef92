/*
 * Wraps one Aliyun AliPlayer in a SurfaceView and relays its events to the owning
 * AliAudioPlayerView. Only the three-argument constructor creates the player and registers its
 * listeners; the other two leave aliPlayer null, and every other method here uses it. A surface
 * callback attaches and detaches the player's display as the surface comes and goes. play, start,
 * pause and stop drive the player and tell the AudioVideoPlayListener callback and position
 * listeners which courseware is playing or paused. After prepare, a default quality track is
 * picked from the player config and selected, and the result comes back through the track-changed
 * listener.
 */
package com.quamemex.fq.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.quamemex.fq.listener.AudioVideoPlayListener;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.PlayProgressUtil;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.enums.EAliVodMusicDefinition;
import com.quamemex.fq.video.enums.EAliVodSpeed;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;
import com.quamemex.fq.video.model.AliVodDefinitionModel;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.util.List;

public class AliAudioPlayerSurfaceView extends SurfaceView {


    /**
     * 播放器
     */
    private AliPlayer aliPlayer;
    /**
     * 播放器入口
     */
    private AliAudioPlayerView aliAudioPlayerView;

    /**
     * 时长不超过该值（毫秒）时使用精准跳转
     */
    private static final int ACCURATE = 5 * 60 * 1000;
    //提供一个api接口判断当先播放是否空闲

    private int state = -1;


    public AliAudioPlayerSurfaceView(Context context) {
        super(context);
    }

    public AliAudioPlayerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliAudioPlayerSurfaceView(Context context, AliAudioPlayerView aliVodPlayerView) {
        super(context);
        this.aliAudioPlayerView = aliVodPlayerView;
        //初始化播放器
        initAliPlayer();
        //初始化播放器事件监听
        initAliPlayerListener();
    }

    /**
     * Picks the track to play. The first pass looks for a track whose VOD definition equals the
     * one chosen in the player config, music or video according to isMusic. If none matches, it
     * walks the matching definition enum in declaration order and returns the first track that
     * fits any value, so enum order sets the fallback preference. It returns null when nothing
     * matches; onPrepared then selects nothing and switchMusic shows a toast.
     */
    public TrackInfo getDefTrackInfo() {
        List<TrackInfo> list = aliPlayer.getMediaInfo().getTrackInfos();
        for (TrackInfo trackInfo : list) {
            if (aliAudioPlayerView.getPlayerConfig().isMusic()) {
                if (aliAudioPlayerView.getPlayerConfig().getAliVodMusicDefinition().getDefinition().equals(trackInfo.getVodDefinition())) {
                    return trackInfo;
                }
            } else {
                if (aliAudioPlayerView.getPlayerConfig().getAliVodVideoDefinition().getDefinition().equals(trackInfo.getVodDefinition())) {
                    return trackInfo;
                }
            }
        }
        if (aliAudioPlayerView.getPlayerConfig().isMusic()) {
            for (EAliVodMusicDefinition definition : EAliVodMusicDefinition.values()) {
                for (TrackInfo trackInfo : aliPlayer.getMediaInfo().getTrackInfos()) {
                    if (definition.getDefinition().equals(trackInfo.getVodDefinition())) {
                        return trackInfo;
                    }
                }
            }
        } else {
            for (EAliVodVideoDefinition definition : EAliVodVideoDefinition.values()) {
                for (TrackInfo trackInfo : aliPlayer.getMediaInfo().getTrackInfos()) {
                    if (definition.getDefinition().equals(trackInfo.getVodDefinition())) {
                        return trackInfo;
                    }
                }
            }
        }
        return null;

    }


    /**
     * 初始化播放器
     */
    public void initAliPlayer() {
        aliPlayer = AliPlayerFactory.createAliPlayer(getContext());

        // The surface can be created after, or destroyed during, playback, so the display is bound
        // and cleared in these callbacks instead of once at construction, and redraw keeps the
        // picture fitted after size changes.
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(final SurfaceHolder holder) {
                //设置surface。
                aliPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                //通知播放器surface大小变化。
                aliPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                //清除surface。
                aliPlayer.setDisplay(null);
            }
        });

    }

    /**
     * 初始化播放器监听
     */
    public void initAliPlayerListener() {
        // Every listener below forwards to aliAudioPlayerView, so that field must already be set
        // when this runs, as the three-argument constructor ensures.
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                aliAudioPlayerView.onAliVodPlayerPlayerError(errorInfo);
            }
        });

        aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                aliAudioPlayerView.onAliVodPlayerInfoListener(infoBean);
            }
        });

        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Duration and media info reach the view before the default track is chosen. The
                // chosen track is then selected; the track-changed listener reports the outcome.
                aliAudioPlayerView.onAliVodPlayerVideoChangeListener(aliPlayer.getDuration(), aliPlayer.getMediaInfo());
                TrackInfo trackInfo = getDefTrackInfo();
                if (trackInfo != null) {
                    aliPlayer.selectTrack(trackInfo.getIndex());
                }
            }
        });

        // Video size, rendering start, seek complete and snapshot events are registered with empty
        // bodies, so they reach nothing beyond the player.
        aliPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int i, int i1) {

            }
        });

        aliPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {

            }
        });

        aliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                aliAudioPlayerView.onAliVodPlayerLoadingBegin();

            }

            @Override
            public void onLoadingProgress(int i, float v) {
                aliAudioPlayerView.onAliVodPlayerLoadingProgress(i, v);
            }

            @Override
            public void onLoadingEnd() {
                aliAudioPlayerView.onAliVodPlayerLoadingEnd();
            }
        });

        aliPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {

            }
        });

        // Both outcomes of a selectTrack call, including the one made in onPrepared, reach the
        // view with the track wrapped in a model and a success flag.
        aliPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                aliAudioPlayerView.onAliVodPlayerDefinitionChangeListener(new AliVodDefinitionModel(trackInfo), true);
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
                aliAudioPlayerView.onAliVodPlayerDefinitionChangeListener(new AliVodDefinitionModel(trackInfo), false);

            }
        });

        aliPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                aliAudioPlayerView.onAliVodPlayerStateChangedListener(newState);
                LogUtils.e("onStateChanged" + newState);
                // The field is updated after the view is notified, so a getState call made inside
                // the view's handler still returns the previous state.
                state = newState;
            }
        });

        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                LogUtils.e("setOnCompletionListener===>1111");
                aliAudioPlayerView.onAliVodPlayerPlayEnd();
            }
        });

        aliPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int i, int i1) {

            }
        });
    }

    /**
     * 播放视频
     *
     * @param vidSts
     */
    public void play(VidSts vidSts) {
        //配置播放源。
        aliPlayer.setDataSource(vidSts);

        // Auto-play is set before prepare, so playback begins once preparation finishes, without a
        // separate start call.
        aliPlayer.setAutoPlay(true);

        //准备播放。
        aliPlayer.prepare();
        // The single callback gets false plus ids from the VideoPlayerUtils progress bean, while
        // each registered position listener gets true plus ids from the AudioPlayerUtils bean.
        if (AudioVideoPlayListener.getInstance().getCallBack() != null) {
            AudioVideoPlayListener.getInstance().getCallBack().playCourseWareId(false,
                    VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(),
                    VideoPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
        }
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> list = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).playCourseWareId(true,
                        AudioPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(),
                        AudioPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
            }
        }
    }

    /**
     * 播放视频
     *
     * @param urlSource
     */
    public void play(UrlSource urlSource) {
        //配置播放源。
        aliPlayer.setDataSource(urlSource);

        // Follows the same sequence and notifications as the VidSts overload; only the source type
        // differs.
        aliPlayer.setAutoPlay(true);

        //准备播放。
        aliPlayer.prepare();
        if (AudioVideoPlayListener.getInstance().getCallBack() != null) {
            AudioVideoPlayListener.getInstance().getCallBack().playCourseWareId(false,
                    VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(),
                    VideoPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
        }
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> list = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).playCourseWareId(true,
                        AudioPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(),
                        AudioPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
            }
        }
    }

    public void pause() {
        aliPlayer.pause();
        LogUtils.e("pause111111");

        LogUtils.e("vidSts111111");
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> list = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        // On pause only the position listeners are told, each through pauseCourseWareId(true); the
        // single callback gets no call.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).pauseCourseWareId(true);
            }
        }
    }

    public void start() {
        // Setting the first flag to true before starting means the next seekTo keeps its requested
        // position instead of being forced to 0.
        PlayProgressUtil.setIsFirst(true);
        aliPlayer.start();
        if (AudioVideoPlayListener.getInstance().getCallBack() != null) {
            AudioVideoPlayListener.getInstance().getCallBack().playCourseWareId(false,
                    VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(),
                    VideoPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
        }
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> list = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).playCourseWareId(true,
                        AudioPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(),
                        AudioPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
            }
        }
    }


    public void stop() {
        aliPlayer.stop();
        LogUtils.e("stop1111111");
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> list = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        // Stop notifies the position listeners exactly as pause does.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).pauseCourseWareId(true);
            }
        }

    }


    /**
     * 切换画面缩放
     */
    public void switchScale() {
        // Compares scale modes by int value and toggles between fill and aspect fit, recording
        // scaleFit as true for SCALE_TO_FILL and false for SCALE_ASPECT_FIT.
        if (aliPlayer.getScaleMode().getValue() == IPlayer.ScaleMode.SCALE_TO_FILL.getValue()) {
            aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);

            aliAudioPlayerView.getPlayerConfig().setScaleFit(false);
        } else {
            aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL);
            aliAudioPlayerView.getPlayerConfig().setScaleFit(true);
        }
    }

    /**
     * 设置循环播放
     *
     * @param isLoop
     */
    public void setLoop(boolean isLoop) {
        aliPlayer.setLoop(isLoop);
    }

    /**
     * 获取是否循环播放
     */
    public boolean getLoop() {
        return aliPlayer.isLoop();
    }

    /**
     * 切换视频画质
     */
    public void switchMusic() {
        aliPlayer.getMediaInfo().getTrackInfos();
        // Uses the same default-track choice as onPrepared, but hands the switch to the view's
        // onControlChangeDefinition instead of selecting the track directly, and shows a short
        // toast when no track matches.
        TrackInfo trackInfo = getDefTrackInfo();
        if (trackInfo != null) {
            aliAudioPlayerView.onControlChangeDefinition(new AliVodDefinitionModel(trackInfo));
        } else {
            Toast.makeText(getContext(), "暂无音频播放源", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 设置进度
     *
     * @param position
     */
    public void seekTo(long position) {
        // While the first flag is false, the requested position is replaced by 0 and the flag is
        // set, so only later seeks use the given position.
        if (!PlayProgressUtil.getIsFirst()) {
            position = 0;
            PlayProgressUtil.setIsFirst(true);
        }
        // For example, a 300,000 ms clip seeks in accurate mode and a 300,001 ms clip in
        // inaccurate mode.
        if (aliPlayer.getDuration() <= ACCURATE) {
            aliPlayer.seekTo(position, IPlayer.SeekMode.Accurate);
        } else {
            aliPlayer.seekTo(position, IPlayer.SeekMode.Inaccurate);
        }
    }

    public void setSpeed(EAliVodSpeed eAliVodSpeed) {
        // The player speed is changed first, then the view is told of the new speed value.
        aliPlayer.setSpeed(eAliVodSpeed.getSpeed());
        aliAudioPlayerView.onAliVodPlayerSpeedChange(eAliVodSpeed);
    }

    public void selectTrack(TrackInfo trackInfo) {
        // Selection uses the index the player reported, so the TrackInfo should come from this
        // player's own media info.
        aliPlayer.selectTrack(trackInfo.getIndex());
    }


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public MediaInfo getMediaInfo() {
        return aliPlayer.getMediaInfo();
    }
}
