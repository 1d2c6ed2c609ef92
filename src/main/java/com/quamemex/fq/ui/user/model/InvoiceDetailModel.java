/*
 * Wraps two invoice calls on BuyApi: fetching one invoice's detail by id, and updating its address
 * from a parameter map. Each call runs the request on the io scheduler and delivers the result to
 * the caller's observer on the Android main thread. The model stores no state, so results reach
 * only the observer passed in.
 */
package com.quamemex.fq.ui.user.model;

import com.quamemex.fq.api.BuyApi;
import com.quamemex.fq.base.BaseModel;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.ui.user.beans.InvoiceDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class InvoiceDetailModel extends BaseModel {

    public void getInvoiceDetail(String invoiceId, BaseRxObserver<InvoiceDetailBean> callback) {
        doRxRequest(BuyApi.class).getInvoiceDetail(invoiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void updateInvoiceAddress(Map<String, Object> params, BaseRxObserver<String> callback) {
        doRxRequest(BuyApi.class).updateInvoiceAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
