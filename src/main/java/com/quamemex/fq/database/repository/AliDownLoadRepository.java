/*
 * Manages download records and downloader objects for course videos, audio and live recordings. A
 * caller builds a record with creatDownloadResource and passes it to
 * authenticationDownloadResource. That method fetches playback credentials and, on success, hands
 * off to addDownloadTask. addDownloadTask marks the row with status 9, creates or reuses a
 * downloader keyed by vodId in currentMaps, and starts it when fewer than three rows count as
 * downloading. Pausing through stopDownload writes the row and then calls downloadNext, which
 * starts the first mapped downloader whose row still has status 9. Database writes run on the
 * shared executors, while several lookups query the DAO on the calling thread.
 */
package com.quamemex.fq.database.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.aliyun.player.source.VidSts;
import com.quamemex.fq.MyApp;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.VideoBean;
import com.quamemex.fq.bean.VideoDownBean;
import com.quamemex.fq.database.dao.AliVodDownloadResourceDao;
import com.quamemex.fq.database.db.AliDownLoadDb;
import com.quamemex.fq.database.enums.EResourceType;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;
import com.quamemex.fq.ui.download.DownloadManager;
import com.quamemex.fq.ui.download.NewAliVodDownloader;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.enums.EAliVodDownloadState;
import com.quamemex.fq.video.enums.EAliVodMusicDefinition;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;
import com.quamemex.fq.video.model.AliVodDownloaderConfig;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.welvoria.ll.git.base_logic.utils.AppExecutors;
import com.welvoria.ll.git.core.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton; the downloader map and the mediator fields are shared by every caller of
 * getInstance.
 */
public class AliDownLoadRepository {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object.
     */
    private static volatile AliDownLoadRepository instance;
     //每个下载对象存入Map，与vodId绑定
    private Map<String, NewAliVodDownloader> currentMaps = new ConcurrentHashMap<>();
    private Context context;
    private AliVodDownloadResourceDao resourceDao;
    private AppExecutors appExecutors;
    /**
     * Cap on concurrent downloads checked by downloadAble: once three rows count as downloading,
     * no further downloader is started.
     */
    private static final int MAX_DOWN_SIZE = 3;
    /**
     * Replaced on each loadAllResourcesByCategoryId call, so only the newest mediator is kept
     * here.
     */
    private MediatorLiveData<List<NewAliVodDownloadResource>> downloadResourcesInCategory;
    private MediatorLiveData<List<NewAliVodDownloadResource>> downloadingResources;
    private MediatorLiveData<List<NewAliVodDownloadResource>> alldownloadResources;

    /**
     * Takes the application context and the database from global singletons, so App and the
     * download database must be ready before the first getInstance call.
     */
    private AliDownLoadRepository() {
        this.context = App.instance.getApplicationContext();
        this.appExecutors = MyApp.Companion.getAppExecutors();
        this.resourceDao = AliDownLoadDb.getInstance().resourceDao();
    }


    /**
     * Double-checked locking: the synchronized block runs only while the instance is still null.
     */
    public static AliDownLoadRepository getInstance() {
        if (instance == null) {
            synchronized (AliDownLoadRepository.class) {
                if (instance == null)
                    instance = new AliDownLoadRepository();
            }
        }
        return instance;
    }

    /**
     * Static and synchronized on the class, so two checks cannot interleave. The count comes from
     * a synchronous DAO query and reflects only writes already committed. A null result counts as
     * room available.
     */
    public static synchronized boolean downloadAble() {
        List<NewAliVodDownloadResource> resources = AliDownLoadDb.getInstance().resourceDao().loadDowningResourcesNum();
        if (resources != null && resources.size() >= MAX_DOWN_SIZE) {
            return false;
        }
        return true;
    }

    //权限验证
    public void authenticationDownloadResource(final NewAliVodDownloadResource res) {
        // The callbacks record progress on the row: status 8 when the lookup starts, and status 4
        // on a null result or an error.
        DownloadManager.getInstance().findOneVideo(res.getCategoryId(), res.getVodId(), res.getVersion(), new DownloadManager.OnLoadingListener<AliVodVideoInfo>() {
            @Override
            public void onStart() {
                insertAuthenticationDownloadResource(res, 8);
            }

            @Override
            public void onFinish(AliVodVideoInfo videoInfo) {
                if (videoInfo == null) {
                    insertAuthenticationDownloadResource(res, 4);
                    return;
                }
                //所有子视频
                List<String> vids = null;
                // For a live recording, each part's vid is collected once in first-seen order, so
                // a repeated part is downloaded only once.
                if (res.getType() == EResourceType.LIVE) {
                    vids = new ArrayList<>();
                    for (VideoBean.Parts info : videoInfo.getVideoBean().getParts()) {
                        if (!vids.contains(info.getVid())) {
                            vids.add(info.getVid());
                        }
                    }
                }

                // True for VIDEO or AUDIO. Those records take the server's video id, while LIVE
                // keeps its own id and relies on the vid list instead.
                boolean residBool = (res.getType() == EResourceType.VIDEO ? true : false)
                        | (res.getType() == EResourceType.AUDIO ? true : false);
                if (residBool) {
                    res.setId(videoInfo.getVideoBean().getResouceVO().getVideoId());
                }
                // The vids list stays null for video and audio, which matches the constructor that
                // addDownloadTask picks for those types.
                addDownloadTask(videoInfo.getVidSts(), context, res, vids);
            }

            @Override
            public void onError() {
                insertAuthenticationDownloadResource(res, 4);
            }
        });
    }

    /**
     * 创建可下载对象
     */
    public NewAliVodDownloadResource creatDownloadResource(CourseInfoBean courseInfoBean, VideoDownBean bean) {
        // Copies course and courseware fields into a new record; nothing is persisted until an
        // insert or update runs.
        NewAliVodDownloadResource itemData = new NewAliVodDownloadResource();
        itemData.setCategoryId(courseInfoBean.getCourseId());
        itemData.setCategoryCover(courseInfoBean.getCoverUrl());
        itemData.setCategoryTitle(courseInfoBean.getCourseName());
        itemData.setVodId(bean.getCoursewareId());
        itemData.setVersion(courseInfoBean.getVersion());
        itemData.setGoodsId(bean.getGoodsId());
        itemData.setTitle(bean.getTitle());
        itemData.setType(bean.getType());
        itemData.setCover(bean.getConverImg());
        return itemData;
    }

    /**
     * Looks up the stored row on the calling thread. If a row exists, only that copy gets the
     * status and the passed object is left unchanged; otherwise the passed object is inserted with
     * the status.
     */
    public void insertAuthenticationDownloadResource(final NewAliVodDownloadResource resource, int authenticationStatus) {
        final NewAliVodDownloadResource res = resourceDao.loadResourcesByVodId(resource.getVodId());
        if (res != null) {
            res.setDownStatus(authenticationStatus);
            updateDownloadState(res);
        } else {
            resource.setDownStatus(authenticationStatus);
            appExecutors.diskIO().execute(() -> {
                resourceDao.insertDownloadResources(resource);
            });
        }
    }

    /**
     * 真正创建可下载单例对象
     */
    public void addDownloadTask(VidSts vidSts, Context context, NewAliVodDownloadResource resource, List<String> list) {
        AliVodDownloaderConfig vodConfig = new AliVodDownloaderConfig();
        // Music and video definitions come from the saved download settings in VideoUtils, read
        // fresh for each task.
        vodConfig.setAliVodMusicDefinition(EAliVodMusicDefinition.getDefinition(VideoUtils.getInstance().getDownEAliVodMusicDefinition()));
        vodConfig.setAliVodVideoDefinition(EAliVodVideoDefinition.getDefinition(VideoUtils.getInstance().getDownEAliVodVideoDefinition()));
        // Status 9 marks the record as queued, and downloadNext looks for exactly this value when
        // a slot frees. The write is asynchronous, so a read right after may still see the old
        // status.
        resource.setDownStatus(9);
        updateDownloadState(resource);

        //关键代码，根据Id获取已存在的下载对象实例
        NewAliVodDownloader newAliVodDownloader = currentMaps.get(resource.getVodId());
        // An existing downloader for this vodId is kept as it is, so a repeat call does not pick
        // up the new vidSts or part list.
        if (newAliVodDownloader == null) {
            // Only LIVE passes the part list.
            if (resource.getType() == EResourceType.LIVE) {
                newAliVodDownloader = new NewAliVodDownloader(context, vodConfig, vidSts, list, resource);
            } else
                newAliVodDownloader = new NewAliVodDownloader(context, vodConfig, vidSts, resource);
            //将下载对象单例存入Map,与vodId进行绑定
            currentMaps.put(resource.getVodId(), newAliVodDownloader);
        }
        // When three downloads already count, the task stays queued in the map until downloadNext
        // starts it.
        if (downloadAble()) {
            starSingleDown(resource.getVodId());
        }
    }

    /*
    开始下载某一个对象
    * */
    public void starSingleDown(String vodId) {
        // Always starts from index 0, whereas downloadNext passes the record's select value.
        NewAliVodDownloader newAliVodDownloader = currentMaps.get(vodId);
        if (newAliVodDownloader != null && downloadAble()) {
            newAliVodDownloader.download(0);
        }
    }

    /**
     * 取消某一个可下载对象
     */
    public void cancelDownloadTask(String vodId) {
        // Only the row changes, to status 2; the downloader keeps running and stays in
        // currentMaps. The update itself is posted again to the same executor.
        appExecutors.networkIO().execute(() -> {
            NewAliVodDownloadResource downloadResource = resourceDao.loadResourcesByVodId(vodId);
            downloadResource.setDownStatus(2);
            updateDownloadState(downloadResource);
        });
    }

    /*
     * 从Map中移出下载对象实例
     * */
    public void reMoveDownloadTask(String vodId) {
        // Releases the downloader before dropping the map entry. An unknown vodId only triggers
        // the remove.
        NewAliVodDownloader newAliVodDownloader = currentMaps.get(vodId);
        if (newAliVodDownloader != null) {
            newAliVodDownloader.release();
        }
        currentMaps.remove(vodId);//从下载Map中移除下载对象
    }


    /*
     * 更新可下载对象数据库表
     * */
    public void updateDownloadState(NewAliVodDownloadResource resource) {
        // Fire-and-forget: callers get no signal when the row is written, and reads on other
        // threads may run before it.
        appExecutors.networkIO().execute(() -> {
            //这里才是更新可下载最终实体类对象缓存数据库表实体类的方法。
            resourceDao.updateResource(resource);
        });
    }


    /*
     * 更新可下载对象数据库表，并开始下一个
     * */
    public void updateDownloadStateAndDownNext(NewAliVodDownloadResource resource) {
        // Writing before calling downloadNext in the same task lets the capacity check and the
        // status checks read the updated row.
        appExecutors.networkIO().execute(() -> {
            resourceDao.updateResource(resource);
            downloadNext();
        });
    }


    /*
    * 根据Id得到可下载最终实体类的对象
    * */
    public NewAliVodDownloadResource getNewAliVodDownloadResourceById(String vodId) {
        // Synchronous DAO read on the caller's thread; for an unknown vodId it returns whatever
        // the DAO returns.
        return resourceDao.loadResourcesByVodId(vodId);
    }


    /*
     * 根据vodId暂停下载；已下载完成的则释放下载对象并从Map中移除
     * */
    public void stopDownload(String vodId) {
        // Does nothing for a vodId with no mapped downloader. A finished row (status 3) is only
        // released and unmapped, keeping its files. Any other status is paused as status 2, which
        // frees a slot for the next queued task.
        NewAliVodDownloader newAliVodDownloader = currentMaps.get(vodId);
        if (newAliVodDownloader != null) {
            NewAliVodDownloadResource resource = resourceDao.loadResourcesByVodId(vodId);
            if (resource.getDownStatus() != 3) {
                newAliVodDownloader.stopDownload();//暂停下载
                // The downloader's own copy is paused too, so its later writes (a replay's size answer) keep 2.
                newAliVodDownloader.getCurrentDownloadResource().setDownStatus(2);
                resource.setDownStatus(2);
                updateDownloadStateAndDownNext(resource);
            } else {
                resource.setDownStatus(3);
                updateDownloadState(resource);
                newAliVodDownloader.release();//只释放不删除
                currentMaps.remove(vodId);//删除键值对
            }
        }
    }

    public void reStoreDownloadState() {
        // The three bulk updates run in this order within one task; which rows each one touches is
        // set in the DAO.
        appExecutors.networkIO().execute(() -> {
            resourceDao.updateToStop();
            resourceDao.updateToUnDownload();
            resourceDao.updateToUnSelect();
        });
    }

    /**
     * Removes only the database row; files are handled in deleteFile.
     */
    private void deleteDownloadReord(String vodId) {
        appExecutors.diskIO().execute(() -> {
            resourceDao.deleteByVodId(vodId);
        });
    }

    /*
     * 删除可下载对象本地存储文件
     * */
    public void deleteFile(NewAliVodDownloadResource resource) {
        // For an unfinished download with a mapped downloader, the downloader is released, its
        // files deleted and its entry removed; reMoveDownloadTask calls release a second time.
        if (resource == null) {
            return;
        }
        if (resource.getDownStatus() != 3) {
            NewAliVodDownloader newAliVodDownloader = currentMaps.get(resource.getVodId());
            if (newAliVodDownloader != null) {
                newAliVodDownloader.release();//释放下载对象
                newAliVodDownloader.deleteFile();//从本地删除下载的文件
                reMoveDownloadTask(resource.getVodId());//从下载Map中移除
            }
        }
        // The record is deleted whether or not a downloader existed. For LIVE, filePath is treated
        // as the folder to empty; for other types, the folder holding the file is emptied.
        // Exceptions are printed and swallowed.
        deleteDownloadReord(resource.getVodId());
        try {
            if (resource.getFilePath() != null) {
                if (resource.getType() == EResourceType.LIVE) {
                    deleteAllFiles(new File(resource.getFilePath()));
                } else {
                    File file = new File(resource.getFilePath());
                    deleteAllFiles(file.getParentFile());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Deletes everything under root but not root itself. For a plain file, listFiles returns null,
     * so the recursive call before each delete does nothing.
     */
    private void deleteAllFiles(File root) {
        File files[] = root.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) { // 判断是否为文件夹
                    deleteAllFiles(f);
                    try {
                        f.delete();
                    } catch (Exception e) {
                    }
                } else {
                    if (f.exists()) { // 判断是否存在
                        deleteAllFiles(f);
                        try {
                            f.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    public void downloadNext() {
        // A ConcurrentHashMap does not iterate in insertion order, so queued tasks are not
        // necessarily started in the order they were added.
        Set<String> keySet = currentMaps.keySet();
        for (String k : keySet) {
            NewAliVodDownloader downloader = currentMaps.get(k);
            // An entry removed by another thread during iteration reads back as null and is
            // skipped.
            if (downloader == null) {
                continue;
            }
            NewAliVodDownloadResource resource = resourceDao.loadResourcesByVodId(downloader.getCurrentDownloadResource().getVodId());
            // At most one downloader is started per call, and only if a slot is free and its
            // stored row has status 9.
            if (downloadAble() && resource.downStatus == 9) {
                downloader.download(resource.getSelect());
                break;
            }
        }
    }


    public List<NewAliVodDownloadResource> getDownloadItemsByCategoryId(String categoryId) {

        List<NewAliVodDownloadResource> res = new ArrayList<>();

        // The first load only schedules asynchronous deletion of successful rows whose file is
        // gone. The second load may still return those rows, which is why the filter below checks
        // the file again.
        cleanDatas(resourceDao.loadResourcesByCategoryId(categoryId));

        List<NewAliVodDownloadResource> resources = resourceDao.loadResourcesByCategoryId(categoryId);
        if (resources != null) {
            for (NewAliVodDownloadResource resource : resources) {
                // Keeps only rows in the SUCCESS state whose file is present on disk.
                if (EAliVodDownloadState.SUCCESS.getState() == resource.getState() && resource.isFileExist()) {
                    res.add(resource);
                }
            }
        }
        return res;
    }

    public MediatorLiveData<List<NewAliVodDownloadResource>> loadAllResourcesByCategoryId(String categoryId) {
        // Each call gets a fresh mediator; observers of an earlier one keep their own source.
        downloadResourcesInCategory = new MediatorLiveData<>();
        // This call's own mediator; the next call replaces the field.
        MediatorLiveData<List<NewAliVodDownloadResource>> inCategory = downloadResourcesInCategory;
        LiveData<List<NewAliVodDownloadResource>> dbSource =
                resourceDao.loadAllResourcesByCategoryId(categoryId);

        // Each database emission is published first and cleaned afterwards, so a row whose file is
        // missing can appear in one emission before its delete lands.
        downloadResourcesInCategory.addSource(dbSource, list -> {
            inCategory.setValue(list);
            cleanDatas(list);
        });
        return downloadResourcesInCategory;
    }

    private void cleanDatas(List<NewAliVodDownloadResource> list) {
        if (list != null) {
            for (NewAliVodDownloadResource resource : list) {
                if (EAliVodDownloadState.SUCCESS.getState() == resource.getState() && !resource.isFileExist()) {
                    deleteDownloadReord(resource.getVodId());
                }
            }
        }
    }

    public MediatorLiveData<List<NewAliVodDownloadResource>> loadDownloadingResources() {
        // Same replace-per-call pattern as the category list, but without the missing-file
        // cleanup.
        downloadingResources = new MediatorLiveData<>();
        MediatorLiveData<List<NewAliVodDownloadResource>> downing = downloadingResources;

        LiveData<List<NewAliVodDownloadResource>> dbSource =
                resourceDao.loadDowningResources();

        downloadingResources.addSource(dbSource, list -> {
            downing.setValue(list);
        });
        return downloadingResources;
    }

    public MediatorLiveData<List<NewAliVodDownloadResource>> loadAlldownloadResources() {
        alldownloadResources = new MediatorLiveData<>();
        MediatorLiveData<List<NewAliVodDownloadResource>> all = alldownloadResources;

        LiveData<List<NewAliVodDownloadResource>> dbSource =
                resourceDao.loadAllResources();

        // Cleans rows with missing files on every emission, as the category list does.
        alldownloadResources.addSource(dbSource, list -> {
            all.setValue(list);
            cleanDatas(list);
        });
        return alldownloadResources;
    }

    /**
     * Same lookup as getNewAliVodDownloadResourceById.
     */
    public NewAliVodDownloadResource getDownLoadItemById(String itemId) {
        return resourceDao.loadResourcesByVodId(itemId);
    }
}
