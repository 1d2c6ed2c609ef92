/*
 * Supplies the main learning screen with the user's study records, a customer-service id, an error
 * status and the latest course, each through its own LiveData. Requests run through getApiService,
 * the shared scheduler transformer and a CommObserver tied to mViewModel. For records, null is the
 * single "nothing to show" value: a null body, empty results, a load failure and a failed re-login
 * all post null. A network error instead sets statusLiveData.
 */
package com.quamemex.fq.ui.learn.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.quamemex.fq.api.HomeApi;
import com.quamemex.fq.api.LearnApi;
import com.quamemex.fq.base.model.BaseCommViewModel;
import com.quamemex.fq.base.tools.CommObserver;
import com.quamemex.fq.bean.ChatCustomerServicedIdBean;
import com.quamemex.fq.bean.LearnBean;
import com.quamemex.fq.bean.LearnListBean;

import java.util.HashMap;
import java.util.List;

public class LearnViewModel extends BaseCommViewModel {

    /**
     * A non-null value always holds at least one record; every empty or failed outcome except a
     * network error posts null.
     */
    public MutableLiveData<List<LearnListBean>> recordsLiveData = new MutableLiveData<>();
    public MutableLiveData<ChatCustomerServicedIdBean> serviceLiveData = new MutableLiveData<>();
    /**
     * Set to 1 only by a network error in getLearnCourse; no method here sets it to any other
     * value.
     */
    public MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();
    public MutableLiveData<LearnListBean> latestCourseLiveData = new MutableLiveData<>();

    public LearnViewModel(Application application) {
        super(application);
    }

    public void getLearnCourse() {
        // The map is sent empty, so records are requested without a course-type filter.
        HashMap<String, Object> hashMap = new HashMap<>();
        getApiService(LearnApi.class)
                .getStudyInfo(hashMap)
                .compose(schedulersTransformer())
                .subscribe(new CommObserver<LearnBean>(mViewModel) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onLoadSuccess(LearnBean data) {
                        // For example, results of size 0 post null rather than an empty list, and
                        // a list of 3 is posted as is.
                        if (data != null && data.getResults() != null && data.getResults().size() > 0) {
                            recordsLiveData.setValue(data.getResults());
                        } else {
                            recordsLiveData.setValue(null);
                        }
                    }

                    @Override
                    protected void onLoadFailed(String errorCode) {
                        super.onLoadFailed(errorCode);
                        recordsLiveData.setValue(null);
                    }

                    @Override
                    protected void reLoginFail() {
                        super.reLoginFail();
                        recordsLiveData.setValue(null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A network error leaves recordsLiveData untouched and reports through
                        // statusLiveData instead.
                        super.onError(t);
                        statusLiveData.setValue(1);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The loader is hidden here on normal completion.
                        hideLoadingView();
                    }
                });
    }

    public void getCustomerServiceId() {
        HashMap<String, String> hashMap = new HashMap<>();
        // role is sent as the string "3".
        hashMap.put("role", "3");
        getApiService(HomeApi.class)
                .getCustomerServiceId(hashMap)
                .compose(schedulersTransformer())
                .subscribe(new CommObserver<ChatCustomerServicedIdBean>(mViewModel) {
                    @Override
                    protected void onLoadSuccess(ChatCustomerServicedIdBean data) {
                        // The result is posted unchanged, null included. With no failure
                        // overrides, errors leave serviceLiveData as it was.
                        serviceLiveData.setValue(data);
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
                        // An error clears the latest-course value after the base error handling
                        // and hides the loader.
                        hideLoadingView();
                        latestCourseLiveData.setValue(null);
                    }
                });
    }

}
