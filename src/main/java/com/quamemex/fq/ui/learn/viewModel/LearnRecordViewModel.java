/*
 * Loads the user's study records, the latest course and a single course's details, each published
 * to its own LiveData for the UI to observe. Requests run through getApiService, the shared
 * scheduler transformer and a CommObserver tied to mViewModel. Failures in records and latest
 * course both end as a null value, so observers treat missing data and errors alike. A failed
 * course-detail load instead posts a placeholder flagged with isError.
 */
package com.quamemex.fq.ui.learn.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.quamemex.fq.api.HomeApi;
import com.quamemex.fq.api.LearnApi;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.model.BaseCommViewModel;
import com.quamemex.fq.base.tools.CommObserver;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.LearnBean;
import com.quamemex.fq.bean.LearnListBean;

import java.util.HashMap;
import java.util.List;

public class LearnRecordViewModel extends BaseCommViewModel {

    public MutableLiveData<CourseInfoBean> courseLiveData = new MutableLiveData<>();
    public MutableLiveData<List<LearnListBean>> recordsLiveData = new MutableLiveData<>();
    public MutableLiveData<LearnListBean> latestCourseLiveData = new MutableLiveData<>();

    public LearnRecordViewModel(Application application) {
        super(application);
    }

    /**
     * courseType 0 means no filter, and the key is left out of the request. For example,
     * getLearnCourse(0) sends an empty map, while getLearnCourse(2) sends courseType=2.
     */
    public void getLearnCourse(int courseType) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (courseType != 0) {
            hashMap.put("courseType", courseType);
        }
        getApiService(LearnApi.class)
                .getStudyInfo(hashMap)
                .compose(schedulersTransformer())
                .subscribe(new CommObserver<LearnBean>(mViewModel) {
                    @Override
                    protected void onLoadSuccess(LearnBean data) {
                        // The loader is hidden on every success; the content view is shown only
                        // when a body arrived.
                        hideLoadingView();
                        if (data != null) {
                            showContent();
                            // getResults() is posted unchanged, so an empty list reaches observers
                            // as empty, not null.
                            recordsLiveData.setValue(data.getResults());
                        } else {
                            recordsLiveData.setValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        // An error posts null, the same value as a null success body, after the
                        // base error handling runs.
                        recordsLiveData.setValue(null);
                    }
                });
    }

    public void getLatestCourse() {
        getApiService(LearnApi.class)
                .getLatestCourse()
                .compose(schedulersTransformer())
                .subscribe(new CommObserver<LearnListBean>(mViewModel) {
                    @Override
                    protected void onLoadSuccess(LearnListBean data) {
                        // Both branches post what was received, so a null body clears the
                        // latest-course value.
                        if (data != null) {
                            latestCourseLiveData.setValue(data);
                        } else {
                            latestCourseLiveData.setValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        // An error also clears the latest-course value so a stale course is not
                        // left showing.
                        latestCourseLiveData.setValue(null);
                    }
                });
    }

    public void getCourseDetail(final String courseId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("courseId", courseId);
        // loginSign is "1" when the user is logged in and "0" otherwise.
        hashMap.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        getApiService(HomeApi.class)
                .getCourseInfo(hashMap)
                .compose(schedulersTransformer())
                .subscribe(new CommObserver<CourseInfoBean>(mViewModel) {
                    @Override
                    protected void onLoadSuccess(CourseInfoBean courseInfoBean) {
                        // A null success result posts nothing, leaving any previous course value
                        // unchanged.
                        if (courseInfoBean != null) {
                            courseLiveData.setValue(courseInfoBean);
                        }
                    }

                    @Override
                    public void onLoadFailed(String errorCode) {
                        CourseInfoBean courseInfoBean = new CourseInfoBean();
                        courseInfoBean.setCourseId(courseId);
                        courseInfoBean.isError = true;
                        courseLiveData.setValue(courseInfoBean);
                    }
                });
    }
}
