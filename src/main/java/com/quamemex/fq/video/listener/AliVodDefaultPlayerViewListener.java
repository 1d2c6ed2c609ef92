/*
 * Provides a no-op implementation of AliVodPlayerViewListener. It covers the view-initialised
 * callback, every control action from AliVodControlListener and every player event from
 * AliVodPlayerListener. Subclasses override only the handlers they need; every method here is
 * empty and nothing is stored, so unhandled clicks and events have no effect. It does not extend
 * AliVodDefaultPlayerListener, so the player-event methods are declared again here.
 */
package com.quamemex.fq.video.listener;

import android.view.View;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.quamemex.fq.video.enums.EAliVodSpeed;
import com.quamemex.fq.video.enums.EAliVodTimer;
import com.quamemex.fq.video.model.AliVodDefinitionModel;
import com.quamemex.fq.video.view.AliVodPlayerSurfaceView;

/**
 * AliVodPlayerView 监听默认实现类
 */
public class AliVodDefaultPlayerViewListener implements AliVodPlayerViewListener {
    /**
     * Called once the player view has finished initialising; nothing happens by default.
     */
    @Override
    public void onInitAliVodPlayerViewSuccess() {

    }

    @Override
    public void onControlPlayNext() {

    }

    @Override
    public void onControlPlay() {

    }

    @Override
    public void replayPartsComplete() {

    }

    @Override
    public void onControlSeekTo(long progress) {

    }

    @Override
    public void onControlChangeDefinition(AliVodDefinitionModel model) {

    }

    @Override
    public void onControlSpeed(EAliVodSpeed speed) {

    }

    /**
     * Two overloads share the name onControlTimer: this one receives the chosen EAliVodTimer and
     * the next takes no argument. Overriding one does not cover the other.
     */
    @Override
    public void onControlTimer(EAliVodTimer timer) {

    }

    @Override
    public void onControlTimer() {

    }

    @Override
    public void onControlFullScreen() {

    }

    /**
     * The clicked view is passed through but not used.
     */
    @Override
    public void switchLiveDefinition(View view) {

    }

    @Override
    public void onControlDownload(View view) {

    }

    @Override
    public void onControlMusic() {

    }

    @Override
    public void onGiftClick() {

    }

    @Override
    public void onClickBuyCourse() {

    }

    @Override
    public void onAskClick() {

    }

    /**
     * isCheck carries the switch's new state; it is ignored by default.
     */
    @Override
    public void onDanMuIsOpen(boolean isCheck) {

    }

    @Override
    public void onSendDanMuClick() {

    }

    /**
     * selected is the loop toggle's new state; it is ignored here.
     */
    @Override
    public void onControlLoop(boolean selected) {

    }

    @Override
    public void onControlScaletFit() {

    }

    @Override
    public void onFullScreenControlShareWechatFriend() {

    }

    @Override
    public void onFullScreenControlShareWechatSpace() {

    }

    @Override
    public void onMiniControlBack() {

    }

    @Override
    public void onMiniControlShare() {

    }

    /**
     * From here on, the methods come from AliVodPlayerListener rather than from the control
     * interface.
     */
    @Override
    public void onAliVodPlayerAllPlayEnd() {

    }

    @Override
    public void onAliVodPlayerLoadingBegin() {

    }

    @Override
    public void onAliVodPlayerLoadingProgress(int percent, float kbps) {

    }

    @Override
    public void onAliVodPlayerLoadingEnd() {

    }

    @Override
    public void onAliVodPlayerStateChangedListener(int newState) {

    }

    @Override
    public void onAliVodPlayerVideoChangeListener(long position, MediaInfo mediaInfo) {

    }

    @Override
    public void onAliVodPlayerDefinitionChangeListener(AliVodDefinitionModel aliVodDefinitionModel, boolean isPush) {

    }

    @Override
    public void onAliVodPlayerInfoListener(InfoBean infoBean) {

    }

    @Override
    public void onAliVodPlayerPlayEnd() {

    }

    @Override
    public void onAliVodPlayerNoBuyPlayEnd() {

    }

    @Override
    public void onAliVodPlayerTimerChange(int fen) {

    }

    @Override
    public void onAliVodPlayerTimerEnd() {

    }

    @Override
    public void onAliVodPlayerSpeedChange(EAliVodSpeed speed) {

    }

    @Override
    public void onAliVodPlayerPlayerInitSuccess(AliVodPlayerSurfaceView aliVodPlayerSurfaceView) {

    }

    /**
     * Errors are ignored unless overridden, so a subclass that must react to failures has to
     * implement this.
     */
    @Override
    public void onAliVodPlayerPlayerError(ErrorInfo errorInfo) {

    }

    @Override
    public void onAliVodPlayerTryPlayEnd() {

    }
}
