/*
 * Wraps an Aliyun media downloader so that one resource at a time is fetched, with its progress
 * mirrored into two DAO-backed stores: one for categories and one for resources. The constructor
 * runs init, which creates the downloader, points it at a folder under the external cache
 * directory and registers the callbacks. download saves the records and calls prepare, and the
 * prepared callback picks a track and starts the transfer. Each later callback changes the shared
 * current resource, writes it through the resource DAO and forwards the event to every registered
 * listener, while the delete and clean methods remove both files on disk and stored records.
 */
package com.quamemex.fq.video.view;

import android.content.Context;
import android.util.Log;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidSts;
import com.quamemex.fq.video.dao.AliVodDownloadCategoryDao;
import com.quamemex.fq.video.dao.AliVodDownloadResourceDao;
import com.quamemex.fq.video.dao.impl.AliVodDownloadCategoryDaoImpl;
import com.quamemex.fq.video.dao.impl.AliVodDownloadResourceDaoImpl;
import com.quamemex.fq.video.enums.EAliVodDownloadState;
import com.quamemex.fq.video.enums.EAliVodDownloadType;
import com.quamemex.fq.video.enums.EAliVodMusicDefinition;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;
import com.quamemex.fq.video.listener.AliVodDownloaderListener;
import com.quamemex.fq.video.model.AliVodDownloadCategory;
import com.quamemex.fq.video.model.AliVodDownloadResource;
import com.quamemex.fq.video.model.AliVodDownloaderConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 阿里云点播视频下载类
 *
 */
public class AliVodDownloader {
    /**
     * Log tag built from the class's full name, used only when logging the finished file path.
     */
    private static final String TAG = AliVodDownloader.class.getName();
    //下载器
    private AliMediaDownloader downloader;
    //视频分类下载操作dao
    private AliVodDownloadCategoryDao downloadCategoryDao;
    //视频下载操作dao
    private AliVodDownloadResourceDao downloadResourceDao;
    //视频下载分类
    private AliVodDownloadCategory currentDownloadCategory;
    //当前下载的视频
    private AliVodDownloadResource currentDownloadResource;
    //上下文
    private Context context;
    //视频下载配置
    private AliVodDownloaderConfig config;
    //监听集合
    private List<AliVodDownloaderListener> aliVodDownloaderListeners = new ArrayList<>();

    /**
     * 构造
     *
     * @param context 上下文
     * @param config  视频下载配置
     */
    public AliVodDownloader(Context context, AliVodDownloaderConfig config) {
        this.context = context;
        this.config = config;
        // init must run after both fields are set, because getCacheFileDir reads context and
        // config.
        init();
    }

    /**
     * 添加监听类
     *
     * @param aliVodDownloaderListener
     */
    public void addAliVodDownloaderListener(AliVodDownloaderListener aliVodDownloaderListener) {
        // Listeners are kept and called in insertion order; adding the same listener twice makes
        // it receive each event twice.
        this.aliVodDownloaderListeners.add(aliVodDownloaderListener);
    }

    /**
     * 得到下载文件夹
     *
     * @return
     */
    public File getCacheFileDir() {
        // Built afresh on every call from the app's external cache directory plus the configured
        // folder name, so a configured name X resolves to <external cache>/X.
        File file = new File(context.getExternalCacheDir()
                .getAbsoluteFile() + File.separator + config.getSaveDir());
        return file;
    }

    /**
     * 初始化
     */
    public void init() {
        //初始化下载器
        downloader = AliDownloaderFactory.create(context);
        //设置下载保存路径
        File cacheFileDir = getCacheFileDir();
        // The folder is created on first use so the downloader gets an existing target; mkdirs
        // also creates missing parents, and its result is not checked.
        if (!cacheFileDir.exists()) {
            cacheFileDir.mkdirs();
        }
        String saveDir = cacheFileDir.getAbsolutePath();
        downloader.setSaveDir(saveDir);
        //初始化dao
        downloadCategoryDao = new AliVodDownloadCategoryDaoImpl(context);
        downloadResourceDao = new AliVodDownloadResourceDaoImpl(context);
        //初始化监听
        initLister();
    }

    /**
     * 初始化阿里云视频下载器监听
     */
    public void initLister() {
        //设置监听
        downloader.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
            @Override
            public void onPrepared(MediaInfo mediaInfo) {
                List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
                // Tracks are walked in order. Any track whose definition the matching enum knows
                // becomes the candidate, and one equal to the configured definition ends the loop.
                // With known tracks A, B, C and B configured, B is picked; if none matches, C, the
                // last known track, is kept. For any type other than MUSIC or VIDEO no track is
                // picked.
                TrackInfo bestTrackInfo = null;
                //根据类型来选择最适合的清晰度，没有配置的清晰度时取最后一个可用的
                switch (EAliVodDownloadType.getType(currentDownloadResource.getType())) {
                    //音频
                    case MUSIC:
                        // Tracks whose definition the music enum does not recognise are skipped
                        // entirely and can never be chosen.
                        for (TrackInfo trackInfo : trackInfos) {
                            if (EAliVodMusicDefinition.getDefinition(trackInfo.getVodDefinition()) != null) {
                                if (trackInfo.getVodDefinition().equals(config.getAliVodMusicDefinition().getDefinition())) {
                                    bestTrackInfo = trackInfo;
                                    break;
                                } else {
                                    bestTrackInfo = trackInfo;
                                }
                            }
                        }
                        break;
                    //视频
                    case VIDEO:
                        // Same walk as the music case, but checked against the video definition
                        // enum and the configured video definition.
                        for (TrackInfo trackInfo : trackInfos) {
                            if (EAliVodVideoDefinition.getDefinition(trackInfo.getVodDefinition()) != null) {
                                if (trackInfo.getVodDefinition().equals(config.getAliVodVideoDefinition().getDefinition())) {
                                    bestTrackInfo = trackInfo;
                                    break;
                                } else {
                                    bestTrackInfo = trackInfo;
                                }
                            }
                        }
                        break;
                }
                // With no usable track, nothing is selected or started and no record is written,
                // yet listeners are still told the download is prepared.
                if (bestTrackInfo != null) {
                    //选择视频清晰度
                    downloader.selectItem(bestTrackInfo.getIndex());
                    //开始下载
                    downloader.start();
                    //设置视频时长
                    currentDownloadResource.setTotalTime(mediaInfo.getDuration());
                    //设置视频状态
                    currentDownloadResource.setState(EAliVodDownloadState.STARTING.getState());
                    //设置视频大小
                    currentDownloadResource.setFileSize(bestTrackInfo.getVodFileSize());
                    //设置开始下载的视频
                    downloadResourceDao.doSaveOrUpdate(currentDownloadResource);
                }
                // Listeners run after the save, so the resource they receive already carries the
                // duration, STARTING state and file size.
                for (AliVodDownloaderListener aliVodDownloaderListener : aliVodDownloaderListeners) {
                    //回调下载准备
                    aliVodDownloaderListener.onAliVodDownloaderPrepared(currentDownloadResource, mediaInfo);
                }
            }
        });
        //下载中回调
        downloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            //下载进度变化
            @Override
            public void onDownloadingProgress(int percent) {
                // Listeners hear the new percent before the record is changed, so during their
                // call the resource still holds the previous percent.
                for (AliVodDownloaderListener aliVodDownloaderListener : aliVodDownloaderListeners) {
                    //回调下载进度
                    aliVodDownloaderListener.onAliVodDownloaderDownloadingProgress(currentDownloadResource, percent);
                }
                //刷新下载记录
                currentDownloadResource.setDownPercent(percent);
                // downStatus 1 is written on every progress tick, 2 by stop and 3 by the
                // completion callback.
                currentDownloadResource.setDownStatus(1);
                // Every progress tick writes the whole record, so storage writes grow with the
                // number of progress events.
                downloadResourceDao.doSaveOrUpdate(currentDownloadResource);
            }

            @Override
            public void onProcessingProgress(int progress) {
                // Processing progress is only forwarded; nothing is stored for it.
                for (AliVodDownloaderListener aliVodDownloaderListener : aliVodDownloaderListeners) {
                    //回调处理进度
                    aliVodDownloaderListener.onAliVodDownloaderProcessingProgress(currentDownloadResource, progress);
                }
            }
        });
        //下载错误
        downloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                //刷新下载记录
                currentDownloadResource.setState(EAliVodDownloadState.ERROR.getState());
                // doUpdate is enough here because download already saved this record before
                // calling prepare.
                currentDownloadResource.setErrMsg(errorInfo.getMsg());
                downloadResourceDao.doUpdate(currentDownloadResource);
                // Listeners see the ERROR state and message already stored, and the downloader is
                // stopped only after all of them return.
                for (AliVodDownloaderListener aliVodDownloaderListener : aliVodDownloaderListeners) {
                    //回调下载错误
                    aliVodDownloaderListener.onAliVodDownloaderError(currentDownloadResource, errorInfo);
                }
                //停止下载器
                downloader.stop();
            }
        });
        //下载完成
        downloader.setOnCompletionListener(new AliMediaDownloader.OnCompletionListener() {
            @Override
            public void onCompletion() {
                //刷新下载记录
                currentDownloadResource.setState(EAliVodDownloadState.SUCCESS.getState());
                // The path is read from the downloader before it is stopped at the end of this
                // callback.
                currentDownloadResource.setFilePath(downloader.getFilePath());
                // The same path stored in the record is logged, so the log shows where the
                // finished file landed.
                Log.i(TAG, "onCompletion: " + downloader.getFilePath());
                currentDownloadResource.setDownStatus(3);
                // The record already exists from download, so it is updated rather than inserted.
                downloadResourceDao.doUpdate(currentDownloadResource);
                for (AliVodDownloaderListener aliVodDownloaderListener : aliVodDownloaderListeners) {
                    //回调下载完成
                    aliVodDownloaderListener.onAliVodDownloaderCompletion(currentDownloadResource);
                }
                //停止下载器
                downloader.stop();
            }
        });
    }

    /**
     * 准备下载
     *
     * @param vidSts                 阿里云临时授权信息
     * @param downloadCategory       下载分类
     * @param downloadResource       下载视频
     */
    public void download(VidSts vidSts, AliVodDownloadCategory downloadCategory, AliVodDownloadResource downloadResource) {
        //记录下载分类
        this.currentDownloadCategory = downloadCategoryDao.doSaveOrUpdate(downloadCategory);
        // The category above is saved even if this returns early. A resource counts as done only
        // if its stored record has the SUCCESS state, the same vodId and a file that still exists.
        // In that case listeners get completion at once and nothing is fetched.
        this.currentDownloadResource = isDownloadSuccess(downloadResource.getId(), downloadResource.getVodId());
        //判断视频是否下载过
        if (currentDownloadResource != null) {
            for (AliVodDownloaderListener aliVodDownloaderListener : aliVodDownloaderListeners) {
                aliVodDownloaderListener.onAliVodDownloaderCompletion(currentDownloadResource);
            }
            return;
        }

        // The DAO's returned copy becomes the single current resource that every callback writes
        // to, so a second call replaces the one earlier callbacks were updating.
        currentDownloadResource = downloadResourceDao.doSaveOrUpdate(downloadResource);
        //开始下载
        downloader.prepare(vidSts);
    }

    /**
     * 判断视频是否下载过
     *
     * @param id    视频id
     * @param vodId 视频vodId
     */
    public AliVodDownloadResource isDownloadSuccess(String id, String vodId) {
        // Returns the stored record, not the caller's object. It returns null when there is no
        // record, the state is not SUCCESS, the vodId differs, or the file is gone from disk.
        AliVodDownloadResource downloadResource = downloadResourceDao.selectById(id);
        if (downloadResource != null && downloadResource.getState() == EAliVodDownloadState.SUCCESS.getState() && downloadResource.getVodId().equals(vodId)) {
            File file = new File(downloadResource.getFilePath());
            boolean exists = file.exists();
            if (exists) {
                return downloadResource;
            }
        }
        return null;
    }

    /**
     * 根据id获得下载记录
     *
     * @param id
     * @return
     */
    public AliVodDownloadResource getDownloadResource(String id) {
        return downloadResourceDao.selectById(id);
    }

    /**
     * 根据id删除下载记录
     *
     * @param id
     * @return
     */
    public boolean doDeleteResource(String id) {
        // An unknown id yields a null record, which the overload turns into false.
        return doDeleteResource(getDownloadResource(id));
    }

    /**
     * 删除下载记录
     *
     * @param downloadResource
     * @return
     */
    public boolean doDeleteResource(AliVodDownloadResource downloadResource) {
        // Any exception from the file or record delete is printed and reported as false. The
        // result of file.delete is ignored, so true only means doDel returned without throwing.
        try {
            if (downloadResource == null) {
                return false;
            }
            //删除资源文件
            if (downloadResource.getFilePath() != null) {
                File file = new File(downloadResource.getFilePath());
                if (file.exists()) {
                    file.delete();
                }
            }
            //删除下载记录
            downloadResourceDao.doDel(downloadResource);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 根据id删除下载分类
     *
     * @param id
     * @return
     */
    public boolean doDeleteResourceCategory(String id) {
        return doDeleteResourceCategory(getDownloadCategory(id));
    }

    /**
     * 删除下载分类
     *
     * @param downloadCategory
     * @return
     */
    public boolean doDeleteResourceCategory(AliVodDownloadCategory downloadCategory) {
        // A null category returns false. Each resource in the category goes through
        // doDeleteResource, whose individual results are ignored, before the category record
        // itself is removed.
        if (downloadCategory != null) {
            List<AliVodDownloadResource> downloadResources = getDownloadResourcesByCategoryId(downloadCategory.getId());
            if (downloadResources != null && downloadResources.size() > 0) {
                for (AliVodDownloadResource downloadResource : downloadResources) {
                    doDeleteResource(downloadResource);
                }
            }
            downloadCategoryDao.doDel(downloadCategory);
            // If the deleted category is the one last passed to download, the downloader is also
            // asked to delete its file.
            if (currentDownloadCategory != null && downloadCategory.getId().equals(currentDownloadCategory.getId())) {
                downloader.deleteFile();
            }
            return true;
        }
        return false;
    }

    /**
     * 根据分类id获得下载记录
     *
     * @param id
     * @return
     */
    public List<AliVodDownloadResource> getDownloadResourcesByCategoryId(String id) {
        return downloadResourceDao.selectByCategoryId(id);
    }

    /**
     * 根据id获得下载分类
     *
     * @param id
     * @return
     */
    public AliVodDownloadCategory getDownloadCategory(String id) {
        return downloadCategoryDao.selectById(id);
    }

    /**
     * 获取所有下载分类
     *
     * @return
     */
    public List<AliVodDownloadCategory> getDownloadCategories() {
        return downloadCategoryDao.selectAll();
    }

    /**
     * 清空所有下载记录
     */
    public void clean() {
        // Removes everything inside the cache folder but keeps the folder itself, then empties
        // both stores. It neither stops the downloader nor clears the current resource.
        File cacheFileDir = getCacheFileDir();
        if (cacheFileDir.exists()) {
            deleteContents(cacheFileDir);
        }
        downloadResourceDao.clean();
        downloadCategoryDao.clean();
    }

    /**
     * Depth-first: a directory's children are removed before the directory, since File.delete
     * fails on a non-empty directory. A null from listFiles, for an unreadable path or a
     * non-directory, ends that branch.
     */
    private void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    /**
     * 暂停
     */
    public void stop() {
        //刷新下载记录
        if (currentDownloadResource != null) {
            // Status 2 is stored before stopping; with no current resource, only the downloader is
            // stopped.
            currentDownloadResource.setDownStatus(2);
            downloadResourceDao.doSaveOrUpdate(currentDownloadResource);
        }
        downloader.stop();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Only the native downloader is released; stored records and the listener list are left as
        // they are.
        downloader.release();
    }
}
