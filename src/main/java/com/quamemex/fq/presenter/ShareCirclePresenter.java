/*
 * Requests share image data from UserModel with the caller's parameters. It passes the
 * ShareInfoBean to getShareImageSuccess or the failure message to showFailed. The observer is
 * registered with addDisposable after the request is handed to the model.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.ShareCircleContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.ShareInfoBean;
import com.quamemex.fq.model.UserModel;

import java.util.Map;

public class ShareCirclePresenter extends BasePresenter<ShareCircleContract.IShareCircleView> {

    private ShareCircleContract.IShareCircleView mView;
    private UserModel userModel=new UserModel();

    public void getShareImage(Map<String,String> map){
        // Returns without any request when checkView is true.
        if (checkView())return;
        mView=getView();

        BaseRxObserver<ShareInfoBean> baseRxObserver=new BaseRxObserver<ShareInfoBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(ShareInfoBean data) {
                mView.getShareImageSuccess(data);
            }
        };
        userModel.getShareImage(map,baseRxObserver);
        addDisposable(baseRxObserver);

    }
}
