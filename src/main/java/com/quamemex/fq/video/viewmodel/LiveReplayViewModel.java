/*
 * Drives replay playback for one course. The constructor copies the course, the current item and
 * the flat node list from the LivePlayerUtils singleton. getLiveRoomInfo requests the replay room
 * for the current item, reports progress through loadingState1 and publishes the room through its
 * own LiveData. playNextWatListInfo finds the current item in the node list and scans forward for
 * the next playable replay. It either makes that item current and signals findNextRePlay, or
 * signals allRePlayComplete when nothing playable is left.
 */
package com.quamemex.fq.video.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.LiveRoomInfo;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.http.livedata.BaseRxViewModle;
import com.quamemex.fq.model.LiveModel;
import com.quamemex.fq.video.utils.LivePlayerUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 播放回放逻辑处理
 */
public class LiveReplayViewModel extends BaseRxViewModle {

    private LiveModel liveModel = new LiveModel();
    /**
     * 直播加载状态
     */
    public MutableLiveData<Integer> loadingState1 = new MutableLiveData<>(-1);
    private MutableLiveData<LiveRoomInfo> liveRoomInfoMutableLiveData = new MutableLiveData<>();
    private CourseInfoBean courseInfoBean;
    /**
     * Current item: its play id is sent as coursewareId and is where the forward search starts. It
     * is replaced when a next replay is found.
     */
    private WatListInfo wateList;
    /**
     * Flat node list from the singleton, searched by index in its stored order.
     */
    public List<Node> watListInfoList;

    //所有回放播放完毕
    private MutableLiveData<Boolean> allRePlayComplete = new MutableLiveData<>();

    /**
     * Set to true once a next playable replay has become the current item.
     */
    private MutableLiveData<Boolean> findNextRePlay = new MutableLiveData<>();

    /**
     * Course, current item and list are read once here. Only wateList changes afterwards, through
     * setCurrentCourseInfo.
     */
    public LiveReplayViewModel() {
        setCurrentCourseInfo(LivePlayerUtils.getInstance().getCourseInfoBean(),
                LivePlayerUtils.getInstance().getWatListInfo());
        watListInfoList = LivePlayerUtils.getInstance().getWatListInfoList();
    }

    public void changeLogingState1(int startLoadStatusCode) {
        loadingState1.setValue(startLoadStatusCode);
    }

    public void setCurrentCourseInfo(CourseInfoBean courseInfoBean, WatListInfo info) {
        this.courseInfoBean = courseInfoBean;
        this.wateList = info;
    }

    public CourseInfoBean getCourseInfoBean() {
        return this.courseInfoBean;
    }

    public WatListInfo getWateList() {
        return this.wateList;
    }

    /**
     * 获取回放连接
     */
    public void getLiveRoomInfo() {
        // State codes used here: 1 before the request, 2 on success with data, 4 on failure, null
        // data or error. The initial value is -1.
        changeLogingState1(1);
        HashMap<String, String> hashMap = new HashMap<>();
        // Both the current item and the course must be set, or these calls throw
        // NullPointerException.
        hashMap.put("coursewareId", getWateList().getPlayId());
        hashMap.put("state", "3");
        hashMap.put("courseId", getCourseInfoBean().getCourseId());
        BaseRxObserver<LiveRoomInfo> observer = new BaseRxObserver<LiveRoomInfo>() {
            @Override
            protected void onLoadFailed(String msg) {
                changeLogingState1(4);
                // Posting null lets room observers see the failure as well. The null-data success
                // path below only changes the loading state and leaves the previous room value in
                // place.
                liveRoomInfoMutableLiveData.setValue(null);
            }

            @Override
            protected void onLoadSuccess(LiveRoomInfo data) {
                if (data == null) {
                    changeLogingState1(4);
                    return;
                }
                changeLogingState1(2);
                liveRoomInfoMutableLiveData.setValue(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                changeLogingState1(4);
                liveRoomInfoMutableLiveData.setValue(null);
            }

            @Override
            protected void againLoginSuccess() {
                super.againLoginSuccess();
                // After a new login the whole request is rebuilt with a fresh observer, and the
                // loading state goes back to 1.
                getLiveRoomInfo();
            }
        };
        liveModel.getLiveRoomInfo(hashMap, observer);
        addDisposable(observer);
    }

    public void playNextWatListInfo() {
        // Linear search by play id. If the current id is not in the list, the method returns
        // without signalling anything.
        for (int i = 0; i < watListInfoList.size(); i++) {
            Node info = watListInfoList.get(i);
            if (TextUtils.equals(getWateList().getPlayId(), info.getPlayId())) {
                loopNextVideoId(watListInfoList, i + 1);
                return;
            }
        }
    }

    /**
     * Recursively walks forward from position and accepts the first node with typeId "5" that is a
     * leaf, has a non-empty play id and has status 3. Every other node is skipped with position +
     * 1. For example, with 4 nodes and a start at 2, if nodes 2 and 3 are skipped, position 4
     * reaches the size check and allRePlayComplete is set.
     */
    private void loopNextVideoId(List<Node> tempList, int position) {
        if (position >= tempList.size()) {
            allRePlayComplete.setValue(true);
            return;
        }
        Node watListInfo = tempList.get(position);

        if (TextUtils.equals(watListInfo.typeId(), "5")) {
            if (watListInfo.isLeaf() && !TextUtils.isEmpty(watListInfo.getPlayId())) {
                // The accepted node is cast to WatListInfo, so a matching node of another Node
                // type would throw ClassCastException.
                if (watListInfo.status() == 3) {
                    //刷新数据
                    refreshDataBeforePlayNext((WatListInfo) watListInfo);
                } else {
                    loopNextVideoId(tempList, position + 1);
                }
            } else {
                loopNextVideoId(tempList, position + 1);
            }
        } else {
            loopNextVideoId(tempList, position + 1);
        }
    }

    private void refreshDataBeforePlayNext(WatListInfo watListInfo) {
        // The singleton is refreshed before the current item switches. The course bean is kept and
        // only the item changes.
        LivePlayerUtils.getInstance().refreshDataBeforePlayNext();
        setCurrentCourseInfo(getCourseInfoBean(), watListInfo);
        findNextRePlay.setValue(true);
    }

    public LiveData<LiveRoomInfo> getLiveRoomInfoMutableLiveData() {
        return liveRoomInfoMutableLiveData;
    }

    public LiveData<Boolean> getAllRePlayComplete() {
        return allRePlayComplete;
    }

    public LiveData<Boolean> getFindNextRePlay() {
        return findNextRePlay;
    }
}
