/*
 * Fetches one page of the user's invoices from BuyApi on the io scheduler and delivers it to the
 * caller's observer on the Android main thread.
 */
package com.quamemex.fq.ui.user.model;

import com.quamemex.fq.api.BuyApi;
import com.quamemex.fq.base.BaseModel;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.ui.user.beans.MyInvoiceBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyInvoiceModel extends BaseModel {

    public void getMyInvoiceData(int page, BaseRxObserver<MyInvoiceBean> callback) {
        doRxRequest(BuyApi.class).getMyInvoiceData(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
