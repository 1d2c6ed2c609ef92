/*
 * Requests an activity's status through HomeModel with the caller's parameter map. It forwards the
 * ActivityStatusBean to the view, or the error message to showFailed. Nothing is sent when
 * checkView() is true, and the observer is registered with addDisposable after the request starts.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.ActivityWebContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.ActivityStatusBean;
import com.quamemex.fq.model.HomeModel;

import java.util.Map;

public class ActivityWebPresenter extends BasePresenter<ActivityWebContract.IActivityWebView> {

    private ActivityWebContract.IActivityWebView mView;
    private HomeModel homeModel = new HomeModel();


    /**
     * 获取活动状态了解作用
     */
    public void getActivityState(Map<String, String> map) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<ActivityStatusBean> postObserver = new BaseRxObserver<ActivityStatusBean>(this) {
            @Override
            protected void onLoadFailed(String error_msg) {
                mView.showFailed(error_msg);
            }

            @Override
            protected void onLoadSuccess(ActivityStatusBean bean) {
                mView.getActivityStateSuccess(bean);
            }
        };
        homeModel.getActivityState(map, postObserver);
        addDisposable(postObserver);
    }

}
