/*
 * Runs one offline download task through the Aliyun media downloader and mirrors its state into
 * the download repository. A task is either a single vid or, when the resource type is 3, a chain
 * of vids saved one after another into the same per-vodId directory. The constructor creates the
 * downloader and registers its listeners, then download triggers prepare. The prepared callback
 * picks a track and starts the transfer; the progress, error and completion callbacks update the
 * shared resource row. On completion the task either re-authenticates for the next vid or finishes
 * and asks the repository to start the next task.
 */
package com.quamemex.fq.ui.download;

import android.content.Context;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidSts;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.ReplayFileSizeBean;
import com.quamemex.fq.database.repository.AliDownLoadRepository;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;
import com.quamemex.fq.model.LiveModel;
import com.quamemex.fq.utils.NumberUtils;
import com.quamemex.fq.video.enums.EAliVodDownloadState;
import com.quamemex.fq.video.enums.EAliVodDownloadType;
import com.quamemex.fq.video.enums.EAliVodMusicDefinition;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;
import com.quamemex.fq.video.model.AliVodDownloaderConfig;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class NewAliVodDownloader {
    private static final String TAG = NewAliVodDownloader.class.getName();
    private Context context;
    private AliVodDownloaderConfig config;
    /**
     * Set only by the list constructor; the type 3 paths index into it with downLoadIndex and
     * divide by its size.
     */
    private List<String> currentVidList;
    private AliMediaDownloader downloader;
    /**
     * Credentials plus vid handed to prepare; for type 3 it is replaced with fresh credentials
     * before each following part.
     */
    private VidSts currentVidSts;
    private AliDownLoadRepository repository = AliDownLoadRepository.getInstance();
    /**
     * The row that every callback mutates and writes back through the repository; the repository
     * copy is re-read only to pick up the select value and the stored status.
     */
    private NewAliVodDownloadResource currentDownloadResource;

    // 当前清晰度文件大小
    private long curFileSize;

    // 本地保存目录路径
    private String replaySourcePath;

    // 当前视频文件分辨率信息
    private TrackInfo curDefTrackInfo;

    /** 下载索引 */
    private int downLoadIndex = 0;
    /**
     * The counter is incremented before the comparison, so a task gets at most nine restarts on
     * network errors and fails on the tenth. The counter is never reset, even when a later part
     * succeeds.
     */
    private final int MAX_ERROR_NUMBER = 10;
    private int currentErrorNumber = 0;
    /**
     * Used only for the replay file size request.
     */
    private LiveModel liveModel = new LiveModel();
    
    /**
     * Single-vid form: currentVidList stays null and downLoadIndex stays 0.
     */
    public NewAliVodDownloader(Context context, AliVodDownloaderConfig config, VidSts vidSts, NewAliVodDownloadResource downloadResource) {
        this.context = context;
        this.config = config;
        this.currentVidSts = vidSts;
        this.currentDownloadResource = downloadResource;
        init();
    }

    /**
     * Resume form: the stored vid list holds one saved file path per finished part, so its size is
     * the index of the next part. Example: 5 vids with 2 stored paths gives index 2, and the vid
     * becomes vidList.get(2). If the index reaches the list size, the vid passed in is kept.
     */
    public NewAliVodDownloader(Context context, AliVodDownloaderConfig config, VidSts vidSts, List<String> vidList, NewAliVodDownloadResource downloadResource) {
        this.context = context;
        this.config = config;
        this.currentVidList = vidList;
        this.currentDownloadResource = downloadResource;
        if (downloadResource.getVidList() != null) {
            downLoadIndex += this.currentDownloadResource.getVidList().size();
        }

        currentVidSts = vidSts;

        if (vidList != null && vidList.size() > downLoadIndex) {
            currentVidSts.setVid(vidList.get(downLoadIndex));
        }

        init();
    }

    /**
     * Must run before download, because prepare relies on the save directory and listeners set
     * here. Each call creates a new downloader instance.
     */
    public void init() {
        downloader = AliDownloaderFactory.create(this.context);

        // 创建本地存储目录
        File fileDir = getCacheFileDir();
        if (!fileDir.exists()) {
            fileDir.mkdirs();   //以保存路径来创建目录
        }
        replaySourcePath = fileDir.getAbsolutePath();

        // 以绝对路径来设置缓存目录
        downloader.setSaveDir(fileDir.getAbsolutePath());
        initLister();
    }

    /**
     * 获取录播离线播放路径
     */
    public File getCacheFileDir() {
        File fileDir;
        // Both branches build the same path: external files dir / config save dir / vodId.
        // requireNonNull throws when external storage is unavailable.
        if (currentDownloadResource.getType() == 3) {
            fileDir = new File(Objects.requireNonNull(context.getExternalFilesDir("")).getAbsoluteFile()
                    + File.separator + config.getSaveDir() + File.separator + currentDownloadResource.getVodId());
        } else {
            fileDir = new File(Objects.requireNonNull(context.getExternalFilesDir("")).getAbsoluteFile()
                    + File.separator + config.getSaveDir() + File.separator + currentDownloadResource.getVodId());
        }
        return fileDir;
    }


    /**
     * 判断当前视频是否已下载
     */
    public static boolean isLiveDownLoaded(Context context, String name, String vodId) {
        File fileDir = new File(Objects.requireNonNull(context.getExternalFilesDir("")).getAbsoluteFile()
                + File.separator + "vod/download" + File.separator + vodId);
        if (!fileDir.exists()) {
            return false;
        }
        File[] files = fileDir.listFiles();
        for (File mFile : files) {
            if (mFile.isFile()) {
                String filename=mFile.getName();
                if (filename.startsWith(name)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 注册相关listener函数，通过listener获取下载相关信息
     */
    public void initLister() {
        // Called after prepare. It selects a track, starts the transfer and records duration, size
        // and status 1 on the row.
        downloader.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
            @Override
            public void onPrepared(MediaInfo mediaInfo) {
                // 获取支持的清晰度列表
                List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
                TrackInfo defaultInfo = null;
                // 命中配置的清晰度时立即选用，否则取最后一个可识别的清晰度
                trackLoop:
                for (TrackInfo trackInfo : trackInfos) {
                    switch (EAliVodDownloadType.getType(currentDownloadResource.getType())) {
                        case MUSIC: {
                            if (EAliVodMusicDefinition.getDefinition(trackInfo.getVodDefinition()) != null) {
                                if (trackInfo.getVodDefinition().equals(config.getAliVodMusicDefinition().getDefinition())) {
                                    defaultInfo = trackInfo;
                                    break trackLoop;
                                } else {
                                    defaultInfo = trackInfo;
                                }
                            }
                            break;
                        }
                        case VIDEO:
                        case LIVE: {
                            if (EAliVodVideoDefinition.getDefinition(trackInfo.getVodDefinition()) != null) {
                                if (trackInfo.getVodDefinition().equals(config.getAliVodVideoDefinition().getDefinition())) {
                                    defaultInfo = trackInfo;
                                    break trackLoop;
                                } else {
                                    defaultInfo = trackInfo;
                                }
                            }
                            break;
                        }
                    }
                }

                if (defaultInfo != null) {
                    // Assigned before getReplayFileSize runs, which reads its definition.
                    curDefTrackInfo = defaultInfo;
                    // 设置获取的清晰度
                    downloader.selectItem(defaultInfo.getIndex());
                    // 开始下载或者继续下载
                    downloader.start();
                    currentDownloadResource.setTotalTime(mediaInfo.getDuration());
                    currentDownloadResource.setState(EAliVodDownloadState.STARTING.getState());

                    // Type 3 parts share one directory, so the directory is stored as the path and
                    // the total size comes from the server instead of a single track.
                    if (currentDownloadResource.getType() == 3) {
                        currentDownloadResource.setFilePath(replaySourcePath);
                        getReplayFileSize();
                    } else {
                        currentDownloadResource.setFileSize(defaultInfo.getVodFileSize());
                    }
                    // Kept separately because the speed calculation needs the size of the part
                    // currently being downloaded, not the stored total.
                    curFileSize = defaultInfo.getVodFileSize();
                    currentDownloadResource.setDownSpeed("");

                    // 更新下载状态
                    currentDownloadResource.setDownStatus(1);
                    repository.updateDownloadState(currentDownloadResource);
                } else {
                    // No usable track: the task is dropped as failed, the next task is started,
                    // and this downloader is released.
                    currentDownloadResource.setState(EAliVodDownloadState.ERROR.getState());
                    currentDownloadResource.setDownStatus(4);
                    repository.reMoveDownloadTask(currentDownloadResource.getVodId());
                    repository.updateDownloadStateAndDownNext(currentDownloadResource);
                    downloader.release();
                }

            }
        });

        // These fields persist across callbacks of this downloader. For type 3 that includes later
        // parts, because the same listener stays registered.
        downloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            // 当前进度值
            long oldPercent = 0;

            // 当前时间
            double oldTime = System.currentTimeMillis() / 1000;

            double downSpeed = 0.0;

            @Override
            public void onProcessingProgress(int progress) {
            }

            @Override
            public void onDownloadingProgress(int progress) {
                // 设置当前视频下载进度
                if (currentDownloadResource.getType() == 3) {
                    // Each part gets an equal integer share of 100. Example: 3 parts, index 1,
                    // progress 50 gives 33 + 16 = 49; the last part at 100 gives 66 + 33 = 99.
                    int singlePer = 100 / currentVidList.size();
                    currentDownloadResource.setDownPercent(downLoadIndex * singlePer + progress / currentVidList.size());
                } else {
                    currentDownloadResource.setDownPercent(progress);
                }

                long newPercent = progress;
                double newTime = System.currentTimeMillis() / 1000;
                double time = newTime - oldTime;

                // 1秒刷新一次
                if (time > 1) {
                    // The part size in bytes / 1024 gives KB, times the percent delta / 100 gives
                    // KB transferred, rounded to two decimals, then divided by the seconds
                    // elapsed. Example: 10,240,000 bytes and 5 points over 2 s gives 500 KB / 2 =
                    // 250 KB/s. abs covers the percent dropping when a new part restarts at zero.
                    downSpeed = Math.abs(Math.round(curFileSize / 1024.0 * (newPercent - oldPercent) / 100.0 * 100.0) / 100.0 / (time));
                    // 保存历史信息
                    oldPercent = newPercent;
                    oldTime = newTime;
                }

                // 同步数据库中的选中状态
                NewAliVodDownloadResource vodDownloadResource = repository.getNewAliVodDownloadResourceById(currentDownloadResource.getVodId());
                if (vodDownloadResource != null) {
                    currentDownloadResource.setSelect(vodDownloadResource.getSelect());
                }

                // 设置当前视频下载速度
                if (!Double.isInfinite(downSpeed)) {
                    currentDownloadResource.setDownSpeed(NumberUtils.keepTwoDecimal(downSpeed) + "Kb/s");
                }

                // When the stored row has status 2, no progress write happens, so this callback
                // cannot overwrite that status.
                if (vodDownloadResource != null) {
                    if (vodDownloadResource.getDownStatus() != 2) {
                        repository.updateDownloadState(currentDownloadResource);
                    }
                }
            }
        });

        downloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Every error is reported, including the network errors that are retried below.
                CrashReport.postCatchedException(new Throwable("阿里下载错误码:" + errorInfo.getCode()
                        + "错误信息:" + errorInfo.getMsg()));
                // Only network errors are retried, by restarting the same downloader; any other
                // code fails the task at once.
                if (errorInfo.getCode() == ErrorCode.DOWNLOAD_ERROR_NET_ERROR) {
                    currentErrorNumber++;
                    if (currentErrorNumber < MAX_ERROR_NUMBER) {
                        downloader.start();
                        return;
                    }
                }
                // 标记当前视频下载失败
                currentDownloadResource.setState(EAliVodDownloadState.ERROR.getState());
                currentDownloadResource.setErrMsg(errorInfo.getMsg());
                currentDownloadResource.setDownStatus(4);

                // 同步数据库中的选中状态
                NewAliVodDownloadResource vodDownloadResource = repository.getNewAliVodDownloadResourceById(currentDownloadResource.getVodId());
                if (vodDownloadResource != null) {
                    currentDownloadResource.setSelect(vodDownloadResource.getSelect());
                }

                // 将当前下载任务内移除
                repository.reMoveDownloadTask(currentDownloadResource.getVodId());

                // 更新下载状态
                repository.updateDownloadStateAndDownNext(currentDownloadResource);
                downloader.release();
            }
        });


        //  当单个vid下载完成回调
        downloader.setOnCompletionListener(new AliMediaDownloader.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Incremented first so the index counts finished parts. For type 3 the finished
                // part's path is appended to the stored list, which the resume constructor later
                // counts.
                downLoadIndex++;
                if (currentDownloadResource.getType() == 3) {
                    if (currentDownloadResource.getVidList() != null) {
                        currentDownloadResource.getVidList().add(downloader.getFilePath());
                    }
                    repository.updateDownloadState(currentDownloadResource);
                }
                if (currentDownloadResource.getType() == 3) {
                    // More parts remain: fresh credentials are fetched and the downloader is kept
                    // alive; the return skips all the success bookkeeping.
                    if (downLoadIndex < currentVidList.size()) {
                        authenticationOnFininshPerVid();
                        return;
                    }
                }

                // 当前视频下载后放在缓存内
                currentDownloadResource.setState(EAliVodDownloadState.SUCCESS.getState());
                if (currentDownloadResource.getType() == 3) {
                    currentDownloadResource.setFilePath(replaySourcePath);
                } else {
                    currentDownloadResource.setFilePath(downloader.getFilePath());
                }

                // 更新下载状态
                repository.updateDownloadState(currentDownloadResource);

                // 同步数据库中的选中状态
                NewAliVodDownloadResource vodDownloadResource = repository.getNewAliVodDownloadResourceById(currentDownloadResource.getVodId());
                if (vodDownloadResource != null) {
                    currentDownloadResource.setSelect(vodDownloadResource.getSelect());
                }

                //将当前下载任务内移除
                repository.reMoveDownloadTask(currentDownloadResource.getVodId());
                // Status 3 is set after the task is removed and before the repository starts the
                // next one.
                currentDownloadResource.setDownStatus(3);

                // 启动下一个任务
                repository.updateDownloadStateAndDownNext(currentDownloadResource);
                downloader.release();
            }
        });
    }

    /**
     * 多视频任务完成一个任务后，用新的vid校验
     */
    public void authenticationOnFininshPerVid() {
        // Requests the video info again by category, vod id and version to get new credentials. On
        // success it points them at the next vid and prepares it with the current select value. A
        // failed request takes the same failure path as a null result.
        DownloadManager.getInstance().findOneVideo(currentDownloadResource.getCategoryId()
                , currentDownloadResource.getVodId(), currentDownloadResource.getVersion(), new DownloadManager.OnLoadingListener<AliVodVideoInfo>() {
                    @Override
                    public void onFinish(AliVodVideoInfo aliVodVideoInfo) {
                        // Without video info the task is dropped and the next one started, and the
                        // resource's state is set to error.
                        if (aliVodVideoInfo == null) {
                            currentDownloadResource.setState(EAliVodDownloadState.ERROR.getState());
                            currentDownloadResource.setDownStatus(4);
                            //将当前下载任务内移除
                            repository.reMoveDownloadTask(currentDownloadResource.getVodId());
                            //启动下一个任务
                            repository.updateDownloadStateAndDownNext(currentDownloadResource);
                            downloader.release();
                        } else {
                            currentVidSts = aliVodVideoInfo.getVidSts();
                            // downLoadIndex was already advanced in onCompletion, so this is the
                            // first part not yet downloaded.
                            currentVidSts.setVid(currentVidList.get(downLoadIndex));
                            downloadNextVid(currentDownloadResource.getSelect());
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError() {
                        currentDownloadResource.setState(EAliVodDownloadState.ERROR.getState());
                        currentDownloadResource.setDownStatus(4);
                        //将当前下载任务内移除
                        repository.reMoveDownloadTask(currentDownloadResource.getVodId());

                        //启动下一个任务
                        repository.updateDownloadStateAndDownNext(currentDownloadResource);
                        downloader.release();
                    }
                });
    }

    /**
     * 获取录播文件大小
     */
    public void getReplayFileSize() {
        // Requires curDefTrackInfo, so it is only valid after track selection. The request is
        // asynchronous; the size can be stored after progress writes have already begun.
        HashMap<String, String> objectMap = new HashMap<>();
        // The server keys are course and courseware ids, filled from the category id and vod id.
        objectMap.put("courseId", currentDownloadResource.getCategoryId());
        objectMap.put("coursewareId", currentDownloadResource.getVodId());
        objectMap.put("definitions", curDefTrackInfo.getVodDefinition());
        liveModel.getReplayFileSize(objectMap, new BaseRxObserver<List<ReplayFileSizeBean>>() {
            @Override
            protected void onLoadFailed(String message) {

            }

            @Override
            protected void onLoadSuccess(List<ReplayFileSizeBean> serverModel) {
                // The total size is the sum over all returned parts. A null list or a failed
                // request leaves the stored size unchanged. The resource keeps its status, so an
                // answer landing after the last part leaves it done.
                if (serverModel != null) {
                    long fileSize = 0L;
                    for (int i = 0; i < serverModel.size(); i++) {
                        fileSize += serverModel.get(i).getFileSize();
                    }
                    currentDownloadResource.setFileSize(fileSize);

                    repository.updateDownloadState(currentDownloadResource);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.getMessage();
            }
        });
    }

    /**
     * Does nothing when either field is null or the repository reports downloads as not allowed.
     * The status and the position passed in as select are stored before prepare, which leads to
     * onPrepared.
     */
    public void download(int position) {
        if (currentDownloadResource != null && currentVidSts != null) {
            if (!AliDownLoadRepository.downloadAble()) return;
            currentDownloadResource.setDownStatus(1);
            currentDownloadResource.setSelect(position);

            // 更新下载状态
            repository.updateDownloadState(currentDownloadResource);
            downloader.prepare(currentVidSts);
        }
    }

    /**
     * Same as download but without the downloadAble check, so a multi-part chain continues once it
     * has started.
     */
    public void downloadNextVid(int select) {
        if (currentDownloadResource == null || currentVidSts == null) {
            return;
        }
        currentDownloadResource.setDownStatus(1);
        currentDownloadResource.setSelect(select);
        repository.updateDownloadState(currentDownloadResource);
        downloader.prepare(currentVidSts);
    }

    /**
     * 暂停下载
     */
    public void stopDownload() {
        // Pauses without releasing; the listeners stay registered, and start on the same
        // downloader resumes it.
        downloader.stop();
    }


    /**
     * 释放下载器
     */
    public void release() {
        // After release this instance's downloader is not recreated unless init is called again.
        downloader.release();
    }

    /**
     * 删除当前下载的文件
     */
    public void deleteFile() {
        // Delegates to the downloader, which removes the file of the current item.
        downloader.deleteFile();
    }

    public NewAliVodDownloadResource getCurrentDownloadResource() {
        return currentDownloadResource;
    }
}
