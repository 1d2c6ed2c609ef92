/*
 * Loads a course, turns it into a node tree for an audio player, and exposes the resulting state
 * through LiveData for the screen to observe. The caller sets courseId and coursewareId, then
 * calls getCourseInfo. On success the course is stored, serialized to JSON and passed to
 * createNodeTree, which on an executor builds the nodes, gives the selected node to the
 * AudioPlayerUtils singleton, fills clickNode and a sorted mLinkedList, and posts
 * createTreeSucceed and the course. A failure, a null course or an empty tree sets loadingState1
 * to 4. Download records for a category come from AliDownLoadRepository, either as LiveData merged
 * into a mediator or as a direct list.
 */
package com.quamemex.fq.video.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.MyApp;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.database.repository.AliDownLoadRepository;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.model.HomeModel;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.GsUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.video.contract.BigAudioContract;
import com.quamemex.fq.video.model.BigAudioModel;
import com.welvoria.ll.git.base_logic.utils.AppExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class BigAudioPresenter extends BasePresenter<BigAudioContract.IBigAudioView> {
    /**
     * Mediator that republishes each emission from every repository source added by
     * loadAllResourcesByCategoryId.
     */
    private MediatorLiveData<List<NewAliVodDownloadResource>> downloadResourcesInCategorys = new MediatorLiveData<>();
    private List<NewAliVodDownloadResource> downloadItems = new ArrayList<>(); ;
    private AliDownLoadRepository repositry = AliDownLoadRepository.getInstance();
    /**
     * Loading status read by the screen. It starts at 1 and becomes 4 on every failure path in
     * this class.
     */
    public MutableLiveData<Integer> loadingState1 = new MutableLiveData(1);
    public LinkedList<Node> clickNode = new LinkedList<>();//当前点击选中后的音频列表
    /**
     * Holds the same nodes as clickNode, in the order NodeHelper.sortNodes returns. It is refilled
     * on each successful tree build.
     */
    public LinkedList<Node> mLinkedList = new LinkedList<>();
    public List<Node> courseInfoNodes;
    private MutableLiveData<Boolean> createTreeSucceed = new MutableLiveData<>();
    private MutableLiveData<CourseInfoBean> courseInfoBeanMutableLiveData = new MutableLiveData<>();
    private AppExecutors appExecutors = MyApp.Companion.getAppExecutors();
    private BigAudioModel bigAudioModel;
    private String courseId;
    private String coursewareId;
    public CourseInfoBean courseInfoBean;
    private final HomeModel homeModel;
    /**
     * JSON form of courseInfoBean. It is set in onLoadSuccess before the tree is built, so
     * setAudioPlayInfo can pass it to AudioPlayerUtils.
     */
    public String  StringCourseInfoBean;

    public BigAudioPresenter() {
        bigAudioModel = new BigAudioModel();
        homeModel = new HomeModel();
    }

    public void changeLogingState1(int code) {
        loadingState1.setValue(code);
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    /**
     * Picks the first leaf whose play id equals coursewareId, or else the list's first node, so
     * the list must not be empty; createNodeTree ensures this by returning early on an empty tree.
     * Example: coursewareId "c2" over nodes [folder, leaf c1, leaf c2] selects leaf c2, while an
     * id that matches nothing selects the folder at index 0.
     */
    public void setAudioPlayInfo(CourseInfoBean courseInfoBean, List<Node> mLinkedList) {
        //拿到当前的播放资源
        Node clickNode = null;
        for (int i = 0; i < mLinkedList.size(); i++) {
            Node n = mLinkedList.get(i);
            // 音频
            if (n.isLeaf() && TextUtils.equals(n.getPlayId(), coursewareId)) {
                clickNode = mLinkedList.get(i);
                break;
            }
        }
        if (clickNode == null) {
            clickNode = mLinkedList.get(0);
        }
        AudioPlayerUtils.getInstance().setCourseInfoBean(StringCourseInfoBean);
        AudioPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, clickNode, null);
    }


    private void createNodeTree(CourseInfoBean courseInfoBean) {
        // This runs on the executor rather than the calling thread, so results go out with
        // postValue, which LiveData accepts from any thread, instead of setValue.
        appExecutors.diskIO().execute(() -> {//创建树结构开始
            courseInfoNodes = NodeHelper.getCourseInfo(courseInfoBean);//生成的树
            if (courseInfoNodes.isEmpty()) {
                loadingState1.postValue(4);
                return;
            }
            //关联数据
            clickNode.clear();
            clickNode.addAll(courseInfoNodes);
            setAudioPlayInfo(courseInfoBean, clickNode);
            mLinkedList.clear();
            mLinkedList.addAll(NodeHelper.sortNodes(courseInfoNodes));
            createTreeSucceed.postValue(true);
            courseInfoBeanMutableLiveData.postValue(courseInfoBean);
        });
    }

    public void getCourseInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        // loginSign is "1" when AppUtils.isLogin() is true and "0" otherwise.
        params.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        BaseRxObserver<CourseInfoBean> mBaseObserver = new BaseRxObserver<CourseInfoBean>() {
            @Override
            protected void onLoadFailed(String errorMsg) {
                changeLogingState1(4);
            }

            @Override
            protected void onLoadSuccess(CourseInfoBean courseInfoBean) {
                if (courseInfoBean == null) {
                    changeLogingState1(4);
                    return;
                }
                BigAudioPresenter.this.courseInfoBean = courseInfoBean;
                StringCourseInfoBean=GsUtils.getInstance().beanToJson(BigAudioPresenter.this.courseInfoBean);
                createNodeTree(BigAudioPresenter.this.courseInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                changeLogingState1(4);
            }
        };
        homeModel.getCourseInfo(params, mBaseObserver);
        addDisposable(mBaseObserver);
    }

    /**
     * 课程是否签过协议
     */
    public void getAgreementByCourseId(String courseId) {
        if (TextUtils.isEmpty(courseId)) {
            return;
        }
        // Both a failed load and an error lead to needSingFail, and each callback checks getView()
        // for null first.
        BaseRxObserver<AgreementBean> mBaseObserver = new BaseRxObserver<AgreementBean>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
                if (getView() != null) {
                    getView().needSingFail();
                }
            }

            @Override
            public void onError(Throwable e) {

                if (getView() != null) {
                    getView().needSingFail();
                }
            }
            @Override
            protected void onLoadSuccess(AgreementBean bean) {
                if (getView() != null) {
                    getView().needSingAgreement(bean);
                }
            }
        };
        bigAudioModel.getAgreementByCourseId(courseId, mBaseObserver);
    }

    public void loadAllResourcesByCategoryId(String categoryId) {
        // An empty category id adds no source and leaves the mediator's current value unchanged.
        if (!StringUtil.isEmpty(categoryId)) {
            LiveData<List<NewAliVodDownloadResource>> source = repositry.loadAllResourcesByCategoryId(categoryId);
            downloadResourcesInCategorys.addSource(source, resources -> {
                downloadResourcesInCategorys.setValue(resources);
            });
        }
    }

    public LiveData<List<NewAliVodDownloadResource>> getDownloadResourcesInCategorys() {
        return downloadResourcesInCategorys;
    }

    public MutableLiveData<Integer> getLoadingState1() {
        return loadingState1;
    }

    /**
     * Calls the repository directly; the result also replaces the downloadItems field before it is
     * returned.
     */
    public List<NewAliVodDownloadResource> getDownloadItemsByCategoryId(String categoryId) {
        downloadItems = repositry.getDownloadItemsByCategoryId(categoryId);
        return downloadItems;
    }

    public MutableLiveData<CourseInfoBean> getCourseInfoBean() {
        return courseInfoBeanMutableLiveData;
    }

    public MutableLiveData<Boolean> getCreateTreeSucceed() {
        return createTreeSucceed;
    }
}
