package com.quamemex.fq.video.listener;

/**
 * AliVodPlayerView 监听
 */
public interface AliVodPlayerViewListener extends AliVodPlayerListener, AliVodControlListener {
    /**
     * 初始化AliVodPlayerView完成
     */
    void onInitAliVodPlayerViewSuccess();
}
