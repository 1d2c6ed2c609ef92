/*
 * Wraps one player instance in a SurfaceView, binding the surface to the player as the holder
 * creates, resizes and destroys it, and relays player events to the owning AliVodPlayerView. The
 * constructor creates the player and then registers its listeners. play, start, pause and stop
 * drive playback and also notify the course-ware callbacks held by AudioVideoPlayListener, using
 * course and courseware ids from VideoPlayerUtils. Once preparation finishes, a default definition
 * track is picked from the media info and selected, and the fields state and currentTime mirror
 * the last state and position the player reported.
 */
package com.quamemex.fq.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.quamemex.fq.listener.AudioVideoPlayListener;
import com.quamemex.fq.utils.FileUtils;
import com.quamemex.fq.utils.PlayProgressUtil;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.enums.EAliVodMusicDefinition;
import com.quamemex.fq.video.enums.EAliVodSpeed;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;
import com.quamemex.fq.video.model.AliVodDefinitionModel;
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.util.List;

/**
 * 阿里渲染View
 */

public class AliVodPlayerSurfaceView extends SurfaceView {
    /**
     * Owning view: it receives every forwarded event and supplies the player config that is read
     * when choosing tracks, scale mode and live mode.
     */
    private AliVodPlayerView aliVodPlayerView;
    /**
     * Set to null by destoryAliPlayer. The null checks in the surface callbacks and in most
     * methods rely on that to make later calls do nothing.
     */
    private AliPlayer aliPlayer;
    /**
     * Last state passed to onStateChanged. It is -1 until the first report and can also be
     * overwritten through setState.
     */
    private int state = -1;
    /**
     * Last position from an InfoCode.CurrentPosition event. It stays 0 until the first such event
     * arrives.
     */
    private long currentTime;
    /**
     * Five minutes in milliseconds, 300000. seekTo compares the media duration against it to pick
     * the seek mode.
     */
    private static final int ACCURATE = 5 * 60 * 1000;

    public AliVodPlayerSurfaceView(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context);
        this.aliVodPlayerView = aliVodPlayerView;
        // initAliPlayer must run first, since initAliPlayerListener registers its listeners on the
        // instance that initAliPlayer creates.
        initAliPlayer();
        initAliPlayerListener();
    }

    /**
     * Returns the track to select by default, or null when there is no player, no media info or no
     * matching track. The first pass returns the first track, in media order, whose definition
     * equals the configured music or video definition. Failing that, the enum constants are tried
     * in declaration order, and the first constant that any track matches wins. Example: the
     * configured video definition is absent and the tracks match the third and fifth constants, so
     * the track for the third constant is returned.
     */
    public TrackInfo getDefTrackInfo() {
        if (aliPlayer != null && aliPlayer.getMediaInfo() != null) {
            // 选中默认清晰度
            for (TrackInfo trackInfo :aliPlayer.getMediaInfo().getTrackInfos()) {
                // isMusic decides which configured definition is compared here and, further down,
                // which enum is walked.
                if (aliVodPlayerView.getPlayerConfig().isMusic()) {
                    if (aliVodPlayerView.getPlayerConfig().getAliVodMusicDefinition().getDefinition().equals(trackInfo.getVodDefinition())) {
                        return trackInfo;
                    }

                } else {
                    // 视频
                    if (aliVodPlayerView.getPlayerConfig().getAliVodVideoDefinition().getDefinition().equals(trackInfo.getVodDefinition())) {
                        return trackInfo;
                    }

                }
            }

            // 没有默认清晰度，按清晰度枚举顺序选取可用清晰度
            if (aliVodPlayerView.getPlayerConfig().isMusic()) {
                // The outer loop runs over the enum and the inner loop over the tracks, so enum
                // order sets the priority, not track order.
                for (EAliVodMusicDefinition def : EAliVodMusicDefinition.values()) {
                    for (TrackInfo trackInfo : aliPlayer.getMediaInfo().getTrackInfos()) {
                        if (def.getDefinition().equals(trackInfo.getVodDefinition())) {
                            return trackInfo;
                        }
                    }
                }
            } else {
                // 视频
                for (EAliVodVideoDefinition def : EAliVodVideoDefinition.values()) {
                    for (TrackInfo trackInfo : aliPlayer.getMediaInfo().getTrackInfos()) {
                        if (def.getDefinition().equals(trackInfo.getVodDefinition())) {
                            return trackInfo;
                        }
                    }
                }
            }
        }

        return null;
    }

    public void initAliPlayer() {
        // 使用AliPlayerFactory的createAliPlayer()API创建一个播放器实例
        aliPlayer = AliPlayerFactory.createAliPlayer(this.getContext());

        //设置日志traceid,用于排查问题, 具体实现可按照deviceid的方式获取。
        aliPlayer.setTraceId(AppBaseUtils.getDeviceId());
        // SurfaceView的生命周期
        this.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // Surface callbacks can fire after destoryAliPlayer has cleared the field, so each
                // one returns early in that case.
                if (aliPlayer == null) return;
                // surface创建时设置播放器的surface。
                aliPlayer.setSurface(surfaceHolder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                if (aliPlayer == null) return;
                // surface大小变化时，通知aliplayer更新，以适配surface大小。
                aliPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                if (aliPlayer == null) return;
                // surface销毁时，设置播放器的显示view为null。
                aliPlayer.setSurface(null);
            }
        });
    }

    public long getCurrentTime() {
        return currentTime;
    }

    /**
     * Each listener forwards its event to the owning view; only the info and state listeners also
     * update fields here. The size, first-frame, seek-complete and snapshot listeners are
     * registered with empty bodies.
     */
    public void initAliPlayerListener() {
        //设置播放器监听
        //设置错误监听器
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                aliVodPlayerView.onAliVodPlayerPlayerError(errorInfo);
                LogUtils.e("播放" + errorInfo.getMsg() + "getMsg=========>" + errorInfo.getMsg() + "=========>getCode" + errorInfo.getCode());
            }
        });
        // 设置播放信息监听器
        aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                aliVodPlayerView.onAliVodPlayerInfoListener(infoBean);
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    // The extra value of a position event is the playback position. Caching it
                    // lets getCurrentTime answer without querying the player.
                    currentTime = infoBean.getExtraValue();
                }
            }
        });
        // 设置播放器准备监听
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if (aliPlayer != null) {
                    // The guard covers a player that destoryAliPlayer cleared before this callback
                    // arrived. The track lookup below then returns null, so nothing is selected.
                    aliVodPlayerView.onAliVodPlayerVideoChangeListener(aliPlayer.getDuration(), aliPlayer.getMediaInfo());
                }
                //获取默认的清晰度播放源
                TrackInfo trackInfo = AliVodPlayerSurfaceView.this.getDefTrackInfo();
                // After duration and media info are reported, the default track is selected. The
                // track-change callback tells the view the outcome.
                if (aliPlayer != null && trackInfo != null) {
                    aliPlayer.selectTrack(trackInfo.getIndex());
                }
            }
        });

        //设置视频大小变化监听
        aliPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
            }
        });

        // 设置首帧显示监听
        aliPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
            }
        });

        // 设置loading监听
        aliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                aliVodPlayerView.onAliVodPlayerLoadingBegin();
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
                aliVodPlayerView.onAliVodPlayerLoadingProgress(percent, kbps);
            }

            @Override
            public void onLoadingEnd() {
                aliVodPlayerView.onAliVodPlayerLoadingEnd();
            }
        });

        aliPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
            }
        });

        // 通知清晰度切换结果
        aliPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                // Both outcomes build the same model from the track, and the boolean tells the
                // view whether the switch took effect. On failure the error info is not passed on.
                aliVodPlayerView.onAliVodPlayerDefinitionChangeListener(new AliVodDefinitionModel(trackInfo),true);
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
                aliVodPlayerView.onAliVodPlayerDefinitionChangeListener(new AliVodDefinitionModel(trackInfo),false);
            }
        });

        // 设置播放状态变化监听
        aliPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                // The view is told before the field changes, so during that call getState still
                // returns the previous state.
                aliVodPlayerView.onAliVodPlayerStateChangedListener(newState);
                state = newState;
            }
        });

        // 设置播放完成监听
        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                aliVodPlayerView.onAliVodPlayerPlayEnd();
            }
        });

        //设置截图监听
        aliPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int width, int height) {
            }
        });

    }

    /**
     * Does nothing for a null player or a null source. It sets the source with auto-play, applies
     * the cache config and then prepares, so playback starts on its own after preparation.
     */
    public void play(VidSts vidSts) {
        if (aliPlayer == null) return;
        // 设置播放地址信息

        if (vidSts == null) return;
        aliPlayer.setDataSource(vidSts);
        aliPlayer.setAutoPlay(true);
        // Cache settings are applied only on this path; the URL and live variants prepare without
        // them.
        aliCacheConfig();
        // 准备播放。
        aliPlayer.prepare();
        // Live playback returns here, so no course-ware callback fires for it. A null config skips
        // this check and notifies as for normal video.
        if (aliVodPlayerView.getPlayerConfig() != null && aliVodPlayerView.getPlayerConfig().isLiveVideo()){
            return;
        }
        // The single global callback is told first, then each registered position listener. All of
        // them get playCourseWareId(false, coursewareId, courseId) from the current progress bean.
        if (AudioVideoPlayListener.getInstance().getCallBack() != null) {
            AudioVideoPlayListener.getInstance().getCallBack().playCourseWareId(false, VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), VideoPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
        }
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        // A null or empty listener list ends the method; by then only the global callback has been
        // told.
        if(onCurrentPlayPositionListener ==null || onCurrentPlayPositionListener.size()<=0){
            return;
        }
        for(int i= 0;i<onCurrentPlayPositionListener.size();i++){
            onCurrentPlayPositionListener.get(i).playCourseWareId(false,VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), VideoPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
        }
    }

    /**
     * Builds a fresh CacheConfig on each call and hands it to the player. play(VidSts) calls it
     * between setDataSource and prepare.
     */
    private void aliCacheConfig(){
        if (aliPlayer == null){
            return;
        }
        CacheConfig cacheConfig = new CacheConfig();
        //开启缓存功能
        cacheConfig.mEnable = true;
        //能够缓存的单个文件最大时长。超过此长度则不缓存
        cacheConfig.mMaxDurationS = 300;
        //缓存目录的location
        cacheConfig.mDir = FileUtils.getCacheDir(getContext());
        //缓存目录的最大容量。单位MB。
        cacheConfig.mMaxSizeMB = 200;
        //设置缓存config
        aliPlayer.setCacheConfig(cacheConfig);
    }

    /**
     * Same sequence as play(VidSts) but without the null-source check, the cache config and the
     * live-video early return. The course-ware callbacks are therefore notified whatever the
     * config says.
     */
    public void play(UrlSource urlSource) {
        if (aliPlayer == null) return;
        // 设置播放地址信息
        aliPlayer.setDataSource(urlSource);
        aliPlayer.setAutoPlay(true);
        // 准备播放。
        aliPlayer.prepare();
        if (AudioVideoPlayListener.getInstance().getCallBack() != null) {
            AudioVideoPlayListener.getInstance().getCallBack().playCourseWareId(false, VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), VideoPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
        }
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if(onCurrentPlayPositionListener ==null || onCurrentPlayPositionListener.size()<=0){
            return;
        }
        for(int i= 0;i<onCurrentPlayPositionListener.size();i++){
            onCurrentPlayPositionListener.get(i).playCourseWareId(false,VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), VideoPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
        }
    }

    /**
     * Sets the source with auto-play and prepares, notifying no course-ware callback at all.
     */
    public void playLive(UrlSource urlSource) {
        if (aliPlayer == null) return;
        // 设置播放地址信息
        aliPlayer.setDataSource(urlSource);
        aliPlayer.setAutoPlay(true);
        // 准备播放。
        aliPlayer.prepare();
    }

    /**
     * Pauses, then calls pauseCourseWareId(false) on each position listener. The global callback
     * is not told.
     */
    public void pause() {
        if (aliPlayer == null) return;
        aliPlayer.pause();
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if(onCurrentPlayPositionListener ==null || onCurrentPlayPositionListener.size()<=0){
            return;
        }
        for(int i= 0;i<onCurrentPlayPositionListener.size();i++){
            onCurrentPlayPositionListener.get(i).pauseCourseWareId(false);
        }
    }

    /**
     * Resumes and reports playback the same way play does after prepare: the global callback
     * first, then each position listener.
     */
    public void start() {
        if (aliPlayer == null) return;
        aliPlayer.start();
        if (AudioVideoPlayListener.getInstance().getCallBack() != null) {
            AudioVideoPlayListener.getInstance().getCallBack().playCourseWareId(false, VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), VideoPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
        }
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if(onCurrentPlayPositionListener ==null || onCurrentPlayPositionListener.size()<=0){
            return;
        }
        for(int i= 0;i<onCurrentPlayPositionListener.size();i++){
            onCurrentPlayPositionListener.get(i).playCourseWareId(false,VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), VideoPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
        }
    }

    /**
     * Stops and reports it to the position listeners the same way pause does, with
     * pauseCourseWareId(false).
     */
    public void stop() {
        if (aliPlayer == null) return;
        aliPlayer.stop();
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if(onCurrentPlayPositionListener ==null || onCurrentPlayPositionListener.size()<=0){
            return;
        }
        for(int i= 0;i<onCurrentPlayPositionListener.size();i++){
            onCurrentPlayPositionListener.get(i).pauseCourseWareId(false);
        }
    }

    /**
     * Sets aspect fit every time and records scaleFit false in the config. Unlike
     * switchScaleToFill, it never toggles.
     */
    public void switchScale() {
        if (aliPlayer != null) {
            aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        }
        if (aliVodPlayerView != null) {
            aliVodPlayerView.getPlayerConfig().setScaleFit(false);
        }
    }


    /**
     * Toggles by comparing mode values and keeps scaleFit in step: fill becomes aspect fit with
     * false, and any other mode becomes fill with true.
     */
    public void switchScaleToFill() {
        if (aliPlayer.getScaleMode().getValue() == IPlayer.ScaleMode.SCALE_TO_FILL.getValue()){
            aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            aliVodPlayerView.getPlayerConfig().setScaleFit(false);
        } else {
            aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL);
            aliVodPlayerView.getPlayerConfig().setScaleFit(true);
        }

    }


    public void setLoop(boolean loop) {
        if (aliPlayer != null) {
            aliPlayer.setLoop(loop);
        }
    }

    /**
     * Looks up the default track for the current music or video config and hands it to the view's
     * onControlChangeDefinition instead of selecting it here. With no match it shows a short
     * toast.
     */
    public void switchMusic() {
        TrackInfo trackInfo = AliVodPlayerSurfaceView.this.getDefTrackInfo();
        if (trackInfo != null) {
            aliVodPlayerView.onControlChangeDefinition(new AliVodDefinitionModel(trackInfo));

        } else {
            Toast.makeText(getContext(), "暂无音频播放源", Toast.LENGTH_SHORT).show();
        }
    }

    public void seekTo(long progress) {
        // While PlayProgressUtil's first flag is false, the requested position is replaced by 0
        // and the flag is set to true. Only that one call goes to the start; later calls keep the
        // position they pass.
        if (!PlayProgressUtil.getIsFirst()) {
            progress = 0;
            PlayProgressUtil.setIsFirst(true);
        }
        // Media up to ACCURATE long uses accurate seeking and longer media uses inaccurate
        // seeking: 240000 ms gets Accurate, 600000 ms gets Inaccurate. A null player falls to the
        // else branch, which checks again and does nothing.
        if (aliPlayer != null && aliPlayer.getDuration() <= ACCURATE ) {
            aliPlayer.seekTo(progress, IPlayer.SeekMode.Accurate);
        } else {
            if (aliPlayer != null) {
                aliPlayer.seekTo(progress, IPlayer.SeekMode.Inaccurate);
            }
        }
    }

    /**
     * Applies the enum's speed value to the player, then reports the same enum to the view.
     */
    public void setSpeed(EAliVodSpeed speed) {
        aliPlayer.setSpeed(speed.getSpeed());
        aliVodPlayerView.onAliVodPlayerSpeedChange(speed);
    }

    /**
     * Switches by the track's index; the outcome arrives through the track-changed listener.
     */
    public void selectTrack(TrackInfo info) {
        aliPlayer.selectTrack(info.getIndex());
    }

    public int getState() {
        return state;
    }

    /**
     * Overrides the cached state; the next onStateChanged call overwrites it again.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Reads the media info from the player on each call rather than caching it.
     */
    public MediaInfo getMediaInfo(){
        return aliPlayer.getMediaInfo();
    }

    /**
     * Stops, resets and releases the player in that order, then clears the field so the guarded
     * methods and surface callbacks leave it alone. Only initAliPlayer creates a new instance.
     */
    public void destoryAliPlayer(){
        aliPlayer.stop();
        aliPlayer.reset();
        aliPlayer.release();
        aliPlayer = null;
    }
}
