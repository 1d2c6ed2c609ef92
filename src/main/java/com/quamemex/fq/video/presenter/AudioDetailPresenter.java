/*
 * Presenter for an audio detail screen that sends network requests through HomeModel and
 * LearnModel and passes each outcome to the attached IAudioDetailView. Each public method builds a
 * BaseRxObserver whose callbacks turn results into view calls, then hands it to a model method;
 * most of them also register it with addDisposable. The first three methods return at once when
 * checkView() reports true, and otherwise cache getView() in mView for the callbacks to read. The
 * agreement lookup instead reads getView() inside each callback and skips a null view.
 */
package com.quamemex.fq.video.presenter;

import android.text.TextUtils;

import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.model.HomeModel;
import com.quamemex.fq.model.LearnModel;
import com.quamemex.fq.video.contract.AudioDetailContract;

import java.util.HashMap;
import java.util.Map;

public class AudioDetailPresenter extends BasePresenter<AudioDetailContract.IAudioDetailView> {
    private HomeModel homeModel;
    private LearnModel learnModel;
    /**
     * Holds the view taken from getView() at the start of the latest request. Callbacks of an
     * earlier request still in flight also read this field, so they report to whichever view was
     * cached last.
     */
    private AudioDetailContract.IAudioDetailView mView;

    public AudioDetailPresenter() {
        this.homeModel = new HomeModel();
        this.learnModel = new LearnModel();
    }

    /**
     * The flag only chooses the success callback: true sends the course to
     * showCourseInfoSuccessAfterLogin and false sends it to showCourseInfoSuccess. Neither failure
     * path looks at it.
     */
    public void getCourseInfo(Map<String, Object> params, boolean flag) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<CourseInfoBean> mBaseObserver = new BaseRxObserver<CourseInfoBean>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
                mView.showFailed(errorMsg);
            }

            @Override
            protected void onLoadSuccess(CourseInfoBean courseInfoBean) {
                if (flag) {
                    mView.showCourseInfoSuccessAfterLogin(courseInfoBean);
                } else {
                    mView.showCourseInfoSuccess(courseInfoBean);
                }
            }

            // Unlike onLoadFailed, an error also calls hideLoading before showing a fixed message.
            // The throwable's own message is not shown.
            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                mView.showFailed("出错了");
            }
        };
        homeModel.getCourseInfo(params, mBaseObserver);
        addDisposable(mBaseObserver);
    }

    /**
     * 打开公开课
     */
    public void openOpenCourse(HashMap<String, String> params) {
        if (checkView()) {
            return;
        }
        mView = getView();
        // Success, failure and error all reach the view; the returned string is ignored.
        BaseRxObserver<String> mBaseObserver = new BaseRxObserver<String>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
                mView.showFailed(errorMsg);
            }

            @Override
            protected void onLoadSuccess(String couresOpenResultBean) {
                mView.openOpenCourseSuccess();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                mView.showFailed("出错了");
            }
        };
        homeModel.openOpenCourse(params, mBaseObserver);
        addDisposable(mBaseObserver);

    }

    /**
     * 课件-保存个人笔记分类
     */
    public void saveSelfNoteCategory(HashMap<String, Object> params) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<CustomNoteBean> mBaseObserver = new BaseRxObserver<CustomNoteBean>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
                mView.showFailed(errorMsg);
            }

            // Hands the error to the base class, so it reaches the view only if BaseRxObserver
            // does that itself.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected void onLoadSuccess(CustomNoteBean customNoteBean) {
                mView.saveSelfNoteCategorySuccess(customNoteBean);
            }
        };
        learnModel.saveSelfNoteCategory(params, mBaseObserver);
        addDisposable(mBaseObserver);
    }


    /**
     * 课程是否签过协议
     */
    public void getAgreementByCourseId(String courseId) {
        // A null or empty id returns before any request is made, so no agreement callback fires.
        // The checkView() guard used by the other methods is not applied here.
        if (TextUtils.isEmpty(courseId)) {
            return;
        }
        // Each callback fetches the view afresh and skips it when null, so a result that arrives
        // after the view is gone is dropped. Errors are left to the base observer, since onError
        // is not overridden.
        BaseRxObserver<AgreementBean> mBaseObserver = new BaseRxObserver<AgreementBean>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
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
        learnModel.getAgreementByCourseId(courseId, mBaseObserver);
    }
}
