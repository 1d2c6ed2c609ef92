/*
 * Loads the bank card list through BuyModel and hands the result to the view. The request returns
 * early when checkView() returns true, caches getView() in mView for the callbacks, and registers
 * its observer with addDisposable.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.BankCardContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.BankCardListBean;
import com.quamemex.fq.model.BuyModel;

import java.util.List;

public class BankCardPresenter extends BasePresenter<BankCardContract.IBankCardView> {

    private BankCardContract.IBankCardView mView;
    private BuyModel mBuyModel=new BuyModel();

    public void getBankCardList(){
        if (checkView()){
            return;
        }
        mView=getView();
        BaseRxObserver<List<BankCardListBean>> rxObserver=new BaseRxObserver<List<BankCardListBean>>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(List<BankCardListBean> bankCardListBeans) {
                mView.getBankCardListSuccess(bankCardListBeans);
            }
        };
        mBuyModel.getBankCardList(rxObserver);
        addDisposable(rxObserver);
    }
}
