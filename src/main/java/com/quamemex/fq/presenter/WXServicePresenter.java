/*
 * Loads WX service info through UserModel and shows it on the view. getWXServiceInfo skips the
 * request when checkView() is true; otherwise it stores the current view in mView, which the
 * success callback reads, starts the request and registers the observer with addDisposable.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.WXServiceContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.WxServiceBean;
import com.quamemex.fq.model.UserModel;

public class WXServicePresenter extends BasePresenter<WXServiceContract.WXServiceView> {


    private UserModel userModel = new UserModel();
    private WXServiceContract.WXServiceView mView;

    public void getWXServiceInfo(){
        if(checkView()){
            return;
        }
        mView = getView();
        BaseRxObserver<WxServiceBean> baseRxObserver = new BaseRxObserver<WxServiceBean>(this) {
            @Override
            protected void onLoadSuccess(WxServiceBean obj) {
                mView.showWXServiceInfo(obj);
            }

            @Override
            protected void onLoadFailed(String message) {

            }
        };
        userModel.getWXServiceInfo(baseRxObserver);
        addDisposable(baseRxObserver);
    }
}
