/*
 * Loads activity results through HomeModel for a paged list view and forwards them with setData
 * and showContent. An empty reply shows the empty state on page one and the no-more marker on
 * later pages. Failures are ignored.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.MoreShaLongContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.ActivityBean;
import com.quamemex.fq.model.HomeModel;

import java.util.HashMap;

public class MoreShaLongPresenter extends BasePresenter<MoreShaLongContract.IMoreShaLongView> {
    private HomeModel homeModel = new HomeModel();
    /**
     * Set from getView() on each call and read by the callbacks when they fire.
     */
    private MoreShaLongContract.IMoreShaLongView mView;

    public MoreShaLongPresenter() {

    }

    public void getHomeActivity(HashMap<String, String> map) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<ActivityBean> o = new BaseRxObserver<ActivityBean>(this) {
            @Override
            protected void onLoadFailed(String s) {
            }

            @Override
            protected void onLoadSuccess(ActivityBean activityBean) {
                // A null bean, null results or an empty list all count as empty; e.g. an empty
                // reply while getPage() is 3 calls showNoMore.
                if (activityBean == null || activityBean.getResults() == null || activityBean.getResults().size() == 0) {
                    if (mView.getPage() == 1) {
                        mView.showEmpty(0, 80);
                    } else {
                        mView.showNoMore();
                    }
                } else {
                    mView.setData(activityBean.getResults());
                    mView.showContent();
                }
            }
        };
        homeModel.getHomeActivity(map, o);
        addDisposable(o);
    }
}
