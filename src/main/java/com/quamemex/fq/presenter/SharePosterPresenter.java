/*
 * Fetches invite poster QR data through UserModel and sends the result to the poster view. Success
 * goes to getPosterSuccess and failure messages to showFailed. Like the other presenters, it
 * stores the view in mView before the request and registers the observer with addDisposable.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.SharePosterContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.InvitePosterQrBean;
import com.quamemex.fq.model.HomeModel;
import com.quamemex.fq.model.UserModel;

import java.util.Map;

public class SharePosterPresenter extends BasePresenter<SharePosterContract.SharePosterView> {

    private SharePosterContract.SharePosterView mView;
    private UserModel userModel=new UserModel();
    private HomeModel homeModel=new HomeModel();

    public void getPosterQr(Map<String,String> parms){
        if (checkView())return;
        mView=getView();
        BaseRxObserver<InvitePosterQrBean> baseRxObserver=new BaseRxObserver<InvitePosterQrBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(InvitePosterQrBean data) {
                mView.getPosterSuccess(data);
            }
        };
        // parms is passed to the model as given; no paging or defaults are added here.
        userModel.getPosterQr(parms,baseRxObserver);
        addDisposable(baseRxObserver);
    }

}
