/*
 * Sends one address save request through BuyModel with the caller's map. Success is reported
 * through addLocationSuccess with the response dropped, and failure through showFailed. Nothing is
 * sent when checkView() is true.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.AddressAddContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.model.BuyModel;

import java.util.Map;

public class AddressAddPresenter extends BasePresenter<AddressAddContract.IAddressAddView> {
    private AddressAddContract.IAddressAddView mView;
    private BuyModel buyModel = new BuyModel();

    //添加编辑地址
    public void addLocation(Map<String, String> map) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<Object> rxObserver = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadSuccess(Object ordersBeans) {
                // The response object is ignored.
                mView.addLocationSuccess();
            }

            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }
        };
        buyModel.addLocation(map, rxObserver);
        addDisposable(rxObserver);
    }
}
