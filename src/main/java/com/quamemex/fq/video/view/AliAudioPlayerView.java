/*
 * Plays audio by hosting one AliAudioPlayerSurfaceView that fills the layout, and relays control
 * and player events between that surface and the registered AliVodPlayerViewListener objects.
 * Playback can enter at the VideoProgressBean overload of play. That overload checks the end and
 * access flags, fetches video info through SingleHttp, and swaps in a finished local download when
 * one matches. It then calls the boolean overload, which resumes if the same source is already
 * held and otherwise falls through to the single-argument overload that loads the source. Most
 * callbacks change the surface and/or the shared AliVodPlayerConfig first and then notify each
 * listener in insertion order. A sleep timer counts finished plays, and when it reports its end it
 * is torn down and listeners get onAliVodPlayerTimerEnd.
 */
package com.quamemex.fq.video.view;

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.database.repository.AliDownLoadRepository;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.video.enums.EAliVodSpeed;
import com.quamemex.fq.video.enums.EAliVodTimer;
import com.quamemex.fq.video.listener.AliVodConnectionChangeReceiver;
import com.quamemex.fq.video.listener.AliVodControlListener;
import com.quamemex.fq.video.listener.AliVodPlayerListener;
import com.quamemex.fq.video.listener.AliVodPlayerViewListener;
import com.quamemex.fq.video.model.AliAudioTimerCalc;
import com.quamemex.fq.video.model.AliVodDefinitionModel;
import com.quamemex.fq.video.model.AliVodPlayerConfig;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class AliAudioPlayerView extends RelativeLayout implements AliVodControlListener, AliVodPlayerListener {
    /**
     * Created once in initPlayerView. Playback, state and media queries in this class all go
     * through this surface.
     */
    private AliAudioPlayerSurfaceView surfaceView;
    private static final String TAG = AliAudioPlayerView.class.getName();
    private AliVodPlayerConfig playerConfig;
    /**
     * Listeners are notified in insertion order. Only onMiniControlBack iterates over a copy, so a
     * listener can remove itself during that callback; every other loop walks the live list.
     */
    private List<AliVodPlayerViewListener> aliVodPlayerViewListeners = new ArrayList<>();

    /**
     * The last info passed to the single-argument play. The boolean overload compares against it
     * to decide whether to resume, and onControlPlay replays it from any state other than started
     * or paused.
     */
    private AliVodVideoInfo aliVodVideoInfo;

    /**
     * Null while no sleep timer is active. onControlTimer replaces it, and cancelAliVodTimerCalc
     * sets it back to null.
     */
    private AliAudioTimerCalc aliVodTimerCalc;

    public AliAudioPlayerView(Context context) {
        super(context);
        initView();
    }

    public AliAudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AliAudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public AliVodVideoInfo getAliVodVideoInfo() {
        return aliVodVideoInfo;
    }

    private void initView() {
        initPlayerView();
    }

    private void initPlayerView() {
        // Each of the three constructors reaches this point, so every instance owns exactly one
        // surface, added with MATCH_PARENT in both directions.
        surfaceView = new AliAudioPlayerSurfaceView(getContext(), this);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(surfaceView, params);
    }

    /**
     * 播放视频
     *
     * @param aliVodVideoInfo AliVodVideoInfo
     */
    public void play(AliVodVideoInfo aliVodVideoInfo) {
        // The info is stored before the source is chosen, so it is remembered even if neither
        // source is set and nothing plays. When both are set, vid/STS wins and the URL source is
        // ignored.
        this.aliVodVideoInfo = aliVodVideoInfo;
        if (aliVodVideoInfo.getVidSts() != null) {
            LogUtils.e("播放网络文件");
            surfaceView.play(aliVodVideoInfo.getVidSts());
        } else if (aliVodVideoInfo.getUrlSource() != null) {
            LogUtils.e("播放本地文件");
            surfaceView.play(aliVodVideoInfo.getUrlSource());
        }
    }

    /**
     * 播放视频
     *
     * @param aliVodVideoInfo AliVodVideoInfo
     */
    public void play(final AliVodVideoInfo aliVodVideoInfo, boolean isPlayStart) {
        // The resume shortcut is only tried when an earlier source exists and the new info carries
        // no download-resource record. The progress overload attaches such a record when it
        // deletes a stale local file, which forces a full reload here.
        if (this.aliVodVideoInfo != null && aliVodVideoInfo.getNewAliVodDownloadResource() == null) {
            if (this.aliVodVideoInfo.getVidSts() != null) {
                // A vid match resumes only when isPlayStart is true. For example, with previous
                // vid "a", new vid "a" and isPlayStart false, this check fails and control moves
                // on to the URL check and then a full play.
                if (aliVodVideoInfo.getVidSts() != null && TextUtils.equals(this.aliVodVideoInfo.getVidSts().getVid(), aliVodVideoInfo.getVidSts().getVid()) && isPlayStart) {
                    start();
                    return;
                }
            }
            if (this.aliVodVideoInfo.getUrlSource() != null) {
                // A matching URI resumes playback whatever isPlayStart is.
                if (aliVodVideoInfo.getUrlSource() != null && TextUtils.equals(this.aliVodVideoInfo.getUrlSource().getUri(), aliVodVideoInfo.getUrlSource().getUri())) {
                    start();
                    return;
                }
            }
        }
        // Reached when there is no earlier source, a record was attached, or the source differs.
        // The surface then loads the source from scratch.
        play(aliVodVideoInfo);
    }

    /**
     * 播放视频
     *
     * @param videoProgressBean VideoProgressBean
     */
    public void play(final VideoProgressBean videoProgressBean, final boolean isClick) {
        // A finished sequence is reported straight to listeners with no network fetch.
        if (videoProgressBean.isEnd()) {
            onAliVodPlayerAllPlayEnd();
            return;
        } else {
            Log.i("fzg123", "IsOpenCourse=" + videoProgressBean.getIsOpenCourse());
            Log.i("fzg123", "TryListen=" + videoProgressBean.getTryListen());
            // When both IsOpenCourse and TryListen are 0 the item is treated as not playable. A
            // user click leads to the no-buy notice, and any other call leads to the try-play-end
            // notice. The same split is used below when the fetch returns null.
            if (videoProgressBean.getIsOpenCourse() == 0 && videoProgressBean.getTryListen() == 0) {
                if (isClick) {
                    Log.i("fzg123", "onAliVodPlayerNoBuyPlayEnd11111");
                    onAliVodPlayerNoBuyPlayEnd();
                } else {
                    onAliVodPlayerTryPlayEnd();
                }
                return;
            } else {
                // The fetch is asynchronous and playback starts from onFinish, so this method
                // returns before anything plays.
                SingleHttp.getInstance().findOneVideo(videoProgressBean, new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish(AliVodVideoInfo aliVodVideoInfo) {
                        if (aliVodVideoInfo == null) {
                            //未获取到视频信息
                            if (isClick) {
                                Log.i("fzg123", "onAliVodPlayerNoBuyPlayEnd22222");
                                onAliVodPlayerNoBuyPlayEnd();
                            } else {
                                onAliVodPlayerTryPlayEnd();
                            }
                        } else {
                            // Download records are looked up by course id and matched to this item
                            // by comparing each vod id with the courseware id. Only records with
                            // downStatus 3 are examined.
                            List<NewAliVodDownloadResource> list = AliDownLoadRepository.getInstance().getDownloadItemsByCategoryId(videoProgressBean.getCourseId());
                            if (list != null && list.size() != 0) {
                                for (NewAliVodDownloadResource newAliVodDownloadResource : list) {
                                    if (TextUtils.equals(newAliVodDownloadResource.getVodId(), videoProgressBean.getCoursewareId())) {
                                        if (newAliVodDownloadResource.downStatus == 3) {
                                            // The fetched info must carry a vid/STS at this point,
                                            // because its vid is read to test whether the
                                            // downloaded file path contains it.
                                            if (newAliVodDownloadResource.getFilePath().contains(aliVodVideoInfo.getVidSts().getVid())) {
                                                // 视频存在
                                                aliVodVideoInfo.setVidSts(null);
                                                // Clearing vid/STS makes the single-argument play
                                                // take the URL branch, so the local file is played.
                                                // The break stops the scan at the first usable file.
                                                UrlSource urlSource = new UrlSource();
                                                urlSource.setUri(newAliVodDownloadResource.getFilePath());
                                                aliVodVideoInfo.setUrlSource(urlSource);
                                                break;
                                            } else {
                                                // 视频过期了
                                                aliVodVideoInfo.setNewAliVodDownloadResource(newAliVodDownloadResource);
                                                // The scan goes on after this branch. Every stale
                                                // matching record is deleted, and the record
                                                // attached last stays on the info.
                                                checkCourseOverDue(newAliVodDownloadResource);
                                            }
                                        }
                                    }
                                }
                            }
                            // isPlayStart is true, so a vid equal to the one already loaded
                            // resumes playback instead of reloading it.
                            play(aliVodVideoInfo, true);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                return;
            }
        }
    }

    /**
     * 本地文件过期了，自动删除该文件
     *
     * @param newAliVodDownloadResource
     */
    private void checkCourseOverDue(final NewAliVodDownloadResource newAliVodDownloadResource) {
        // The file is deleted before the refresh event is sent, so anything that refreshes sees
        // the deleted state.
        AliDownLoadRepository.getInstance().deleteFile(newAliVodDownloadResource);
        notifiOverDue();
    }

    public void notifiOverDue() {
        EvenBusUtils.reFreshDownState();

    }

    /**
     * 停止播放
     */
    public void stop() {
        surfaceView.stop();
    }

    @Override
    public void onControlPlay() {
        // The toast is only a warning. The play/pause toggle below still runs when there is no
        // connection.
        NetworkInfo info = AliVodConnectionChangeReceiver.getNetworkInfo(getContext());
        if (info == null || !info.isConnected()) {
            ToastUtils.showLong("网络不可用");
        }
        // When started, the toggle pauses; when paused, it resumes. Any other state reloads the
        // remembered info, and does nothing if play was never called.
        if (surfaceView.getState() == IPlayer.started) {
            //开始状态的话，要暂停
            surfaceView.pause();
        } else if (surfaceView.getState() == IPlayer.paused) {
            //暂停了的话，要继续播放
            surfaceView.start();
        } else {
            if (aliVodVideoInfo != null) {
                play(aliVodVideoInfo);
            }
        }
    }

    public boolean isPlaying() {
        return surfaceView.getState() == IPlayer.started;
    }

    public boolean isPause() {
        return surfaceView.getState() == IPlayer.paused;
    }

    public boolean isStop() {
        return surfaceView.getState() == IPlayer.stopped;
    }

    public long getDuration() {
        return surfaceView.getMediaInfo().getDuration();
    }

    /**
     * 暂停
     */
    public void pause() {
        surfaceView.pause();
    }

    /**
     * 播放
     */
    public void start() {
        surfaceView.start();
    }

    public void setLoop(boolean isLoop) {
        surfaceView.setLoop(isLoop);

    }

    @Override
    public void onControlFullScreen() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlFullScreen();
        }
    }

    @Override
    public void onControlSeekTo(long progress) {
        // The seek is applied to the surface before listeners are told about it.
        surfaceView.seekTo(progress);
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlSeekTo(progress);
        }
    }

    @Override
    public void onControlSpeed(EAliVodSpeed aliVodSpeed) {
        surfaceView.setSpeed(aliVodSpeed);
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlSpeed(aliVodSpeed);
        }
    }

    @Override
    public void onControlChangeDefinition(AliVodDefinitionModel definitionModel) {
        // The config keeps its old definition until onAliVodPlayerDefinitionChangeListener reports
        // a successful change.
        surfaceView.selectTrack(definitionModel.getTrackInfo());
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlChangeDefinition(definitionModel);
        }
    }

    @Override
    public void onMiniControlShare() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onMiniControlShare();
        }
    }

    @Override
    public void onMiniControlBack() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : new ArrayList<>(aliVodPlayerViewListeners)) {
            aliVodPlayerViewListener.onMiniControlBack();
        }
        // Stop and detach run once after all listeners have been notified.
        stop();
        // detachAllViewsFromParent detaches every child of this layout, including the surface, so
        // the view shows nothing afterwards.
        detachAllViewsFromParent();
    }

    @Override
    public void onFullScreenControlShareWechatFriend() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onFullScreenControlShareWechatFriend();
        }
    }

    @Override
    public void onFullScreenControlShareWechatSpace() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onFullScreenControlShareWechatSpace();
        }
    }

    @Override
    public void onControlDownload(View view) {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlDownload(view);
        }
    }

    @Override
    public void onControlTimer() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlTimer();
        }
    }

    @Override
    public void onControlLoop(boolean isCheck) {
        // The config and the surface are both updated, so the loop flag in the config matches the
        // surface.
        playerConfig.setLoop(isCheck);
        surfaceView.setLoop(isCheck);
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlLoop(isCheck);
        }
    }

    @Override
    public void onControlMusic() {
        // The music flag is flipped before listeners are notified, so a listener that reads the
        // config sees the new value.
        switchMusic();
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlMusic();
        }
    }

    /**
     * Shared by timer expiry, play-end counting and a user cancel. In every case it destroys the
     * timer and resets the config to CANCEL. It pauses looped playback and sends
     * onAliVodPlayerTimerEnd, even when the user cancelled.
     */
    private void cancelAliVodTimerCalc() {
        if (aliVodTimerCalc != null) {
            aliVodTimerCalc.destory();
        }
        aliVodTimerCalc = null;
        // 如果是循环播放的话，计时到了就要暂停播放
        if (surfaceView.getLoop()) {
            pause();
        }
        playerConfig.setAliVodTimer(EAliVodTimer.CANCEL);
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerTimerEnd();
        }
    }

    @Override
    public void onControlTimer(EAliVodTimer aliVodTimer) {
        // For CANCEL, listeners receive onAliVodPlayerTimerEnd from cancelAliVodTimerCalc before
        // onControlTimer(CANCEL). For any other choice, the old timer is destroyed before the new
        // one replaces it.
        playerConfig.setAliVodTimer(aliVodTimer);
        if (aliVodTimer == EAliVodTimer.CANCEL) {
            cancelAliVodTimerCalc();
        } else {
            if (aliVodTimerCalc != null) {
                aliVodTimerCalc.destory();
            }
            // The new timer is given this view. Its count is advanced in onAudioPlayEnd and
            // checkTimer.
            aliVodTimerCalc = new AliAudioTimerCalc(this, aliVodTimer);
        }
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlTimer(aliVodTimer);
        }
    }

    public AliAudioPlayerSurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public void onControlScaletFit() {
        surfaceView.switchScale();
    }

    @Override
    public void onControlPlayNext() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlPlayNext();
        }
    }
    @Override
    public void onClickBuyCourse() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onClickBuyCourse();
        }
    }

    public AliVodPlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public void setPlayerConfig(AliVodPlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
    }


    @Override
    public void onAliVodPlayerPlayerInitSuccess(AliVodPlayerSurfaceView surfaceView) {

        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerPlayerInitSuccess(surfaceView);

        }
    }

    @Override
    public void onAliVodPlayerStateChangedListener(int newState) {
        if (newState == IPlayer.started) {
            // Visibility is only changed when the state becomes started. In music mode the surface
            // is INVISIBLE, so it keeps its layout space but draws nothing.
            if (playerConfig.isMusic()) {
                surfaceView.setVisibility(View.INVISIBLE);
            } else {
                surfaceView.setVisibility(View.VISIBLE);
            }
        }
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerStateChangedListener(newState);

        }
    }

    @Override
    public void onAliVodPlayerPlayerError(ErrorInfo errorInfo) {
        // The error code and message go to the crash reporter as a caught exception before
        // listeners are notified.
        CrashReport.postCatchedException(new Throwable("音频播放出错阿里播放错误码:" + errorInfo.getCode() + "错误信息:" + errorInfo.getMsg()));
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerPlayerError(errorInfo);

        }
    }


    @Override
    public void onAliVodPlayerInfoListener(InfoBean infoBean) {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerInfoListener(infoBean);

        }
    }

    @Override
    public void onAliVodPlayerVideoChangeListener(long videoWidth, MediaInfo mediaInfo) {

        // When a new video is reported on a mobile network and the config forbids 4G, playback
        // pauses. Listeners are notified in either case.
        if (!playerConfig.isAllow4G() && AliVodConnectionChangeReceiver.isMobile(getContext())) {
            surfaceView.pause();
        }
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerVideoChangeListener(videoWidth, mediaInfo);
        }
    }

    @Override
    public void onAliVodPlayerSpeedChange(EAliVodSpeed aliVodSpeed) {
        playerConfig.setAliVodSpeed(aliVodSpeed);
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerSpeedChange(aliVodSpeed);
        }
    }

    @Override
    public void onAliVodPlayerDefinitionChangeListener(AliVodDefinitionModel definitionModel, boolean isChangeSuccess) {
        if (isChangeSuccess) {
            // A failed change is still forwarded to listeners, but the config keeps its previous
            // definition.
            playerConfig.setAliVodDefinitionModel(definitionModel);
        }
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerDefinitionChangeListener(definitionModel, isChangeSuccess);
        }
    }

    @Override
    public void onAliVodPlayerLoadingBegin() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerLoadingBegin();
        }
    }

    @Override
    public void onAliVodPlayerLoadingEnd() {

    }

    @Override
    public void onAliVodPlayerLoadingProgress(int i, float v) {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerLoadingProgress(i, v);
        }
    }

    @Override
    public void onAliVodPlayerPlayEnd() {
        onAudioPlayEnd();
    }

    /**
     * Each finished play is counted against the sleep timer. If that count ends the timer, the
     * timer is cancelled and the method returns early, so listeners get onAliVodPlayerTimerEnd
     * instead of onAliVodPlayerPlayEnd.
     */
    public void onAudioPlayEnd() {
        if (aliVodTimerCalc != null) {
            aliVodTimerCalc.appendPlayedCount();
            if (aliVodTimerCalc.isEnd()) {
                cancelAliVodTimerCalc();
                LogUtils.e("播放一条===>");
                return;
            }

        }
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            LogUtils.e("setOnCompletionListener===>" + "222222");
            aliVodPlayerViewListener.onAliVodPlayerPlayEnd();
        }
    }

    @Override
    public void replayPartsComplete() {
    }

    /**
     * Counts a play the same way as onAudioPlayEnd but never forwards play-end. Calling both for
     * one item counts it twice.
     */
    public void checkTimer() {
        if (aliVodTimerCalc != null) {
            aliVodTimerCalc.appendPlayedCount();
            if (aliVodTimerCalc.isEnd()) {
                cancelAliVodTimerCalc();
                LogUtils.e("播放一条===>");
            }

        }
    }

    /**
     * Stops the player, then cancels the timer. cancelAliVodTimerCalc notifies listeners,
     * so each listener receives onAliVodPlayerTimerEnd once here.
     */
    @Override
    public void onAliVodPlayerTimerEnd() {
        // 计时结束，停止播放
        surfaceView.stop();
        // The surface is stopped before cancelAliVodTimerCalc runs, so the pause that method
        // applies to looped playback acts on a surface that is already stopped.
        cancelAliVodTimerCalc();
    }

    @Override
    public void onAliVodPlayerTimerChange(int second) {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerTimerChange(second);
        }
    }

    @Override
    public void onAliVodPlayerAllPlayEnd() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerAllPlayEnd();
        }
    }

    @Override
    public void onAliVodPlayerTryPlayEnd() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerTryPlayEnd();
        }
    }

    @Override
    public void onAliVodPlayerNoBuyPlayEnd() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerNoBuyPlayEnd();
        }
    }

    /**
     * Duplicates are not checked, so a listener added twice is notified twice. Removing it takes
     * out only the first occurrence.
     */
    public void addAliVodPlayerViewListener(AliVodPlayerViewListener listener) {
        this.aliVodPlayerViewListeners.add(listener);
    }

    public void removeAliVodPlayerViewListener(AliVodPlayerViewListener listener) {
        this.aliVodPlayerViewListeners.remove(listener);
    }

    public void switchMusic() {
        // The flag and the surface mode flip together. The surface visibility for the new mode is
        // applied the next time the state becomes started.
        this.playerConfig.setMusic(!playerConfig.isMusic());
        surfaceView.switchMusic();
    }

    /**
     * This and the interactive callbacks below it are accepted and deliberately do nothing in the
     * audio view.
     */
    @Override
    public void onGiftClick()
    {

    }

    @Override
    public void onAskClick() {

    }

    @Override
    public void switchLiveDefinition(View v) {

    }

    @Override
    public void onDanMuIsOpen(boolean DanmuStatus) {

    }

    @Override
    public void onSendDanMuClick() {

    }
}
