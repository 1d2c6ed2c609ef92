/*
 * Fetches the shop money summary through UserModel with no parameters. It hands the ShopMoneyBean
 * to getShopDetailMoneySuccess or the failure message to showFailed.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.ShopMoneyContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.ShopMoneyBean;
import com.quamemex.fq.model.UserModel;

public class ShopMoneyPresenter extends BasePresenter<ShopMoneyContract.IShopMoneyView> {

    private ShopMoneyContract.IShopMoneyView mView;
    private UserModel userModel=new UserModel();

    public void getShopDetailMoney(){
        if (checkView())return;
        mView=getView();
        BaseRxObserver<ShopMoneyBean> baseRxObserver=new BaseRxObserver<ShopMoneyBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(ShopMoneyBean data) {
                mView.getShopDetailMoneySuccess(data);
            }
        };
        // The request takes no arguments, so which shop it covers is decided inside the model.
        userModel.getShopDetailMoney(baseRxObserver);
        addDisposable(baseRxObserver);
    }
}
