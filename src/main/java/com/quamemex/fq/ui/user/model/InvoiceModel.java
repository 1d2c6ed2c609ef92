/*
 * Wraps two invoice calls on BuyApi: looking up a tax number for a company id, and saving invoice
 * information from a parameter map. Each request runs on the io scheduler and reports to the
 * caller's observer on the Android main thread.
 */
package com.quamemex.fq.ui.user.model;

import com.quamemex.fq.api.BuyApi;
import com.quamemex.fq.base.BaseModel;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.ui.user.beans.InvoiceDetailBean;
import com.quamemex.fq.ui.user.beans.TaxNumberBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class InvoiceModel extends BaseModel {

    public void getTaxNumberByCompany(long secCompId, BaseRxObserver<TaxNumberBean> callback) {
        doRxRequest(BuyApi.class).getTaxNumberByCompany(secCompId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The map is handed to saveInvoiceInfo unchanged, and the saved invoice detail comes back
     * through the callback.
     */
    public void submitInvoiceInfo(Map<String, Object> params, BaseRxObserver<InvoiceDetailBean> callback) {
        doRxRequest(BuyApi.class).saveInvoiceInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
