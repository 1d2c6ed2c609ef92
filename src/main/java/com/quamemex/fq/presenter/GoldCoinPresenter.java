/*
 * Loads one page of the user's gold coin consumption records through UserModel and tells the view
 * whether to show rows, an empty state or an end-of-list notice.
 */
package com.quamemex.fq.presenter;

import android.view.View;

import com.quamemex.fq.Contract.GoldCoinContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.MyGoldRtnBean;
import com.quamemex.fq.model.UserModel;

import java.util.HashMap;

public class GoldCoinPresenter extends BasePresenter<GoldCoinContract.IGoldCoinView> {

    private GoldCoinContract.IGoldCoinView mView;
    private UserModel userModel = new UserModel();

    public void getUserGoldConsumDetail(HashMap<String, String> p) {
        if (checkView())
            return;
        mView = getView();

        BaseRxObserver observer = new BaseRxObserver<MyGoldRtnBean>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(MyGoldRtnBean myGoldRtnBean) {
                // A page counts as data only when the bean, its results and at least one row are
                // present; for example, five rows call setData and then showContent, zero rows on
                // page 1 show the empty state, and zero rows on page 3 call showNoMore.
                if (myGoldRtnBean != null && myGoldRtnBean.getResults() != null && myGoldRtnBean.getResults().size() != 0) {
                    mView.setData(myGoldRtnBean.getResults());
                    mView.showContent();
                } else {
                    // The page number comes from the view; this presenter keeps none.
                    if (mView.getPage() == 1) {
                        mView.showEmpty(View.GONE, View.VISIBLE);
                    } else {
                        mView.showNoMore();
                    }
                }
            }
        };
        userModel.getUserGoldConsumDetail(p,observer);
        addDisposable(observer);
    }

}
