/*
 * Drives an address view from BuyModel results by fetching, deleting or adding locations. Each
 * public method returns at once when checkView() returns true. Otherwise it caches getView() in
 * mView, builds a BaseRxObserver bound to this presenter, starts the model call, then passes the
 * observer to addDisposable. Failures reach showFailed with the message, and successes reach a
 * callback for that operation.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.AddressContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.model.BuyModel;

import java.util.List;
import java.util.Map;

public class AddressPresenter extends BasePresenter<AddressContract.IAddressView>{

    /**
     * Set from getView() by each request method before its observer is built. The anonymous
     * callbacks read this field whenever they fire.
     */
    private AddressContract.IAddressView mView;
    private BuyModel buyModel=new BuyModel();

    public void getLocation(){
        if (checkView()){
            return;
        }
        mView=getView();
        BaseRxObserver<List<AddressBean>> rxObserver=new BaseRxObserver<List<AddressBean>>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(List<AddressBean> addressBeans) {
                // A null or zero-length list takes the empty-state path instead of setData, so the
                // view never receives an empty list from this method.
                if (addressBeans == null || addressBeans.size() == 0) {
                    mView.showEmpty(1, 50);
                } else {
                    mView.setData(addressBeans);
                    mView.showContent();
                }
            }
        };
        buyModel.getLocation(rxObserver);
        addDisposable(rxObserver);
    }

    public void delLocation(Map<String,String> map){
        if (checkView()){
            return;
        }
        mView=getView();
        BaseRxObserver<Object> rxObserver=new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(Object o) {
                mView.delLocationSuccess();
            }
        };
        buyModel.delLocation(map,rxObserver);
        addDisposable(rxObserver);
    }

    public void addLocation(Map<String,String> map){
        if (checkView()){
            return;
        }
        mView=getView();
        BaseRxObserver<Object> rxObserver=new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(Object o) {
                mView.addLocationSuccess();
            }
        };
        buyModel.addLocation(map,rxObserver);
        addDisposable(rxObserver);
    }
}
