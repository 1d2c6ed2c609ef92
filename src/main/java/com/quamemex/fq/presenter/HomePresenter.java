package com.quamemex.fq.presenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.quamemex.fq.Contract.HomeContract;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseListResponse;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.ActivityBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.HomeBannerBean;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.bean.HomeNewCouseData;
import com.quamemex.fq.bean.InformationBean;
import com.quamemex.fq.bean.SystemBean;
import com.quamemex.fq.bean.TeacherIntroduceBean;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.database.repository.MsgRepositry;
import com.quamemex.fq.database.table.MsgVo;
import com.quamemex.fq.model.HomeModel;
import com.quamemex.fq.model.MyModel;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomePresenter extends BasePresenter<HomeContract.IHomeView> {
    /**
     * Unread messages for the current user. The presenter only adds a source at construction, and
     * only when ext data exists, so without ext data this never gets a value.
     */
    private MediatorLiveData<List<MsgVo>> unRedMsg;
    private MsgRepositry repositry;
    private HomeModel homeModel;
    /**
     * One field is shared by every request below, and each call overwrites it. Callbacks read it
     * when they run, so they reach the view stored by the most recent call.
     */
    private HomeContract.IHomeView mView;
    private MyModel mMyModel;

    /**
     * The unread source is wired once here. The models are created first so every request method
     * can use them without a null check.
     */
    public HomePresenter() {
        repositry = MsgRepositry.getInstance();
        unRedMsg = new MediatorLiveData<>();
        homeModel = new HomeModel();
        mMyModel = new MyModel();
        addSource();
    }

    /**
     * Adds the unread source only when user ext data is present; otherwise the mediator keeps no
     * source. MediatorLiveData rejects adding the same LiveData again with a different observer,
     * so a second call fails if loadUnreadMsgs returns the same instance.
     */
    public void addSource() {
        if (AppUtils.getUserInfoBean().getExt() != null){
            unRedMsg.addSource(repositry.loadUnreadMsgs(AppUtils.getUserInfoBean().getExt().getUserId()), new Observer<List<MsgVo>>() {
                @Override
                public void onChanged(List<MsgVo> list) {
                    // Mediator callbacks run on the main thread, so setValue is allowed here. Each
                    // list is forwarded unchanged.
                    unRedMsg.setValue(list);
                }
            });
        }
    }
    /**
     * Handed out as LiveData so callers can observe the list but not set it.
     */
    public LiveData<List<MsgVo>> getUnreadMsgs() {
        return unRedMsg;
    }
    /************************************************************/

    /**
     * 首页--轮播图
     */
    public void getHomeBanner(boolean isRefresh) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            // When checkView() reports true, no request is sent and the view gets no callback at
            // all.
            return;
        }

        mView = getView();
        // The loading dialog appears only on a first load, but hideLoading below runs on every
        // outcome, refresh or not.
        if (!isRefresh)
            mView.showLoading("1");
        BaseRxObserver<List<HomeBannerBean>> mObserver = new BaseRxObserver<List<HomeBannerBean>>(this) {
            @Override
            protected void onLoadSuccess(List<HomeBannerBean> bean) {
                mView.hideLoading();
                mView.getHomeBannerSuccess(bean);
            }

            // Both failure paths close the loading dialog. The view is not told the banner failed.
            @Override
            public void onError(Throwable e) {
                //注意隐藏加载框
                mView.hideLoading();
            }

            @Override
            protected void onLoadFailed(String error) {
                mView.hideLoading();
            }
        };
        homeModel.getHomeBanner(mObserver);
        addDisposable(mObserver);
    }


    /**
     * 系统公告
     */
    public void getHomeSystemMessage(HashMap<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }

        mView = getView();
        BaseRxObserver<SystemBean> mObserver = new BaseRxObserver<SystemBean>(this) {
            @Override
            protected void onLoadSuccess(SystemBean bean) {
                mView.showHomeSystemMessageSuccess(bean);
            }

            // A failed notice load is only logged; the view receives no call.
            @Override
            protected void onLoadFailed(String error) {
                LogUtils.e("系统公告******", "系统公告访问error ------> begin");
                LogUtils.e("系统公告******", error);
                LogUtils.e("系统公告******", "系统公告访问error ------> end");
            }
        };
        homeModel.getHomeSystemMessage(map, mObserver);
        addDisposable(mObserver);
    }

    /**
     * 首页--首页推荐新课
     */
    public void getHomeNewCourse(HashMap<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<HomeNewCouseData> mObserver = new BaseRxObserver<HomeNewCouseData>(this) {
            @Override
            protected void onLoadSuccess(HomeNewCouseData bean) {
                mView.getHomeNewCourseSuccess(bean);
            }

            // Failures are ignored, so the view receives no call.
            @Override
            protected void onLoadFailed(String error) {

            }
        };
        homeModel.getHomeRecommedNewCourse(map, mObserver);
        addDisposable(mObserver);
    }


    /**
     * 首页--公开课
     */
    public void getOpenCourses() {
        //查看和M层的mVIew是否绑定
        HashMap<String,String> map = new HashMap<>();

        // Always asks for the first page of five. The map is built even when checkView stops the
        // request.
        map.put("page","1");
        map.put("size","5");

        if (checkView()) {
            return;
        }

        mView = getView();
        BaseRxObserver<BaseListResponse<HomeCourseBean>> mObserver = new BaseRxObserver<BaseListResponse<HomeCourseBean>>(this) {


            @Override
            protected void onLoadSuccess(BaseListResponse<HomeCourseBean> bean) {
                mView.getOpenCoursesSuccess(bean.getResults());
            }

            @Override
            protected void onLoadFailed(String error) {
                // Both failure paths call getDataFailAndFinishRefresh, as the recommend and
                // activity requests do.
                mView.getDataFailAndFinishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                mView.getDataFailAndFinishRefresh();
            }
        };
        homeModel.getOpenRecommedNewCourse(mObserver,map);
        addDisposable(mObserver);
    }

    /**
     * 首页--为您推荐
     */
    public void getHomeRecommedNewCourse(HashMap<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<HomeNewCouseData> mObserver = new BaseRxObserver<HomeNewCouseData>(this) {
            @Override
            protected void onLoadSuccess(HomeNewCouseData bean) {
                mView.getHomRecommedNewCourseSuccess(bean);
            }
            @Override
            protected void onLoadFailed(String error) {
                mView.getDataFailAndFinishRefresh();
            }
            @Override
            public void onError(Throwable e) {
                mView.getDataFailAndFinishRefresh();
            }
        };
        homeModel.getHomeRecommedNewCourse(map, mObserver);
        addDisposable(mObserver);
    }

    /**
     * 首页--首页活动
     */
    public void getHomeActivity(HashMap<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<ActivityBean> mObserver = new BaseRxObserver<ActivityBean>(this) {
            @Override
            protected void onLoadSuccess(ActivityBean bean) {
                mView.getHomeActivitySuccess(bean);
            }
            @Override
            protected void onLoadFailed(String error) {
                mView.getDataFailAndFinishRefresh();
            }
            @Override
            public void onError(Throwable e) {
                mView.getDataFailAndFinishRefresh();
            }
        };
        homeModel.getHomeActivity(map, mObserver);
        addDisposable(mObserver);
    }


    //老师介绍
    public void getTeacherInfo(Map<String, Object> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<List<TeacherIntroduceBean>> mObserver = new BaseRxObserver<List<TeacherIntroduceBean>>(this) {
            @Override
            protected void onLoadSuccess(List<TeacherIntroduceBean> bean) {
                mView.showTeacherInfoSuccess(bean);
            }

            // Both failure callbacks are empty, so on failure the view gets no call.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            protected void onLoadFailed(String error) {

            }
        };
        homeModel.getTeacherInfo(map, mObserver);
        addDisposable(mObserver);
    }


    //公开课
    public void openOpenCourse(HashMap<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<String> mObserver = new BaseRxObserver<String>(this) {
            @Override
            protected void onLoadSuccess(String bean) {
                mView.openOpenCourseSuccess(bean);
            }

            // Both failure callbacks are empty, so a failed open gives the view no callback.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            protected void onLoadFailed(String error) {

            }
        };
        homeModel.openOpenCourse(map, mObserver);
        addDisposable(mObserver);
    }

    //课程信息
    public void getCourseInfo(Map<String, Object> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<CourseInfoBean> mObserver = new BaseRxObserver<CourseInfoBean>(this) {
            @Override
            protected void onLoadSuccess(CourseInfoBean bean) {
                mView.showCourseInfoSuccess(bean);
            }

            // Only onLoadFailed is overridden, and it is empty. Any error handling beyond that
            // comes from BaseRxObserver.
            @Override
            protected void onLoadFailed(String error) {

            }
        };
        homeModel.getCourseInfo(map, mObserver);
        addDisposable(mObserver);
    }

    //-------------------------------------------------------------------我的模块功能-------------------------------------
    public void getMessageData(Map<String, String> map){
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<InformationBean> mObserver = new BaseRxObserver<InformationBean>(this) {


            // Failure is only logged; getMessageSuccess is the only call this request makes on the
            // view.
            @Override
            protected void onLoadFailed(String error) {
                LogUtils.e("onErrrorMessage","ONeRROR");
            }

            @Override
            protected void onLoadSuccess(InformationBean gifts) {
                mView.getMessageSuccess(gifts);
            }
        };
        mMyModel.getMyInformation(map, mObserver);
        addDisposable(mObserver);
    }


    /**
     * Server rejections reach saveVisiorFailed with their message. Other errors only show a toast,
     * and the view gets no callback.
     */
    public void saveVisior(HashMap<String, Object> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<VisitorBean> mObserver = new BaseRxObserver<VisitorBean>(this) {
            @Override
            protected void onLoadSuccess(VisitorBean bean) {
                mView.saveVisiorSuccess(bean);
            }

            @Override
            protected void onLoadFailed(String error) {
                mView.saveVisiorFailed(error);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage());
            }
        };
        homeModel.saveVisitor(map, mObserver);
        addDisposable(mObserver);
    }

}
