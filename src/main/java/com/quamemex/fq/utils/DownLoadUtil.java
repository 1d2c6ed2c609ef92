/*
 * Coordinates video downloads through AliVodDownloader. The singleton starts single downloads by
 * mapping course and courseware beans onto a download category and resource. Static helpers query
 * stored categories and resources, delete them, and prune a shared map of cached downloaders held
 * in MyApp and keyed by vod id. getDownloader fills that map and the doDeleteDownLoader variants
 * empty it, so deleting a resource should also drop its cached downloader, as doDeleteResource
 * does. The static query and delete helpers each build a fresh downloader with a default config
 * instead of reusing a cached one.
 */
package com.quamemex.fq.utils;

import android.content.Context;

import com.aliyun.player.source.VidSts;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.MyApp;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.VideoDownBean;
import com.quamemex.fq.video.dao.AliVodDownloadCategoryDao;
import com.quamemex.fq.video.dao.AliVodDownloadResourceDao;
import com.quamemex.fq.video.dao.impl.AliVodDownloadCategoryDaoImpl;
import com.quamemex.fq.video.dao.impl.AliVodDownloadResourceDaoImpl;
import com.quamemex.fq.video.enums.EAliVodDownloadState;
import com.quamemex.fq.video.listener.AliVodDownloaderListener;
import com.quamemex.fq.video.model.AliVodDownloadCategory;
import com.quamemex.fq.video.model.AliVodDownloadResource;
import com.quamemex.fq.video.model.AliVodDownloaderConfig;
import com.quamemex.fq.video.view.AliVodDownloader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownLoadUtil {
    private static final String TAG = DownLoadUtil.class.getSimpleName();
    /**
     * Volatile so that the double-checked locking in getInstance gives other threads a fully
     * constructed instance.
     */
    private static volatile DownLoadUtil instance;
    //最多下载的个数
    private static final int MAX_DOWN_SIZE = 3;
    private int currentDownlaodSize = 0;
    /**
     * Filled by saveReadResourceId in insertion order; duplicates are kept.
     */
    private List<String> readDownResourceIds = new ArrayList<>();
    /**
     * 下载分类数据操作类
     */
    private AliVodDownloadCategoryDao downloadCategoryDao;
    /**
     * 下载视频资源数据操作类
     */
    private AliVodDownloadResourceDao downloadResourceDao;

    /**
     * Lazily creates the singleton under a class lock; the second null check stops two threads
     * that both passed the first check from creating two instances.
     */
    public static DownLoadUtil getInstance() {
        if (null == instance) {
            synchronized (DownLoadUtil.class) {
                if (null == instance) {
                    instance = new DownLoadUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Both DAOs take the context from AppUtils, so AppUtils must be initialised before the first
     * getInstance call.
     */
    private DownLoadUtil() {
        downloadCategoryDao = new AliVodDownloadCategoryDaoImpl(AppUtils.getmInstance().getContext());
        downloadResourceDao = new AliVodDownloadResourceDaoImpl(AppUtils.getmInstance().getContext());
    }

    public void singleDownComplete() {
        currentDownlaodSize--;
    }

    public void saveReadResourceId(String resourceId) {
        readDownResourceIds.add(resourceId);
    }

    /**
     * Maps the course onto the category (id, name, cover) and the courseware onto the resource,
     * then starts the download. The courseware id becomes both the resource id and its vod id, so
     * getDownloader, doDeleteResource and doDeleteDownLoader can all key on one value. Example:
     * courseware "c1" under course "k9" gives a resource with id and vodId "c1" and categoryId
     * "k9".
     */
    public void starSingleDown(AliVodDownloader aliVodDownloader, VidSts vidSts, CourseInfoBean entity, VideoDownBean videoDownBean, AliVodDownloaderListener aliVodDownloaderListener) {
        AliVodDownloadCategory category = new AliVodDownloadCategory();
        category.setId(entity.getCourseId());
        category.setTitle(entity.getCourseName());
        category.setCover(entity.getCoverUrl());
        AliVodDownloadResource resource = new AliVodDownloadResource();
        resource.setId(videoDownBean.getCoursewareId());
        resource.setCategoryId(category.getId());
        resource.setVodId(videoDownBean.getCoursewareId());
        resource.setGoodsId(videoDownBean.getGoodsId());
        resource.setTitle(videoDownBean.getTitle());
        resource.setType(videoDownBean.getType());
        resource.setCover(videoDownBean.getConverImg());
        //开始下载
        aliVodDownloader.addAliVodDownloaderListener(aliVodDownloaderListener);
        resource.setDownStatus(1);
        aliVodDownloader.download(vidSts, category, resource);
    }

    /**
     * Variant for a category and resource that are already built; unlike the bean overload it
     * leaves the resource's down status as given.
     */
    public void starSingleDown(AliVodDownloader aliVodDownloader, VidSts vidSts, AliVodDownloadCategory category, AliVodDownloadResource resource, AliVodDownloaderListener aliVodDownloaderListener) {
        //开始下载
        aliVodDownloader.addAliVodDownloaderListener(aliVodDownloaderListener);
        aliVodDownloader.download(vidSts, category, resource);
    }


    /**
     * 获取已下载的课程
     */
    public static List<AliVodDownloadCategory> getDownLoadCategory(Context context) {
        AliVodDownloaderConfig config = new AliVodDownloaderConfig();
        AliVodDownloader aliVodDownloader = new AliVodDownloader(context, config);
        return aliVodDownloader.getDownloadCategories();
    }

    /**
     * 根据课程得到资源列表
     *
     * @param courseId
     * @return
     */
    public static List<AliVodDownloadResource> getDownloadByCategoryId(Context context, String courseId) {
        // Starts from an empty list, so callers get an empty list rather than null when nothing is
        // stored.
        List<AliVodDownloadResource> resourceList = new ArrayList<>();
        AliVodDownloaderConfig config = new AliVodDownloaderConfig();
        AliVodDownloader aliVodDownloader = new AliVodDownloader(context, config);
        List<AliVodDownloadResource> aliVodDownloadResource = aliVodDownloader.getDownloadResourcesByCategoryId(courseId);
        if (aliVodDownloadResource != null && aliVodDownloadResource.size() > 0) {
            for (AliVodDownloadResource downloadResource : aliVodDownloadResource) {
                // A finished resource is kept only if its file is still on disk; a finished record
                // whose file is gone is deleted along with its cached downloader and left out.
                // Resources in any other state are kept whatever their file state. Example:
                // SUCCESS with file, SUCCESS without file, and one other state give a two-item
                // list and one deletion.
                if (downloadResource.getState() == EAliVodDownloadState.SUCCESS.getState()) {
                    if (downloadResource.isFileExist()) {
                        resourceList.add(downloadResource);
                    } else {
                        doDeleteResource(context, downloadResource.getVodId());
                    }
                } else {
                    resourceList.add(downloadResource);
                }
            }
        }
        return resourceList;
    }

    /**
     * 删除分类
     *
     * @param context
     * @param categoryIds
     */
    public static void delCategory(Context context, List<String> categoryIds) {
        AliVodDownloaderConfig config = new AliVodDownloaderConfig();
        AliVodDownloader aliVodDownloader = new AliVodDownloader(context, config);
        // Deletes each category id in order; cached downloaders of its resources stay in the map,
        // see doDeleteDownLoaderByCategory.
        for (int z = 0; z < categoryIds.size(); z++) {
            aliVodDownloader.doDeleteResourceCategory(categoryIds.get(z));
        }
    }

    /**
     * 批量删除已下载的资源
     *
     * @param resourceIds
     */
    public static void doDeleteResource(Context context, List<String> resourceIds) {
        // Null or empty input returns before any downloader is built.
        if (resourceIds == null || resourceIds.size() == 0) {
            return;
        }
        AliVodDownloaderConfig config = new AliVodDownloaderConfig();
        AliVodDownloader aliVodDownloader = new AliVodDownloader(context, config);
        for (int x = 0; x < resourceIds.size(); x++) {
            aliVodDownloader.doDeleteResource(resourceIds.get(x));
        }
        // Clears the cached downloaders after the stored records, so a later getDownloader for the
        // same vod id builds a new one.
        doDeleteDownLoader(resourceIds);
    }

    /**
     * 删除已下载的资源
     *
     * @param resourceId
     */
    public static void doDeleteResource(Context context, String resourceId) {
        // Only the empty string is screened out; a null id throws NullPointerException here.
        if (resourceId.isEmpty()) {
            return;
        }
        AliVodDownloaderConfig config = new AliVodDownloaderConfig();
        AliVodDownloader aliVodDownloader = new AliVodDownloader(context, config);
        aliVodDownloader.doDeleteResource(resourceId);
        doDeleteDownLoader(resourceId);
    }

    /**
     * 批量删除缓存的downLoader
     *
     * @param resourceIds
     */
    public static void doDeleteDownLoader(List<String> resourceIds) {
        if (resourceIds == null || resourceIds.size() == 0) {
            return;
        }
        Map<String, AliVodDownloader> downloaderMap = MyApp.Companion.getDownloaderMap();
        for (int i = 0; i < resourceIds.size(); i++) {
            // The get-then-remove drops only keys mapped to a non-null downloader; absent ids are
            // skipped.
            AliVodDownloader aliVodDownloader = downloaderMap.get(resourceIds.get(i));
            if (aliVodDownloader != null) {
                downloaderMap.remove(resourceIds.get(i));
            }
        }
    }

    /**
     * 删除缓存的downLoader
     *
     * @param resourceId
     */
    public static void doDeleteDownLoader(String resourceId) {
        if (resourceId.isEmpty()) {
            return;
        }
        Map<String, AliVodDownloader> downloaderMap = MyApp.Companion.getDownloaderMap();
        AliVodDownloader aliVodDownloader = downloaderMap.get(resourceId);
        if (aliVodDownloader != null) {
            downloaderMap.remove(resourceId);
        }
    }

    /**
     * 删除所列课程下所有缓存的downLoader
     *
     * @param videoData
     */
    public static void doDeleteDownLoaderByCategory(List<AliVodDownloadCategory> videoData) {
        if (videoData == null || videoData.size() == 0) {
            return;
        }
        for (int i = 0; i < videoData.size(); i++) {
            AliVodDownloadCategory category = videoData.get(i);
            // Keys are the resources' vod ids, which matches the key getDownloader caches under.
            List<AliVodDownloadResource> resourceList = category.getResourceList();
            Map<String, AliVodDownloader> downloaderMap = MyApp.Companion.getDownloaderMap();
            for (int j = 0; j < resourceList.size(); j++) {
                AliVodDownloader aliVodDownloader = downloaderMap.get(resourceList.get(j).getVodId());
                if (aliVodDownloader != null) {
                    downloaderMap.remove(resourceList.get(j).getVodId());
                }
            }
        }
    }

    /**
     * 获取缓存的下载器，没有则新建并缓存
     */
    public static AliVodDownloader getDownloader(String vodId, Context context, AliVodDownloaderConfig config) {
        // Returns the cached downloader for vodId or creates one and caches it. On a hit the
        // context and config passed in are ignored. Example: two calls with "v1" return the same
        // object even if the second passes a different config.
        AliVodDownloader downloader = null;
        Map<String, AliVodDownloader> downloaderMap = MyApp.Companion.getDownloaderMap();
        downloader = downloaderMap.get(vodId);
        if (downloader == null) {
            downloader = new AliVodDownloader(context, config);
            downloaderMap.put(vodId, downloader);
        }
        return downloader;
    }


}
