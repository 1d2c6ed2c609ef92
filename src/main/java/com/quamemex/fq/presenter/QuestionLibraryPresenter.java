/*
 * Loads the question-bank course lists and saves a course's chosen version through QuestionModel
 * for QuestionLibraryContract.IQuestionLibraryView. getCourses sends the caller's state together
 * with the fixed values isNew = 1 and source = 2; a state of "1" sends results to the learn-course
 * callbacks and any other state to the expire-course callbacks. courseVersionsSave carries the
 * group and child positions through its closure and returns them with the saved bean. Both methods
 * register their observer with addDisposable after starting the request.
 */
package com.quamemex.fq.presenter;

import com.google.gson.Gson;
import com.quamemex.fq.Contract.QuestionLibraryContract;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.NewQuestionCourseBean;
import com.quamemex.fq.bean.SaveCourseVersionSucceedBean;
import com.quamemex.fq.model.QuestionModel;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 题库页面P层
 */
public class QuestionLibraryPresenter extends BasePresenter<QuestionLibraryContract.IQuestionLibraryView> {
    private QuestionLibraryContract.IQuestionLibraryView mView;
    private QuestionModel questionModel = new QuestionModel();

    public void getCourses(String state, boolean isLoading) {
        if (checkView()) return;
        // Without a login, no request is made and the view is not updated.
        if (!AppUtils.isLogin()) return;
        mView = getView();
        // The map holds Object values, so isNew and source are kept as Integers rather than
        // strings.
        Map<String, Object> params = new HashMap<>();
        params.put("state", state);
        params.put("isNew", 1);
        params.put("source", 2);
        // isLoading only controls the loading indicator; the request is sent either way.
        if (isLoading) mView.showLoading("1");

        BaseRxObserver<NewQuestionCourseBean> baseRxObserver = new BaseRxObserver<NewQuestionCourseBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                // state is compared with equals inside the callbacks, so it must be non-null; "1"
                // selects the learn-course path.
                if (state.equals("1")) {
                    mView.getLearnCourseFail(msg);
                } else {
                    mView.getExpireCourseFail(msg);
                }
            }

            @Override
            protected void onLoadSuccess(NewQuestionCourseBean newQuestionCourseBeans) {
                if (state.equals("1")) {
                    // For the learn list only, the whole bean is logged as JSON through Gson
                    // before it reaches the view.
                    LogUtils.e("data", new Gson().toJson(newQuestionCourseBeans));
                    mView.getLearnCourseSuccess(newQuestionCourseBeans);
                } else {
                    mView.getExpireCourseSuccess(newQuestionCourseBeans);
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (state.equals("1")) {
                    // The error path reports an empty message, unlike onLoadFailed, which passes
                    // the server message on.
                    mView.getLearnCourseFail("");
                } else {
                    mView.getExpireCourseFail("");
                }
            }
        };
        questionModel.getCourses(params, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void courseVersionsSave(String courseId,String versionId,int groupPosition,int childPosition) {
        // There is no checkView or getView here; the callbacks use the mView stored by an earlier
        // getCourses call, so getCourses must have run first.
        BaseRxObserver<SaveCourseVersionSucceedBean> baseRxObserver = new BaseRxObserver<SaveCourseVersionSucceedBean>(this) {


            @Override
            protected void onLoadFailed(String msg) {
                mView.courseVersionsFail(msg);
            }

            @Override
            protected void onLoadSuccess(SaveCourseVersionSucceedBean baseBean) {
                // groupPosition and childPosition are not sent with the request; they come back
                // unchanged with the result.
                mView.courseVersionsSave(baseBean,groupPosition,childPosition);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // e.getMessage() may be null, so courseVersionsFail can receive a null message.
                mView.courseVersionsFail(e.getMessage());
            }
        };
        questionModel.courseQuestionVersionsSave(courseId,versionId, baseRxObserver);
        addDisposable(baseRxObserver);
    }

}
