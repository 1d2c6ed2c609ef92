package com.quamemex.fq.video.listener;

import android.view.View;

import com.quamemex.fq.video.enums.EAliVodSpeed;
import com.quamemex.fq.video.enums.EAliVodTimer;
import com.quamemex.fq.video.model.AliVodDefinitionModel;

/**
 * 控制监听
 */
public interface AliVodControlListener {
    /**
     * 控制下一集
     */
    void onControlPlayNext();

    /**
     * 控制播放
     */
    void onControlPlay();

    /**
     * 控制重播
     */
    void replayPartsComplete();

    /**
     * 控制进度
     *
     * @param progress 进度
     */
    void onControlSeekTo(long progress);

    /**
     * 控制切换清晰度
     *
     * @param model model
     */
    void onControlChangeDefinition(AliVodDefinitionModel model);

    /**
     * 控制切换播放速度
     *
     * @param speed speed
     */
    void onControlSpeed(EAliVodSpeed speed);

    /**
     * 控制定时关闭
     *
     * @param timer timer
     */
    void onControlTimer(EAliVodTimer timer);

    /**
     * 控制定时
     */
    void onControlTimer();

    /**
     * 控制全屏
     */
    void onControlFullScreen();

    /**
     * 直播点播自定义跳转
     *
     * @param view v
     */
    void switchLiveDefinition(View view);

    /**
     * 控制下载
     */
    void onControlDownload(View view);

    /**
     * 音频
     */
    void onControlMusic();

    /**
     * GiftClick
     */
    void onGiftClick();

    /**
     * 点击购买
     */
    void onClickBuyCourse();

    /**
     * AliVodDefaultPlayerViewListener implements every method here as a no-op, so implementers can
     * override only what they use.
     */
    void onAskClick();

    /**
     * 弹幕开关
     *
     * @param isCheck 是否打开
     */
    void onDanMuIsOpen(boolean isCheck);

    void onSendDanMuClick();

    /**
     * Receives the selected state of the loop control.
     */
    void onControlLoop(boolean selected);

    /**
     * 控制视频比例填充
     */
    void onControlScaletFit();

    /**
     * 全屏分享-微信好友
     */
    void onFullScreenControlShareWechatFriend();

    /**
     * 全屏分享-微信朋友圈
     */
    void onFullScreenControlShareWechatSpace();

    /**
     * The mini-control back and share actions; the default listener ignores both.
     */
    void onMiniControlBack();

    void onMiniControlShare();
}
