/*
 * Backs the small-window video and audio player. Playback and teardown go to the
 * SmallVideoPlayerUtil singleton, and the progress record comes from VideoPlayerUtils.
 * saveProgress uploads that record through LearnModel and publishes the server reply in
 * savProgressSucceed. videoCurrentTime and oldProgressTime are plain holders that nothing in this
 * class reads. The player is destroyed when the ViewModel is cleared.
 */
package com.quamemex.fq.video.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.http.livedata.BaseRxViewModle;
import com.quamemex.fq.model.LearnModel;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.utils.SmallVideoPlayerUtil;
import com.quamemex.fq.video.view.AliAudioPlayerView;

/**
 * 小窗口模式视频和音频播放
 */
public class SmallVideoPlayViewModel extends BaseRxViewModle {

    private SmallVideoPlayerUtil repository = SmallVideoPlayerUtil.getInstance();


    private int videoCurrentTime;
    private int oldProgressTime = 0;

    //保存播放进度
    private MutableLiveData<VideoProgressBean> savProgressSucceed = new MutableLiveData<>();

    private LearnModel learnModel = new LearnModel();


    //保存进度
    public void saveProgress(int currentProgress) {
        VideoProgressBean videoBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
        // Nothing is sent when there is no progress record or it has no course id.
        if (videoBean == null || videoBean.getCourseId() == null)
            return;
        //试听和开课标记都为0时不保存
        if (videoBean.getTryListen() == 0 && videoBean.getIsOpenCourse() == 0) {
            return;
        }

        BaseRxObserver<VideoProgressBean> observer = new BaseRxObserver<VideoProgressBean>() {
            @Override
            protected void onLoadSuccess(VideoProgressBean data) {
                // Only success updates the LiveData. On failure observers receive nothing.
                savProgressSucceed.setValue(data);
            }

            @Override
            protected void onLoadFailed(String msg) {
                //错误处理 没赋值
            }

            @Override
            protected void againLoginSuccess() {
                super.againLoginSuccess();
                // The retry after a new login reuses this observer and the same captured progress
                // value.
                learnModel.saveVideoProgress(currentProgress, videoBean, this);
            }
        };
        learnModel.saveVideoProgress(currentProgress, videoBean, observer);
        addDisposable(observer);
    }


    public void playResource() {
        repository.PlayVideo();
    }

    public void destoryResource() {
        repository.onDestory();
    }

    public int getVideoCurrentTime() {
        return videoCurrentTime;
    }

    public void setVideoCurrentTime(int videoCurrentTime) {
        this.videoCurrentTime = videoCurrentTime;
    }

    public int getOldProgressTime() {
        return oldProgressTime;
    }

    public void setOldProgressTime(int oldProgressTime) {
        this.oldProgressTime = oldProgressTime;
    }

    public AliAudioPlayerView getAliVodPlayerView() {
        return repository.getVideoPlayer();
    }

    public VideoProgressBean getPlayResourceProgressBean() {
        return VideoPlayerUtils.getInstance().getVideoProgressBean();
    }

    public MutableLiveData<VideoProgressBean> getSavProgressSucceed() {
        return savProgressSucceed;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Releases the shared player when this ViewModel goes away, so it does not outlive the
        // screen.
        destoryResource();
    }
}
