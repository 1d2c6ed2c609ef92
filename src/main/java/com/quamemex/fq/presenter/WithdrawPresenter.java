/*
 * Backs a withdraw screen: goTiXian submits the map through UserModel, and getBankCardList fetches
 * a list of BankCardListBean through BuyModel. Both methods return early when checkView() is true,
 * cache getView() in mView for the callbacks, start the model call with a BaseRxObserver and
 * register it via addDisposable. Failures go to showFailed with the message.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.WithdrawContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.BankCardListBean;
import com.quamemex.fq.model.BuyModel;
import com.quamemex.fq.model.UserModel;

import java.util.List;
import java.util.Map;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.IWithdrawView> {

    private WithdrawContract.IWithdrawView mView;
    private UserModel userModel = new UserModel();
    private BuyModel mBuyModel = new BuyModel();

    public void goTiXian(Map<String, String> map){
        if(checkView()){
            return;
        }
        mView = getView();
        BaseRxObserver<Object> baseRxObserver = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(Object obj) {
                // The response object is ignored; the view only learns that the call succeeded.
                mView.goTiXianSuccess();
            }
        };
        userModel.goTiXian(map, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void getBankCardList(){
        if (checkView()){
            return;
        }
        mView = getView();
        BaseRxObserver<List<BankCardListBean>> observer = new BaseRxObserver<List<BankCardListBean>>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(List<BankCardListBean> obj) {
                mView.getBankCardListSuccess(obj);
            }
        };
        mBuyModel.getBankCardList(observer);
        addDisposable(observer);
    }
}
