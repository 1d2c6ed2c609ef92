/*
 * Loads learning-page data and publishes it through three LiveData fields that the UI observes:
 * the user's course categories, one course's details and the latest course. Each request goes
 * through getApiService and the shared scheduler transformer to a CommObserver tied to mViewModel.
 * The overrides here add LiveData updates and loading or error view changes on top of the base
 * callbacks. The three methods are independent; each posts only to its own LiveData.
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
import com.quamemex.fq.bean.GroupLearnBean;
import com.quamemex.fq.bean.LearnListBean;

import java.util.HashMap;
import java.util.List;

public class LearnExpandViewModel extends BaseCommViewModel {

    public MutableLiveData<List<GroupLearnBean>> groupLearnListBean = new MutableLiveData<>();
    public MutableLiveData<CourseInfoBean> courseLiveData = new MutableLiveData<>();
    public MutableLiveData<LearnListBean> latestCourseLiveData = new MutableLiveData<>();

    public LearnExpandViewModel(Application application) {
        super(application);
    }

    public void getUserCourseCategory() {
        getApiService(LearnApi.class)
                .getUserCourseCategory()
                .compose(schedulersTransformer())
                .subscribe(new CommObserver<List<GroupLearnBean>>(mViewModel) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onLoadSuccess(List<GroupLearnBean> data) {
                        // The content view is restored before the list is posted, even when the
                        // list is empty or null, since the list is posted unchanged.
                        showContent();
                        groupLearnListBean.setValue(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        showErrorView();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadingView();
                    }
                });
    }

    public void getCourseDetail(final String courseId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("courseId", courseId);
        // loginSign tells the server whether the user is logged in, "1" if so and "0" otherwise.
        hashMap.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        getApiService(HomeApi.class)
                .getCourseInfo(hashMap)
                .compose(schedulersTransformer())
                .subscribe(new CommObserver<CourseInfoBean>(mViewModel) {
                    @Override
                    protected void onLoadSuccess(CourseInfoBean courseInfoBean) {
                        // A null success result posts nothing, so any earlier course value stays
                        // in place.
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

    public void getLatestCourse() {
        getApiService(LearnApi.class)
                .getLatestCourse()
                .compose(schedulersTransformer())
                .subscribe(new CommObserver<LearnListBean>(mViewModel) {

                    @Override
                    protected void onLoadSuccess(LearnListBean courseInfoBean) {
                        // Either branch posts what was received, so observers see null as "no
                        // latest course".
                        if (courseInfoBean != null) {
                            latestCourseLiveData.setValue(courseInfoBean);
                        }else {
                            latestCourseLiveData.setValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        latestCourseLiveData.setValue(null);
                    }
                });
    }

}
