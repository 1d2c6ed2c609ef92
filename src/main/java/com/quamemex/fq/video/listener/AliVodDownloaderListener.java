/*
 * Declares the callbacks through which a download reports progress for one AliVodDownloadResource.
 * They cover: prepared with its MediaInfo, download progress, processing progress, completion, or
 * an error. Every callback names the resource, so one listener can serve several downloads at
 * once.
 */
package com.quamemex.fq.video.listener;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.quamemex.fq.video.model.AliVodDownloadResource;

/**
 * AliVodDownloader 下载监听
 */
public interface AliVodDownloaderListener {
    void onAliVodDownloaderPrepared(AliVodDownloadResource aliVodDownloadResource, MediaInfo mediaInfo);

    void onAliVodDownloaderDownloadingProgress(AliVodDownloadResource aliVodDownloadResource, int progress);

    void onAliVodDownloaderError(AliVodDownloadResource aliVodDownloadResource, ErrorInfo error);

    void onAliVodDownloaderCompletion(AliVodDownloadResource aliVodDownloadResource);

    void onAliVodDownloaderProcessingProgress(AliVodDownloadResource aliVodDownloadResource, int progress);
}
