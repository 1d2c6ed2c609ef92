/*
 * Loads system messages for a paged view in two ways. getMessageDetail goes through MyModel, shows
 * loading up front, reverses a non-empty result list before display, and handles empty pages and
 * errors. getHomeSystemMessage goes through HomeModel, forwards the results as they arrive and
 * ignores failures. Both set mView from getView() and register their observer with addDisposable.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.MessageSystemContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.SystemBean;
import com.quamemex.fq.model.HomeModel;
import com.quamemex.fq.model.MyModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageSystemPresenter extends BasePresenter<MessageSystemContract.IMessageSystemView> {
    private MessageSystemContract.IMessageSystemView mView;
    private MyModel mMyModel =new MyModel();
    //获取消息详情
    public void getMessageDetail(Map<String,String>map){
        if (checkView()) return;
        mView=getView();
        // Loading starts before the request is made, and this method hides it only in onComplete.
        mView.showLoading("1");
        BaseRxObserver observer = new BaseRxObserver<SystemBean>(this) {
            @Override
            protected void onLoadFailed(String err) {
                mView.showFailed(err);
            }

            @Override
            protected void onLoadSuccess(SystemBean systemBean) {
                if (systemBean != null && systemBean.getResults() != null && systemBean.getResults().size() != 0) {
                    List<SystemBean.ResultsBean> resultsBeans=systemBean.getResults();
                    // Collections.reverse works in place, so the SystemBean's own list is
                    // reversed; for results A, B, C the view receives C, B, A.
                    Collections.reverse(resultsBeans);
                    mView.showMessageDetailSuccess(resultsBeans);
                } else {
                    // Empty data on page 1 shows the empty state. On later pages the view receives
                    // null instead, so showMessageDetailSuccess must accept null.
                    if (mView.getPage() == 1) {
                        mView.showEmpty(1);
                    }else {
                        mView.showMessageDetailSuccess(null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.showError("1");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
            }
        };

        mMyModel.getMessageDetail(map,observer);
        addDisposable(observer);
    }

    /**
     * This field is initialized when the presenter is constructed, like the others, even though it
     * is declared after the first method.
     */
    private HomeModel homeModel=new HomeModel();

    /**
     * 首页系统消息
     *
     * @param map
     */
    public void getHomeSystemMessage(HashMap<String, String> map) {
        if (checkView()) return;
        mView=getView();
        BaseRxObserver baseRxObserver = new BaseRxObserver<SystemBean>(this) {
            @Override
            protected void onLoadFailed(String err) {

            }

            @Override
            protected void onLoadSuccess(SystemBean systemBean) {
                // Results are passed on without the null and empty checks or the reversal done in
                // getMessageDetail.
                mView.showMessageDetailSuccess(systemBean.getResults());
            }

        };
        homeModel.getHomeSystemMessage(map, baseRxObserver);
        addDisposable(baseRxObserver);
    }
}
