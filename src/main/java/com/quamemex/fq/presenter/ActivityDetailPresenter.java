/*
 * Loads an activity's details and submits a join request through HomeModel, forwarding results to
 * the view. Each method returns at once when checkView() is true and caches getView(). It
 * registers its observer with addDisposable after starting the request, and failures go to
 * showFailed.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.ActivityDetailContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.ActivityApplyBean;
import com.quamemex.fq.model.HomeModel;

import java.util.Map;

public class ActivityDetailPresenter extends BasePresenter<ActivityDetailContract.IActivityDetailView> {
    private ActivityDetailContract.IActivityDetailView mView;
    private HomeModel homeModel = new HomeModel();


    /**
     * 获取活动详情
     */
    public void getActivityDetail(Map<String, String> map) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<ActivityApplyBean> postObserver = new BaseRxObserver<ActivityApplyBean>(this) {
            @Override
            protected void onLoadFailed(String error_msg) {
                mView.showFailed(error_msg);
            }

            @Override
            protected void onLoadSuccess(ActivityApplyBean bean) {
                // The bean is forwarded without checks.
                mView.getActivityDetailSuccess(bean);
            }
        };
        homeModel.getActivityDetail(map, postObserver);
        addDisposable(postObserver);
    }

    //立即申请
    public void toJoinActivity(Map<String, String> map) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<Object> rxObserver = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadSuccess(Object bean) {
                // The response body is ignored; the view only learns that the join succeeded.
                mView.toJoinActivitySuccess();
            }

            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }
        };
        homeModel.toJoinActivity(map, rxObserver);
        addDisposable(rxObserver);
    }
}
