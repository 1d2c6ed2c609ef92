/*
 * Runs bank-card requests: add, edit, delete and check a card, and load the bank name list. Every
 * method returns at once when checkView() is true and caches getView() in mView. It forwards
 * success and failure through a BaseRxObserver passed to UserModel, then registers the observer
 * with addDisposable. Add, edit, delete and check take the caller's parameter map and pass the raw
 * Object response to the view.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.AddBankCardContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.BankNameBean;
import com.quamemex.fq.model.UserModel;

import java.util.List;
import java.util.Map;

public class AddBankCardPresenter extends BasePresenter<AddBankCardContract.IAddBankCardView> {

    private AddBankCardContract.IAddBankCardView mView;
    private UserModel userModel;

    /**
     * One UserModel serves every request from this presenter.
     */
    public AddBankCardPresenter() {
        userModel = new UserModel();
    }


    //添加银行卡
    public void addBankCard(Map<String, String> map) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<Object> rxObserver = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(Object bean) {
                // The response arrives as an untyped Object, so the view must know its shape.
                mView.addBankCardSuccess(bean);
            }
        };
        userModel.addBankCard(map, rxObserver);
        addDisposable(rxObserver);
    }


    //编辑银行卡
    public void editBankCard(Map<String, String> map) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<Object> rxObserver = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(Object bean) {
                // The edit result is passed on untouched, like the add result.
                mView.editBankCardSuccess(bean);
            }
        };
        userModel.editBankCard(map, rxObserver);
        addDisposable(rxObserver);
    }

    //删除银行卡
    public void delBankCard(Map<String, String> map) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<Object> rxObserver = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(Object bean) {
                // The delete result is passed on as the untyped response.
                mView.delBankCardSuccess(bean);
            }
        };
        userModel.delBankCard(map, rxObserver);
        addDisposable(rxObserver);
    }

    //获取银行名称列表
    public void getBankNameList() {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<List<BankNameBean>> rxObserver = new BaseRxObserver<List<BankNameBean>>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(List<BankNameBean> bean) {
                // The name list takes no parameters and goes to the view as received, without an
                // empty check.
                mView.getBankNameListSuccess(bean);
            }
        };
        userModel.getBankNameList(rxObserver);
        addDisposable(rxObserver);
    }

    //银行卡校验
    public void checkBankCard(Map<String, String> map) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<Object> rxObserver = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(Object bean) {
                // A successful check hands the raw response to the view; a rejected card arrives
                // through showFailed.
                mView.checkBankCardSuccess(bean);
            }
        };
        userModel.checkBankCard(map, rxObserver);
        addDisposable(rxObserver);
    }


}
