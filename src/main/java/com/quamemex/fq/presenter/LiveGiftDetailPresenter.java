/*
 * Fetches live gift detail for the attached view. getDetailLiveGift stores the view in mView and
 * passes the map to UserModel with an observer that forwards either the result or the error text
 * to that view. It then registers the observer with addDisposable.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.LiveGiftDetailContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.LiveGiftDetailRtn;
import com.quamemex.fq.model.UserModel;

import java.util.Map;

public class LiveGiftDetailPresenter extends BasePresenter<LiveGiftDetailContract.ILiveGiftDetailView> {
    private LiveGiftDetailContract.ILiveGiftDetailView mView;
    private UserModel userModel=new UserModel();
    public void getDetailLiveGift(Map<String,String>map){
        // When checkView() is true the method returns before any request is made, and mView keeps
        // whatever value it had before.
        if (checkView()){
            return;
        }
        mView=getView();
        BaseRxObserver<LiveGiftDetailRtn> observer = new BaseRxObserver<LiveGiftDetailRtn>(this) {
            @Override
            protected void onLoadFailed(String err) {
                mView.showFailed(err);
            }

            @Override
            protected void onLoadSuccess(LiveGiftDetailRtn detailRtn) {
                mView.getDetailGiftSuccess(detailRtn);
            }
        };

        userModel.getDetailLiveGift(map, observer);
        addDisposable(observer);
    }
}
