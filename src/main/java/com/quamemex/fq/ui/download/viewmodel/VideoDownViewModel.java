/*
 * Builds the per-lesson download list for one course. initData stores the course, copies its node
 * list, picks the player whose progress matches the course type, and subscribes to the course's
 * stored download resources and to the resources still downloading. Each emission of the course's
 * resources rebuilds the VideoDownBean list by joining nodes with download records on play id.
 * startDownVideo then turns a bean's download status into a start, stop or cancel call on the
 * repository. initData must run first, because the other methods read the course and node list it
 * sets.
 */
package com.quamemex.fq.ui.download.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.VideoDownBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.database.repository.AliDownLoadRepository;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.http.livedata.BaseRxViewModle;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.VideoPlayerUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoDownViewModel extends BaseRxViewModle {
    private MediatorLiveData<List<NewAliVodDownloadResource>> downloadResources;
    private MediatorLiveData<List<NewAliVodDownloadResource>> downloadingResources;
    private MediatorLiveData<List<VideoDownBean>> videoDownBeans;
    private AliDownLoadRepository repository;
    private CourseInfoBean courseInfoBean;
    private VideoProgressBean videoProgressBean;
    /**
     * Nodes from NodeHelper.getCourseInfo, copied in initData. initUiData walks them in order, so
     * rows follow the node order.
     */
    private List<Node> courseInfo;

    public VideoDownViewModel() {
        downloadResources = new MediatorLiveData<>();
        downloadingResources = new MediatorLiveData<>();
        videoDownBeans = new MediatorLiveData<>();
        repository = AliDownLoadRepository.getInstance();
    }

    private void loadAllResourcesByCategoryId(String categoryId) {
        downloadResources.addSource(repository.loadAllResourcesByCategoryId(categoryId), list -> {
           downloadResources.setValue(list);
            // Every emission of the course's resources rebuilds the row list from it.
            initUiData(list);
        });
    }

    private void loadDownloadingResources() {
        downloadingResources.addSource(repository.loadDownloadingResources(), list ->
                downloadingResources.setValue(list));
    }

    public void initData(CourseInfoBean courseInfoBean) {
        if (courseInfoBean == null) return;
        this.courseInfoBean = courseInfoBean;
        courseInfo = new ArrayList<>(NodeHelper.getCourseInfo(courseInfoBean));
        // Types 1 and 3 read progress from the video player and type 2 from the audio player; any
        // other type leaves videoProgressBean as it was.
        if (courseInfoBean.getType() == 1) {
            videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
        } else if (courseInfoBean.getType() == 2) {
            videoProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
        } else if (courseInfoBean.getType() == 3) {
            videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
        }

        // Sources are added only after courseInfo and courseInfoBean are set, because initUiData
        // reads both on every emission.
        loadAllResourcesByCategoryId(courseInfoBean.getCourseId());
        loadDownloadingResources();
    }

    private void initUiData(List<NewAliVodDownloadResource> downloadResources) {
        List<VideoDownBean> videoDownBeanList = new ArrayList<>();
        // With no nodes nothing is published, so videoDownBeans keeps its previous value.
        if (courseInfo == null || courseInfo.size() == 0) return;
        VideoDownBean videoDownBean = null;
        for (int i = 0; i < courseInfo.size(); i++) {
            Node node = courseInfo.get(i);
            // For type 3 courses only nodes with status 3 become rows.
            if (courseInfoBean.getType() == 3) {
                if (courseInfo.get(i).status() != 3) continue;
            }

            // Only nodes with a play id become rows. The course type is copied only when the node
            // has a type id; otherwise the bean keeps its default.
            if (!TextUtils.isEmpty(node.getPlayId())) {
                videoDownBean = new VideoDownBean();
                videoDownBean.setTitle(node.get_label());
                videoDownBean.setCoursewareId(node.getPlayId());
                videoDownBean.setTryListen(node.tryListen());
                videoDownBean.setConverImg(node.cover_icon());
                videoDownBean.setGoodsId(courseInfoBean.getGoodsId());
                if (!TextUtils.isEmpty(node.typeId())) {
                    videoDownBean.setType((short) courseInfoBean.getType());
                }
                if (downloadResources != null && downloadResources.size() > 0) {
                    for (NewAliVodDownloadResource alVodDownloadResource : downloadResources) {
                        // There is no break, so if several records share the play id, the last
                        // one's percent and status are used. Rows with no record keep the bean's
                        // default status.
                        if (alVodDownloadResource.getVodId().equals(node.getPlayId())) {
                            videoDownBean.setPercent(alVodDownloadResource.getDownPercent());
                            videoDownBean.setDownStatus(alVodDownloadResource.getDownStatus());
                        }
                    }
                }
                videoDownBeanList.add(videoDownBean);
            }

        }
        videoDownBeans.setValue(videoDownBeanList);
    }

    public void startDownVideo(VideoDownBean videoDownBean) {
        Log.e("测试下载状态", videoDownBean.getDownStatus() + "");
        // Statuses 0, 2 and 4 create a resource and pass it to authentication, 1 stops the task,
        // and 8 and 9 cancel it; any other status does nothing. The coursewareId, copied from the
        // node play id, names the task for stop and cancel.
        switch (videoDownBean.getDownStatus()) {
            case 0:
            case 2:
            case 4:
                NewAliVodDownloadResource newAliVodDownloadResource = repository.creatDownloadResource(courseInfoBean, videoDownBean);
                repository.authenticationDownloadResource(newAliVodDownloadResource);
                break;

            case 1:
                repository.stopDownload(videoDownBean.getCoursewareId());
                break;

            case 8:
            case 9:
                repository.cancelDownloadTask(videoDownBean.getCoursewareId());
                break;
        }
    }

    public LiveData<List<NewAliVodDownloadResource>> getDownloadResources() {
        return downloadResources;
    }

    public LiveData<List<NewAliVodDownloadResource>> getDownloadingResources() {
        return downloadingResources;
    }

    public CourseInfoBean getCourseInfoBean() {
        return courseInfoBean;
    }

    /**
     * Null until initData receives a course of type 1, 2 or 3.
     */
    public VideoProgressBean getVideoProgressBean() {
        return videoProgressBean;
    }

    public LiveData<List<VideoDownBean>> getVideoDownBeans() {
        return videoDownBeans;
    }
}
