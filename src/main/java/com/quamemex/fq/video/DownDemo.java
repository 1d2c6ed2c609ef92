/*
 * Builds a one-item download from course and courseware data, starts it on a fresh downloader,
 * logs the downloader's stored categories and resources, and plays the first stored resource of
 * that category once the player view reports it is ready. The course id links three steps: the
 * resource's category id, the download call and the later per-category lookup all use it, so they
 * must stay equal. Downloader callbacks only print preparation, progress and error messages;
 * completion and processing progress are ignored.
 */
package com.quamemex.fq.video;

import android.content.Context;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.VideoDownBean;
import com.quamemex.fq.video.listener.AliVodDefaultPlayerViewListener;
import com.quamemex.fq.video.listener.AliVodDownloaderListener;
import com.quamemex.fq.video.model.AliVodDownloadCategory;
import com.quamemex.fq.video.model.AliVodDownloadResource;
import com.quamemex.fq.video.model.AliVodDownloaderConfig;
import com.quamemex.fq.video.model.AliVodPlayerConfig;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.quamemex.fq.video.view.AliVodDownloader;
import com.quamemex.fq.video.view.AliVodPlayerView;

import java.util.List;

public class DownDemo {

    /**
     * Kept as a field so the anonymous player listener below can call play on the same view that
     * was configured here.
     */
    private AliVodPlayerView playerView;
    /**
     * Replaced with a new instance on every down call, built from a default config.
     */
    private AliVodDownloader downloader;

    public void down(Context context, CourseInfoBean courseInfoBean, VideoDownBean videoDownBean) {


        //下载集
        AliVodDownloadCategory item = new AliVodDownloadCategory();
        item.setId(courseInfoBean.getCourseId());
        item.setTitle(courseInfoBean.getCourseName());
        item.setCover(courseInfoBean.getCoverUrl());

        //单个下载项
        AliVodDownloadResource resource = new AliVodDownloadResource();
        resource.setId(videoDownBean.getCoursewareId());
        // Must match item.getId(): getDownloadResourcesByCategoryId below finds this resource only
        // through this link.
        resource.setCategoryId(item.getId());
        // The courseware id is used both as the resource id and as the vod id.
        resource.setVodId(videoDownBean.getCoursewareId());
        resource.setTitle(videoDownBean.getTitle());
        resource.setCover("");

        AliVodDownloaderConfig downloaderConfig = new AliVodDownloaderConfig();
        downloader = new AliVodDownloader(context, downloaderConfig);

        playerView = new AliVodPlayerView(context);
        AliVodPlayerConfig playerConfig = new AliVodPlayerConfig();
        playerView.setPlayerConfig(playerConfig);
        // 下载器监听器
        downloader.addAliVodDownloaderListener(new AliVodDownloaderListener() {
            @Override
            public void onAliVodDownloaderPrepared(AliVodDownloadResource resource, MediaInfo mediaInfo) {
                System.out.println("资源准备好" + mediaInfo.getCoverUrl());
            }

            @Override
            public void onAliVodDownloaderDownloadingProgress(AliVodDownloadResource resource, int progress) {
                System.out.println("----------" + progress);
            }

            @Override
            public void onAliVodDownloaderProcessingProgress(AliVodDownloadResource resource, int progress) {

            }

            @Override
            public void onAliVodDownloaderCompletion(AliVodDownloadResource resource) {
            }

            @Override
            public void onAliVodDownloaderError(AliVodDownloadResource resource, ErrorInfo errorInfo) {
                System.out.println("失败" + errorInfo.getMsg());
            }
        });

        // 开始下载
        downloader.download(null, item, resource);

        // 打印已有的下载集
        List<AliVodDownloadCategory> categoryList = downloader.getDownloadCategories();
        for (AliVodDownloadCategory category : categoryList) {
            System.out.println("---------------------" + category.getId() + ":" + category.getTitle());
        }
        // 打印该下载集下的下载项
        final List<AliVodDownloadResource> resources = downloader.getDownloadResourcesByCategoryId(item.getId());
        for (AliVodDownloadResource itemResource : resources) {
            System.out.println("`````````" + itemResource.getId() + ":" + itemResource.getTitle());
        }
        playerView.addAliVodPlayerViewListener(new AliVodDefaultPlayerViewListener() {
            @Override
            public void onInitAliVodPlayerViewSuccess() {
                // 初始化成功后播放本地资源
                if (resources != null && resources.size() > 0) {
                    AliVodDownloadResource resource = resources.get(0);
                    UrlSource urlSource = new UrlSource();
                    urlSource.setUri(resource.getFilePath());
                    urlSource.setCacheFilePath("");
                    playerView.play(new AliVodVideoInfo(resource.getTitle(), urlSource));
                }
            }

            @Override
            public void onAliVodPlayerPlayerError(ErrorInfo errorInfo) {

            }

        });
    }
}
