/*
 * Loads two kinds of shop detail through UserModel, each with its own bean type and view callback.
 * getDetailTiXian fills TXShopDetailBean and getDetailFenXiao fills FXShopDetailBean. Both send
 * failure messages to the shared showFailed and register their observer with addDisposable.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.DetailContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.FXShopDetailBean;
import com.quamemex.fq.bean.TXShopDetailBean;
import com.quamemex.fq.model.UserModel;

import java.util.Map;

public class ShopDetailPresenter extends BasePresenter<DetailContract.IDetailView> {

    private DetailContract.IDetailView mView;
    private UserModel userModel=new UserModel();

    /**
     * Success goes to getDetailTiXianSuccess with the bean unchanged; a null bean is passed on
     * too.
     */
    public void getDetailTiXian(Map<String,String> params){
        if (checkView())return;
        mView=getView();
        BaseRxObserver<TXShopDetailBean> baseRxObserver=new BaseRxObserver<TXShopDetailBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(TXShopDetailBean data) {
                mView.getDetailTiXianSuccess(data);
            }
        };
        userModel.getDetailTiXian(params,baseRxObserver);
        addDisposable(baseRxObserver);
    }

    /**
     * Same flow as getDetailTiXian, but it calls the model's getDetailFenXiao and reports to
     * getDetailFXSuccess.
     */
    public void getDetailFenXiao(Map<String,String> params){
        if (checkView())return;
        mView=getView();
        BaseRxObserver<FXShopDetailBean> baseRxObserver=new BaseRxObserver<FXShopDetailBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(FXShopDetailBean data) {
                mView.getDetailFXSuccess(data);
            }
        };
        userModel.getDetailFenXiao(params,baseRxObserver);
        addDisposable(baseRxObserver);
    }
}
