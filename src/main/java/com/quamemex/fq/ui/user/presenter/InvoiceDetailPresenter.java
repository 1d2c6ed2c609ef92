/*
 * Loads one invoice's detail for an InvoiceDetailView and sends a changed mailing address for it.
 * Both requests follow the same path. An anonymous BaseRxObserver is built, InvoiceDetailModel
 * runs the call against it, and the observer is then registered through addDisposable. The detail
 * request drives the view's loading, error, empty and success states. The address update reports
 * only through toasts and never touches the view.
 */
package com.quamemex.fq.ui.user.presenter;

import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.ui.user.beans.InvoiceDetailBean;
import com.quamemex.fq.ui.user.model.InvoiceDetailModel;
import com.quamemex.fq.ui.user.view.InvoiceDetailView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.Map;

public class InvoiceDetailPresenter extends BasePresenter<InvoiceDetailView> {

    private InvoiceDetailModel invoiceDetailModel = new InvoiceDetailModel();

    public void getInvoiceDetail(String invoiceInfoId) {
        // checkView() returning true ends the call before showLoading, so with no usable view no
        // request is sent at all.
        if (checkView()) return;
        getView().showLoading("");
        BaseRxObserver observer = new BaseRxObserver<InvoiceDetailBean>(this) {
            @Override
            public void onLoadFailed(String msg) {
                if (getView() != null) {
                    // The server message is not passed on; the view always gets an empty error
                    // text on failure.
                    getView().showError("");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    getView().showError("");
                }
            }

            @Override
            public void onLoadSuccess(InvoiceDetailBean invoiceDetailBean) {
                // The view may have been detached while the request ran, so it is checked again
                // here. A null body leads to the empty state rather than the success callback.
                if (checkView()) return;
                if (invoiceDetailBean != null) {
                    getView().onInvoiceDetailSuccess(invoiceDetailBean);
                } else {
                    getView().showEmpty();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

        };
        invoiceDetailModel.getInvoiceDetail(invoiceInfoId, observer);
        addDisposable(observer);
    }

    /**
     * 修改邮寄地址
     */
    public void updateInvoiceAddress(Map<String, Object> map) {
        // There is no view check here, because this observer reports only through ToastUtils and
        // never calls getView().
        BaseRxObserver observer = new BaseRxObserver<String>(this) {
            @Override
            public void onLoadFailed(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onLoadSuccess(String msg) {
                ToastUtils.show("地址修改成功");
            }

        };
        invoiceDetailModel.updateInvoiceAddress(map, observer);
        addDisposable(observer);
    }

}
