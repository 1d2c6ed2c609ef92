/*
 * Backs a course detail screen. getCourseInfo fetches the course. On success it keeps the bean and
 * a JSON snapshot of it, then builds the course node tree on the disk IO executor. While building,
 * setPlayInfo picks one node to start and hands it to the video and audio player singletons.
 * Results go out through LiveData: setValue on the main thread, postValue from the executor.
 * setCourseId must run before any request. Note, version, ask and file actions need a loaded
 * courseInfoBean, and getGoodsShareInfo needs the goodsId that getShareGoodsId stores.
 */
package com.quamemex.fq.video.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.MyApp;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.AskBean;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.CourseVersionsBean;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.GoodSimpleInfo;
import com.quamemex.fq.bean.GoodsShareBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.SaveCourseVersionSucceedBean;
import com.quamemex.fq.bean.TagVideoProgressBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.http.livedata.BaseRxViewModle;
import com.quamemex.fq.listener.VideoNoteChangeListener;
import com.quamemex.fq.model.HomeModel;
import com.quamemex.fq.model.LearnModel;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.GsUtils;
import com.quamemex.fq.utils.OpenDocUtils;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.quamemex.fq.video.utils.SmallVideoPlayerUtil;
import com.welvoria.ll.git.base_logic.utils.AppExecutors;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class VideoDetailViewModel extends BaseRxViewModle {
    //-1其他错误如代码错误，1正在加载、2加载完成、3账号未购买，4加载失败
    private String courseId;
    /**
     * Set from the share goods lookup. Stays null until getShareGoodsId returns a non-null result.
     */
    public String skuId;
    public String goodsId;
    public CourseInfoBean courseInfoBean;
    /**
     * -1 is the sentinel for "no version to compare". getCourseInfo resets it to -1 unless a video
     * course arrives with a different version.
     */
    public Integer currentVersion = -1;
    public MutableLiveData<Integer> loadingState1 = new MutableLiveData<>(1);
    /**
     * Flat node list built from the current bean. Read and reassigned on the disk IO thread.
     */
    public List<Node> courseInfoNodes;
    /**
     * JSON snapshot of courseInfoBean, taken in getCourseInfo. recreateNodeTree parses its nodes
     * from this and setPlayInfo hands it to the video player.
     */
    public String StringCourseInfoBean;
    /**
     * Unsorted copy of the node list in NodeHelper.getCourseInfo order; setPlayInfo searches this
     * list.
     */
    public LinkedList<Node> clickNode = new LinkedList<>();
    /**
     * Nodes in NodeHelper.sortNodes order, refilled on each tree build or rebuild.
     */
    public LinkedList<Node> mLinkedList = new LinkedList<>();
    /**
     * Both tree flags are posted from the background executor, so observers see them on the main
     * thread after the lists are filled.
     */
    private MutableLiveData<Boolean> createTreeSucceed = new MutableLiveData<>();
    private MutableLiveData<Boolean> recreateTreeSucceed = new MutableLiveData<>();
    private MutableLiveData<CourseInfoBean> courseInfoBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<CourseInfoBean> courseInfoBeanAfterLoginMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<CourseInfoBean> courseInfoBeanAfterAgreeMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<CourseInfoBean> courseInfoBeanAfterOpenOpenCourseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AgreementBean> agreementBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<GoodSimpleInfo> goodSimpleInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<GoodsShareBean> goodsShareBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> noteCountMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<CourseVersionsBean>> courseVersionsLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> needCheckVersion = new MutableLiveData<>();
    private String coursewareId;
    public String errorReason = "";
    private AgreementBean agreementBean;

    private MutableLiveData<VideoProgressBean> savProgressSucceed = new MutableLiveData<>();

    public void changeLogingState1(int state){
        // setValue is only legal on the main thread. Code on the disk IO executor posts to
        // loadingState1 directly instead.
        loadingState1.setValue(state);
    }

    public void setCourseId(String s) {
        // An empty or null id moves the screen to state 4 and leaves courseId at its previous
        // value, which is null at first.
        if (TextUtils.isEmpty(s)){
            changeLogingState1(4);
        }else {
            this.courseId = s;
        }
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }


    /**
     * Taken from the application when the ViewModel is constructed. Only its diskIO executor is
     * used here.
     */
    private AppExecutors appExecutors = MyApp.Companion.getAppExecutors();
    private void createNodeTree(CourseInfoBean courseInfoBean) {
        // The whole build runs off the main thread. The node lists are mutated here, and results
        // leave only through postValue.
        appExecutors.diskIO().execute(()->{
            courseInfoNodes = NodeHelper.getCourseInfo(courseInfoBean);
            clickNode.clear();
            clickNode.addAll(courseInfoNodes);
            //设置工具类防止工具类报错
            if (!setPlayInfo(courseInfoBean, clickNode)){
                // If setPlayInfo finds no node to play, the build stops here. Neither tree flag
                // nor the course bean LiveData is posted.
                loadingState1.postValue(4);
                return;
            }
            // Video courses (type 1) mark the position of the courseware the video player last
            // reported. Otherwise, if the audio player is playing, its courseware is marked. If
            // neither applies, no position is set.
            if (courseInfoBean.getType() == 1 && VideoPlayerUtils.getInstance().getVideoProgressBean() != null) {
                VideoUtils.getInstance().setPlaySelectPosition(courseInfoNodes, VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId());
            }
            else if (AudioPlayerUtils.getInstance().getVideoProgressBean() != null && AudioPlayerUtils.getInstance().audioIsPlaying()) {
                VideoUtils.getInstance().setPlaySelectPosition(courseInfoNodes, AudioPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId());
            }
            mLinkedList.clear();
            mLinkedList.addAll(NodeHelper.sortNodes(courseInfoNodes));
            // The tree flag is posted before the course bean, so observers of the flag are
            // notified first.
            createTreeSucceed.postValue(true);
            courseInfoBeanMutableLiveData.postValue(courseInfoBean);
        });
    }
    /**
     * Requires a prior successful getCourseInfo, since courseInfoNodes, courseInfoBean and the
     * JSON snapshot are all read. Unlike createNodeTree it skips setPlayInfo and does not
     * republish the course bean.
     */
    public void recreateNodeTree(){
        appExecutors.diskIO().execute(()->{
            courseInfoNodes.clear();
            // Builds the nodes from a fresh parse of the JSON snapshot instead of from the cached
            // courseInfoBean object.
            courseInfoNodes = NodeHelper.getCourseInfo(GsUtils.getInstance().jsonToBean(StringCourseInfoBean, CourseInfoBean.class));
            clickNode.clear();
            clickNode.addAll(courseInfoNodes);
            if (courseInfoBean.getType() == 1 && VideoPlayerUtils.getInstance().getVideoProgressBean() != null) {
                VideoUtils.getInstance().setPlaySelectPosition(courseInfoNodes, VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId());
            }
            else if (AudioPlayerUtils.getInstance().getVideoProgressBean() != null && AudioPlayerUtils.getInstance().audioIsPlaying()) {
                VideoUtils.getInstance().setPlaySelectPosition(courseInfoNodes, AudioPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId());
            }
            mLinkedList.clear();
            mLinkedList.addAll(NodeHelper.sortNodes(courseInfoNodes));
            recreateTreeSucceed.postValue(true);
        });
    }

    /**
     * Chooses the node to start with, in priority order. For a live course (liveState 1) it takes
     * the first leaf with status 1; otherwise the leaf whose playId equals coursewareId. Next
     * comes the leaf matching the last studied courseware, then the fallback scan. Example: a live
     * course with no status-1 leaf and last studied id "b" selects leaf "b".
     */
    private boolean setPlayInfo(CourseInfoBean courseInfoBean, List<Node> list) {
        // The cart bean only carries goodsId. It is null if getShareGoodsId has not yet returned a
        // result.
        BuyCarBean carBean = new BuyCarBean();
        carBean.setGoodsId(goodsId);
        //播放唯一
        Node selectNode = null;
        // While the course is live, the jump target in coursewareId is not consulted at all.
        if (courseInfoBean.getLiveState() == 1) {//直播中
            for (int i = 0; i < list.size(); i++) {
                Node bean = list.get(i);
                if (!bean.isLeaf() || bean.status() != 1) {
                    continue;
                }
                selectNode = list.get(i);
                break;
            }
        }else {//非直播
            for (int i = 0; i < list.size(); i++) {
                Node bean = list.get(i);
                if (!bean.isLeaf()){
                    continue;
                }
                //如果有跳转id播放跳转id
                if (!TextUtils.isEmpty(coursewareId)) {
                    if (TextUtils.equals(coursewareId, bean.getPlayId())) {
                        selectNode = list.get(i);
                        break;
                    }
                }
            }
        }
        //如果不是直播中 或者直播中没有直播项 轮询找上次播放项
        if (selectNode == null) {
            for (int i = 0; i < list.size(); i++) {
                Node bean = list.get(i);
                if (!bean.isLeaf()){
                    continue;
                }
                if (!TextUtils.isEmpty(courseInfoBean.getCourseStudyLastWareId())) {
                    if (TextUtils.equals(bean.getPlayId(), courseInfoBean.getCourseStudyLastWareId())) {
                        selectNode = list.get(i);
                        break;
                    }
                }
            }
        }
        //如果都没有 就找第一个视频或文档，找不到时停在最后一项
        if (selectNode == null) {
            // Each pass assigns selectNode before testing it, so on a non-empty list this loop
            // always leaves a node selected.
            for (int i = 0; i < list.size(); i++) {
                selectNode = list.get(i);
                if (selectNode.isLeaf() && TextUtils.equals(selectNode.typeId(), "1") || TextUtils.equals(selectNode.typeId(), "2")) {
                    break;
                }
            }
        }
        //如果还是没有这个课程是没内容
        if (selectNode == null){
            // Because of the scan above, this false result only happens when the node list is
            // empty.
            return false;
        }else {
            // Audio courses (type 2) also configure the audio player with the JSON of the bean.
            // The video player is configured for every course type.
            if (courseInfoBean.getType() == 2) {
                AudioPlayerUtils.getInstance().setCourseInfoBean(GsUtils.getInstance().beanToJson(courseInfoBean));
                AudioPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, selectNode, null);
            }
            VideoPlayerUtils.getInstance().setCourseInfoBean(StringCourseInfoBean);
            VideoPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, selectNode, carBean);
        }
        return true;
    }


    /**
     * getCourseAgain also publishes to the after-login LiveData before building the tree.
     * isGetCourseAfterAgree publishes only to the after-agree LiveData, skips the tree and version
     * check, and keeps failures from changing the loading state.
     */
    public void getCourseInfo(boolean getCourseAgain, boolean isGetCourseAfterAgree) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        // Tells the server whether the user is logged in, "1" if so, "0" otherwise.
        map.put("loginSign", AppUtils.isLogin()?"1":"0");
        BaseRxObserver<CourseInfoBean> baseRxObserver = new BaseRxObserver<CourseInfoBean>() {
            @Override
            protected void onLoadSuccess(CourseInfoBean data) {
                if (data == null) {
                    changeLogingState1(4);
                    return;
                }
                if (data.getType() == 1) {
                    // A video course shuts down the small video player before its own playback is
                    // set up.
                    SmallVideoPlayerUtil.getInstance().onDestory();
                }
                courseInfoBean = data;
                // The snapshot is taken before the tree is built, because both setPlayInfo and
                // recreateNodeTree read it.
                StringCourseInfoBean = GsUtils.getInstance().beanToJson(courseInfoBean);
                if (isGetCourseAfterAgree) {
                    courseInfoBeanAfterAgreeMutableLiveData.setValue(courseInfoBean);
                    return;
                }
                if (getCourseAgain) {
                    courseInfoBeanAfterLoginMutableLiveData.setValue(courseInfoBean);
                    createNodeTree(courseInfoBean);
                } else {
                    createNodeTree(courseInfoBean);
                }
                // Example: currentVersion 3 and a type 1 course at version 4 raises
                // needCheckVersion and keeps 3. The same version, a non-video course, or a
                // currentVersion of -1 sets it back to -1. The tree has already been scheduled
                // either way.
                if (data.getType() == 1 && currentVersion != null&&currentVersion.intValue()!=-1&& currentVersion.intValue()!= data.getVersion()) {
                    needCheckVersion.setValue(true);
                }else {
                    currentVersion = -1;
                }
            }

            @Override
            protected void onLoadFailed(String errorCode) {
                if (!isGetCourseAfterAgree) {
                    errorReason = errorCode;
                    changeLogingState1(4);
                }
            }

            @Override
            protected void againLoginSuccess() {
                super.againLoginSuccess();
                // After re-login the request is retried as a plain load, so both original flags
                // are dropped.
                getCourseInfo(false, false);
            }

            @Override
            public void onError(Throwable e) {
                if (!isGetCourseAfterAgree){
                    changeLogingState1(4);
                }
            }
        };
        homeModel.getCourseInfo(map, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    /**
     * Marks the loaded bean as opened before branching, so it must not be null. A non-empty
     * coursewareId different from the live courseware becomes the jump target and the course
     * reloads. Otherwise the same bean is republished with isClickDown, for example when
     * coursewareId is empty.
     */
    public void getCourseInfoAfterOpenCourse(boolean isClickDown, String coursewareId) {
        courseInfoBean.setIsOpenCourse(1);
        if (!TextUtils.isEmpty(coursewareId)&&!coursewareId.equals(courseInfoBean.getLiveCoursewareId())){
            setCoursewareId(coursewareId);
            getCourseInfo(false, false);
        }else {
            courseInfoBean.isClickDown = isClickDown;
            courseInfoBeanAfterOpenOpenCourseMutableLiveData.setValue(courseInfoBean);
        }
    }
    /**
     * Rebuilds the tree from the bean already held, without a new request; courseInfoBean must be
     * loaded.
     */
    public void notChangeVersion(){
        createNodeTree(courseInfoBean);
    }
    public void openOpenCourse(boolean isClickDown, String coursewareId) {
       HashMap<String, String> map = new HashMap<>();
       map.put("courseId", courseId);
       // The version is always sent as "0". Failure and error callbacks do nothing, so observers
       // get no signal when opening fails.
       map.put("version", "0");
       BaseRxObserver<String> baseRxObserver = new BaseRxObserver<String>() {
           @Override
           protected void onLoadSuccess(String s) {
               getCourseInfoAfterOpenCourse(isClickDown, coursewareId);
           }

           @Override
           protected void onLoadFailed(String string) {

           }

           @Override
           public void onError(Throwable e) {

           }
       };
       homeModel.openOpenCourse(map, baseRxObserver);
       addDisposable(baseRxObserver);
    }

    private final HomeModel homeModel = new HomeModel();
    private final LearnModel learnModel = new LearnModel();
    /**
     * Types 1 and 3 read the progress bean from the video player; every other type reads it from
     * the audio player. Both courseInfoBean and that progress bean must be non-null, or building
     * the map fails.
     */
    public void saveSelfNoteCategory(String title, String noteContent, int videoTimePoint){
        TagVideoProgressBean tagVideoProgressBean = null;
        if (courseInfoBean.getType() == 1 || courseInfoBean.getType() == 3) {
            tagVideoProgressBean = VideoPlayerUtils.getInstance().getTagVideoProgressBean();
        } else {
            tagVideoProgressBean = AudioPlayerUtils.getInstance().getVideoTagProgressBean();
        }
       HashMap<String, Object> map = new HashMap<>();
       map.put("noteContent", noteContent);
       map.put("type", "0");
       map.put("title", title);
       map.put("courseId", tagVideoProgressBean.getCourseId());
       map.put("courseName", tagVideoProgressBean.getCourseName());
       map.put("chapterId", tagVideoProgressBean.getChapterId());
       map.put("chapterName", tagVideoProgressBean.getChapterName());
       map.put("coursewareId", tagVideoProgressBean.getCoursewareId());
       map.put("coursewareTitle", tagVideoProgressBean.getCoursewareName());
       map.put("coverThumbUrl", tagVideoProgressBean.getCoverThumbUrl());
       map.put("deviceType", "1");
        // Only video courses (type 1) send the time point; audio and other types omit the key.
        if (courseInfoBean.getType() == 1) {
            map.put("videoTimePoint", videoTimePoint);
        }
        BaseRxObserver<CustomNoteBean> noteObserver = new BaseRxObserver<CustomNoteBean>() {
            @Override
            protected void onLoadFailed(String string) {
                ToastUtils.show(string);
            }

            @Override
            protected void onLoadSuccess(CustomNoteBean customNoteBean) {
                // Success is reported only to the registered note change listener. If none is
                // registered, nothing happens.
                if (VideoNoteChangeListener.getInstance().getOnVideoNoteChangeListener() != null) {
                    VideoNoteChangeListener.getInstance().getOnVideoNoteChangeListener().videoNoteChange();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage());
            }
        };
       learnModel.saveSelfNoteCategory(map, noteObserver);
       addDisposable(noteObserver);

    }


    /**
     * Both failure paths publish null, so observers must treat null as "no agreement". Only
     * success updates the cached agreementBean field.
     */
    public void getAgreementByCourseId() {
        BaseRxObserver<AgreementBean> baseRxObserver = new BaseRxObserver<AgreementBean>() {
            @Override
            protected void onLoadFailed(String string) {
                agreementBeanMutableLiveData.setValue(null);
            }

            @Override
            protected void onLoadSuccess(AgreementBean agreementBean) {
                VideoDetailViewModel.this.agreementBean = agreementBean;
                agreementBeanMutableLiveData.setValue(agreementBean);
            }

            @Override
            public void onError(Throwable e) {
                agreementBeanMutableLiveData.setValue(null);
            }
        };
        learnModel.getAgreementByCourseId(courseId, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    // 获取课程对应的分享商品信息
    public void getShareGoodsId() {
        SingleHttp.getInstance().getShareGoodInfo(courseId, new SingleHttp.OnLoadingListener<GoodSimpleInfo>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(GoodSimpleInfo data) {
               // The result is published even when null. Only a non-null result updates skuId and
               // goodsId, and its goodsId is copied into the bean if a course is already loaded.
               goodSimpleInfoMutableLiveData.setValue(data);
               if (data!=null){
                   skuId = data.getSkuId();
                   goodsId = data.getGoodsId();
                   if (courseInfoBean!=null) {
                       courseInfoBean.setGoodsId(data.getGoodsId());
                   }
               }
            }

            @Override
            public void onComplete() {
            }

        });
    }

    // 获取商品分享参数
    public void getGoodsShareInfo() {
        // Returns without publishing anything while goodsId is empty, so this is only useful after
        // getShareGoodsId has stored one.
        if (TextUtils.isEmpty(goodsId)) return;
        SingleHttp.getInstance().getGoodsShareInfo(goodsId, new SingleHttp.OnLoadingListener<GoodsShareBean>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(GoodsShareBean data) {
                goodsShareBeanMutableLiveData.setValue(data);
            }

            @Override
            public void onComplete() {
            }

        });
    }

    public void getCourseNoteCountUser(){
       TagVideoProgressBean tagVideoProgressBean = null;
        // Uses the same type split as saveSelfNoteCategory to find the current courseware, with
        // the same need for a loaded course.
        if (courseInfoBean.getType() == 1 || courseInfoBean.getType() == 3) {
            tagVideoProgressBean = VideoPlayerUtils.getInstance().getTagVideoProgressBean();
        } else {
            tagVideoProgressBean = AudioPlayerUtils.getInstance().getVideoTagProgressBean();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("coursewareId", tagVideoProgressBean.getCoursewareId());
        map.put("courseId", tagVideoProgressBean.getCourseId());
        map.put("sortWay", "0");
        // Asks for page 1 with a page size of 100 and sort way "0".
        map.put("page", String.valueOf(1));
        map.put("size", "100");
        map.put("type", "0");
        map.put("loginSign", AppUtils.isLogin()?"1":"0");
        SingleHttp.getInstance().getCourseNoteCountUser(map, new SingleHttp.OnLoadingListener<Integer>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(Integer data) {
                // A null count is dropped, so observers keep the previous count.
                if (data!=null){
                    noteCountMutableLiveData.setValue(data);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Last playback position pushed in by updateCurrentTime; gotoAsk sends it as the question's
     * progress.
     */
    private int videoCurrentTime = 0;
    public void updateCurrentTime(int currentTime){
        this.videoCurrentTime = currentTime;
    }
    /**
     * The course id is used as the live room id. The courseware comes from the video player's
     * progress bean, which must be set, and courseInfoBean must be loaded.
     */
    public void gotoAsk(){
        AskBean askBean = new AskBean();
        askBean.setLiveRoomId(courseId);
        askBean.setProgress(videoCurrentTime);
        askBean.setVersion(courseInfoBean.getVersion());
        askBean.setCoursewareId(VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId());
        ARouterUtils.gotoCourseAskPostActivity(askBean);
    }
    public void findFileInfo(){
        VideoProgressBean videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
        // Acts only when the current item's typeId is "3"; for any other type the call does
        // nothing.
        if (TextUtils.equals(videoProgressBean.getTypeId(), "3")) {
            SingleHttp.getInstance().findOneVideo(videoProgressBean.getCourseId(), videoProgressBean.getCoursewareId(), courseInfoBean.getVersion(), new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
                @Override
                public void onStart() {
                    // Shows loading while the lookup runs. Both onFinish and onComplete return the
                    // state to 2.
                    changeLogingState1(1);
                }

                @Override
                public void onFinish(AliVodVideoInfo data) {
                    changeLogingState1(2);
                    if (data!=null) {
                        // The file is downloaded from the returned url. Its local path and the
                        // returned title are then passed to the office file screen, with the
                        // course id.
                        OpenDocUtils.downDocFile(data.getUrl(), new OpenDocUtils.DownDocListener() {
                            @Override
                            public void onData(File file) {
                                ARouterUtils.gotoOfficeFileActivity(courseInfoBean.getCourseId(),data.getTitle(), file.getAbsolutePath());
                            }

                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onStart() {

                            }
                        });
                    }
                }

                @Override
                public void onComplete() {
                    changeLogingState1(2);
                }
            });
        }
    }

    public void getCoursesVersions() {
        BaseRxObserver<List<CourseVersionsBean>> baseRxObserver = new BaseRxObserver<List<CourseVersionsBean>>() {
            @Override
            protected void onLoadSuccess(List<CourseVersionsBean> courseVersionsBeans) {
                courseVersionsLiveData.setValue(courseVersionsBeans);
            }

            // Failures are ignored, and the versions LiveData keeps its previous value.
            @Override
            protected void onLoadFailed(String string) {

            }
        };
        homeModel.getCoursesVersions(courseId, baseRxObserver);
        addDisposable(baseRxObserver);
    }
    /**
     * Sets state 1 first. Success reloads course info, which builds the tree and sets the final
     * state. Failure and error return the state to 2.
     */
    public void courseVersionsSave(int newVersion){
        changeLogingState1(1);
        BaseRxObserver<SaveCourseVersionSucceedBean> baseRxObserver = new BaseRxObserver<SaveCourseVersionSucceedBean>() {
            @Override
            protected void onLoadFailed(String string) {
                ToastUtils.show(string);
                changeLogingState1(2);
            }

            @Override
            protected void onLoadSuccess(SaveCourseVersionSucceedBean customNoteBean) {
                getCourseInfo(false, false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                changeLogingState1(2);
            }

            @Override
            protected void againLoginSuccess() {
                super.againLoginSuccess();
                // After re-login the same observer instance is reused, so its callbacks run again
                // for the retried save.
                homeModel.courseVersionsSave(courseId, newVersion, this);
            }
        };
        homeModel.courseVersionsSave(courseId, newVersion, baseRxObserver);
        addDisposable(baseRxObserver);
    }
    /**
     * The observer's success parameter shadows the argument; the server's returned bean is what
     * gets published. Re-login resends the original progress and bean with the same observer. A
     * failed save publishes nothing.
     */
    public void saveProgress(int progress, VideoProgressBean videoProgressBean) {

       BaseRxObserver<VideoProgressBean> baseRxObserver = new BaseRxObserver<VideoProgressBean>() {


           @Override
           protected void onLoadSuccess(VideoProgressBean videoProgressBean) {
               savProgressSucceed.setValue(videoProgressBean);
           }

           @Override
           protected void againLoginSuccess() {
               super.againLoginSuccess();
               learnModel.saveVideoProgress(progress, videoProgressBean, this);
           }

           @Override
           protected void onLoadFailed(String string) {
               
           }
       };
        learnModel.saveVideoProgress(progress, videoProgressBean, baseRxObserver);
        addDisposable(baseRxObserver);

    }
    public void changeCourseInfoBean(VideoProgressBean videoProgressBean){
        if (videoProgressBean!=null&courseInfoBean==null){

        }
    }
    /**
     * The getters return the MutableLiveData instances themselves, so a caller can both observe
     * and set them.
     */
    public MutableLiveData<Integer> getLoadingState1() {
        return loadingState1;
    }
    public MutableLiveData<CourseInfoBean> getCourseInfoBean() {
        return courseInfoBeanMutableLiveData;
    }
    public MutableLiveData<CourseInfoBean> getCourseInfoBeanAfterLogin() {
        return courseInfoBeanAfterLoginMutableLiveData;
    }
    public MutableLiveData<AgreementBean> getAgreementBeanLiveData() {
        return agreementBeanMutableLiveData;
    }

    public MutableLiveData<GoodSimpleInfo> getGoodSimpleInfoId() {
        return goodSimpleInfoMutableLiveData;
    }

    public MutableLiveData<GoodsShareBean> getGoodsShareBean() {
        return goodsShareBeanMutableLiveData;
    }

    public MutableLiveData<Integer> getNoteCount() {
        return noteCountMutableLiveData;
    }

    public MutableLiveData<Boolean> getCreateTreeSucceed() {
        return createTreeSucceed;
    }

    public MutableLiveData<Boolean> getRecreateTreeSucceed() {
        return recreateTreeSucceed;
    }

    public MutableLiveData<CourseInfoBean> getCourseInfoBeanAfterAgree() {
        return courseInfoBeanAfterAgreeMutableLiveData;
    }

    public MutableLiveData<List<CourseVersionsBean>> getCourseVersionsLiveData() {
        return courseVersionsLiveData;
    }

    public MutableLiveData<Boolean> getNeedCheckVersion() {
        return needCheckVersion;
    }

    public MutableLiveData<CourseInfoBean> getCourseInfoBeanAfterOpenOpenCourseMutableLiveData() {
        return courseInfoBeanAfterOpenOpenCourseMutableLiveData;
    }

    public MutableLiveData<VideoProgressBean> getSavProgressSucceed() {
        return savProgressSucceed;
    }
}
