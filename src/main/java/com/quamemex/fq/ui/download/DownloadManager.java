/*
 * Turns a course, courseware and version into an AliVodVideoInfo for the player, caching
 * short-term video credentials in VideoUtils. findOneVideo fetches the VideoBean, and
 * getStsVideoAuth then either reuses the cached credentials or calls httpVis to fetch and cache
 * fresh ones. setVidInfo or setLiveVidInfo copy the credentials and video fields into the result.
 * Network replies are handled on the main thread. The caller's OnLoadingListener gets onFinish
 * with the built info, or onError when a request fails or returns no data.
 */
package com.quamemex.fq.ui.download;

import android.util.Log;

import com.aliyun.player.source.VidSts;
import com.quamemex.fq.api.LearnApi;
import com.quamemex.fq.bean.VidStsBean;
import com.quamemex.fq.bean.VideoBean;
import com.quamemex.fq.common.Config;
import com.quamemex.fq.http.RetrofitServiceManager;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.welvoria.ll.git.base_logic.bean.BaseResponse;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class DownloadManager {

    //单例双重校验锁
    private volatile static DownloadManager instance;

    public static DownloadManager getInstance() {
        if (null == instance) {
            synchronized (DownloadManager.class) {
                // Second check inside the lock, so two threads that both saw null create only one
                // instance.
                if (null == instance) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaced by every call with a fresh map, so it holds only that call's three keys.
     */
    private Map<String, Object> courseInfoMap;

    private DownloadManager() {
    }

    public <T> T doRxRequest(Class<T> clazz) {
        // Creates a Retrofit service proxy for clazz on each call.
        return RetrofitServiceManager.getInstance().create(clazz);
    }

    public void findOneVideo(String courseId, String coursewareId, int version, OnLoadingListener<AliVodVideoInfo> onLoadingListener) {
        // Called synchronously before any request. Calling getStsVideoAuth directly skips it.
        onLoadingListener.onStart();
        courseInfoMap = new HashMap<>();
        courseInfoMap.put("coursewareId", coursewareId);
        courseInfoMap.put("courseId", courseId);
        // version is boxed to Integer because the map holds Object values.
        courseInfoMap.put("version", version);
        doRxRequest(LearnApi.class).findOneVideo(courseInfoMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<VideoBean>>() {
                    @Override
                    public void onNext(BaseResponse<VideoBean> o) {
                        // A reply with null data counts as an error, so the listener gets onError
                        // and no credential step runs.
                        VideoBean videoBean = o.getData();
                        if (videoBean == null) {
                            onLoadingListener.onError();
                            return;
                        }
                        getStsVideoAuth(videoBean, onLoadingListener);
                    }


                    @Override
                    public void onError(Throwable e) {
                        onLoadingListener.onError();
                    }

                    @Override
                    public void onComplete() {
                        Log.d("鉴权完", "onComplete:鉴权完 ");
                    }
                });
    }

    public void getStsVideoAuth(VideoBean videoBean, OnLoadingListener<AliVodVideoInfo> onLoadingListener) {
        // The lock covers reading the cache and choosing a branch. The credential request started
        // in httpVis completes later, outside the lock.
        synchronized (DownloadManager.class) {
            VidStsBean vidStsBean = VideoUtils.getInstance().getVidStsBean();
            if (vidStsBean == null) {
                //没有鉴权过
                LogUtils.d("没有鉴权过用鉴权");
                httpVis(videoBean, onLoadingListener);
            } else {
                //鉴权过(要先拿到vidStsBean取出里面time)
                if (System.currentTimeMillis() - vidStsBean.getTime() < Config.AUC_TIME) {
                    LogUtils.d("不用鉴权");
                    // A live type of 1 takes the multi-part path. Any other value builds an
                    // on-demand source.
                    if (videoBean.getVideoLiveType() == 1) {
                        setLiveVidInfo(vidStsBean, videoBean, onLoadingListener);
                    } else {
                        setVidInfo(vidStsBean, videoBean, onLoadingListener);
                    }
                } else {
                    LogUtils.d("时间过期用鉴权");
                    httpVis(videoBean, onLoadingListener);
                }
            }
        }
    }

    private void httpVis(final VideoBean videoBean, OnLoadingListener<AliVodVideoInfo> onLoadingListener) {
        doRxRequest(LearnApi.class).getStsVideoAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<VidStsBean>>() {
                    @Override
                    public void onNext(BaseResponse<VidStsBean> o) {
                        VidStsBean vidStsBean = o.getData();
                        if (vidStsBean == null) {
                            onLoadingListener.onError();
                            return;
                        }
                        //鉴权后缓存视频权限信息
                        vidStsBean.setTime(System.currentTimeMillis());//鉴权时间放进去
                        VideoUtils.getInstance().setVidStsBean(vidStsBean);
                        if (videoBean.getVideoLiveType() == 1) {
                            setLiveVidInfo(vidStsBean, videoBean, onLoadingListener);
                        } else {
                            setVidInfo(vidStsBean, videoBean, onLoadingListener);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Also covers a failed credential fetch, so the caller still gets a single
                        // error callback.
                        onLoadingListener.onError();
                    }

                    @Override
                    public void onComplete() {
                        Log.d("鉴权完", "onComplete:鉴权完 ");
                    }
                });
    }

    /**
     * Fills a VidSts from the credentials and the video's resource. When the resource VO is null,
     * neither the video id nor the url is set.
     */
    private void setVidInfo(VidStsBean vidStsBean, VideoBean videoBean, OnLoadingListener<AliVodVideoInfo> onLoadingListener) {
        VidSts vidSts = new VidSts();
        vidSts.setAccessKeyId(vidStsBean.getAccessKeyId());
        vidSts.setAccessKeySecret(vidStsBean.getAccessKeySecret());
        vidSts.setSecurityToken(vidStsBean.getSecurityToken());
        vidSts.setRegion(vidStsBean.getRegion());
        if (videoBean.getResouceVO() != null) {
            vidSts.setVid(videoBean.getResouceVO().getVideoId());//获取视频ID
        }
        //设置封面图地址
        vidSts.setCoverPath(videoBean.getCoverThumbUrl());
        //设置视频标题
        vidSts.setTitle(videoBean.getTitle());
        AliVodVideoInfo vidInfo = new AliVodVideoInfo(videoBean.getTitle(), vidSts);
        // Purchase state comes from VideoUtils, not from this video. A tryListen of 1 sets the try
        // flag, and any other value clears it.
        vidInfo.setBuyCourse(VideoUtils.getInstance().getCurrentCourseBuy());
        vidInfo.setTryListener(videoBean.getTryListen() == 1);
        vidInfo.setCoursewareId(videoBean.getCoursewareId());
        if (videoBean.getResouceVO() != null) {
            vidInfo.setUrl(videoBean.getResouceVO().getUrl());
        }
        vidInfo.setVideoBean(videoBean);
        onLoadingListener.onFinish(vidInfo);
    }

    /**
     * Works like setVidInfo, except that the video id comes from the first element of getParts(),
     * no url is set, and the number of parts is stored as the live video count.
     */
    private void setLiveVidInfo(VidStsBean vidStsBean, VideoBean videoBean, OnLoadingListener<AliVodVideoInfo> onLoadingListener) {
        VidSts vidSts = new VidSts();
        vidSts.setAccessKeyId(vidStsBean.getAccessKeyId());
        vidSts.setAccessKeySecret(vidStsBean.getAccessKeySecret());
        vidSts.setSecurityToken(vidStsBean.getSecurityToken());
        vidSts.setRegion(vidStsBean.getRegion());
        vidSts.setVid(videoBean.getParts().get(0).getVid());//获取视频ID
        //设置封面图地址
        vidSts.setCoverPath(videoBean.getCoverThumbUrl());
        //设置视频标题
        vidSts.setTitle(videoBean.getTitle());
        AliVodVideoInfo vidInfo = new AliVodVideoInfo(videoBean.getTitle(), vidSts);
        vidInfo.setBuyCourse(VideoUtils.getInstance().getCurrentCourseBuy());
        vidInfo.setTryListener(videoBean.getTryListen() == 1);
        vidInfo.setCoursewareId(videoBean.getCoursewareId());
        vidInfo.setVideoBean(videoBean);
        vidInfo.setLiveVideoCount(videoBean.getParts().size());
        onLoadingListener.onFinish(vidInfo);
    }

    /**
     * Callbacks for one load: onStart before the request, then onFinish with the result or
     * onError, which carries no reason.
     */
    public interface OnLoadingListener<T> {
        void onStart();

        void onFinish(T t);

        void onError();
    }
}
