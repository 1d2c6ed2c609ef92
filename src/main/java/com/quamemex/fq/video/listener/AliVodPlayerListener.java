package com.quamemex.fq.video.listener;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.quamemex.fq.video.enums.EAliVodSpeed;
import com.quamemex.fq.video.model.AliVodDefinitionModel;
import com.quamemex.fq.video.view.AliVodPlayerSurfaceView;

/**
 * 阿里播放器监听
 */
public interface AliVodPlayerListener {
    /**
     * 阿里播放器初始化完成
     *
     * @param aliVodPlayerSurfaceView surfaceView
     */
    void onAliVodPlayerPlayerInitSuccess(AliVodPlayerSurfaceView aliVodPlayerSurfaceView);

    /**
     * 播放器错误
     *
     * @param errorInfo {@link ErrorInfo}. 错误信息.
     */
    void onAliVodPlayerPlayerError(ErrorInfo errorInfo);

    /**
     * 装载进度
     *
     * @param percent 百分比
     * @param kbps    大小
     */
    void onAliVodPlayerLoadingProgress(int percent, float kbps);

    /**
     * 装载开始
     */
    void onAliVodPlayerLoadingBegin();

    /**
     * 装载结束
     */
    void onAliVodPlayerLoadingEnd();

    /**
     * 状态改变
     *
     * @param newState new State
     */
    void onAliVodPlayerStateChangedListener(int newState);

    /**
     * 视频改变
     *
     * @param mediaInfo info
     */
    void onAliVodPlayerVideoChangeListener(long currentPosition, MediaInfo mediaInfo);

    /**
     * 清晰度改变
     *
     * @param aliVodDefinitionModel model
     * @param isPush                是否推流
     */
    void onAliVodPlayerDefinitionChangeListener(AliVodDefinitionModel aliVodDefinitionModel, boolean isPush);

    /**
     * 状态信息
     *
     * @param infoBeans 信息
     */
    void onAliVodPlayerInfoListener(InfoBean infoBeans);

    /**
     * 播放完成
     */
    void onAliVodPlayerPlayEnd();

    /**
     * 全部播放完成
     */
    void onAliVodPlayerAllPlayEnd();

    /**
     * 未付费用户播放完成
     */
    void onAliVodPlayerNoBuyPlayEnd();

    /**
     * 试看结束
     */
    void onAliVodPlayerTryPlayEnd();

    /**
     * 定时器改变
     */
    void onAliVodPlayerTimerChange(int fen);

    /**
     * 定时器结束
     */
    void onAliVodPlayerTimerEnd();

    /**
     * 播放器速度改变
     *
     * @param speed speed
     */
    void onAliVodPlayerSpeedChange(EAliVodSpeed speed);
}
