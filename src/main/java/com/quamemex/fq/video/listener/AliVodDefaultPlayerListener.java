/*
 * Supplies an AliVodPlayerListener in which every callback does nothing. A caller can subclass it
 * and override only the player events it cares about: init, errors, loading, state, definition and
 * speed changes, timers, and the various end-of-playback cases. No state is kept, and no callback
 * calls another.
 */
package com.quamemex.fq.video.listener;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.quamemex.fq.video.enums.EAliVodSpeed;
import com.quamemex.fq.video.model.AliVodDefinitionModel;
import com.quamemex.fq.video.view.AliVodPlayerSurfaceView;

/**
 * AliVodPlayerListener 默认实现
 */
public class AliVodDefaultPlayerListener implements AliVodPlayerListener {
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

    /**
     * Each end-of-playback callback is separate, so overriding this one does not handle the
     * all-end, no-buy or trial-end cases.
     */
    @Override
    public void onAliVodPlayerPlayEnd() {

    }

    @Override
    public void onAliVodPlayerNoBuyPlayEnd() {

    }

    /**
     * The int argument named fen is ignored here.
     */
    @Override
    public void onAliVodPlayerTimerChange(int fen) {

    }

    @Override
    public void onAliVodPlayerTimerEnd() {

    }

    @Override
    public void onAliVodPlayerSpeedChange(EAliVodSpeed speed) {

    }

    /**
     * The surface view passed on init is not kept.
     */
    @Override
    public void onAliVodPlayerPlayerInitSuccess(AliVodPlayerSurfaceView aliVodPlayerSurfaceView) {

    }

    /**
     * Player errors are dropped silently unless a subclass overrides this.
     */
    @Override
    public void onAliVodPlayerPlayerError(ErrorInfo errorInfo) {

    }

    @Override
    public void onAliVodPlayerTryPlayEnd() {

    }
}
