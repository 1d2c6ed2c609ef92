/*
 * Fetches a company's tax number and submits invoice information for an InvoiceView. Each request
 * goes through an InvoiceModel call that reports to an anonymous BaseRxObserver registered with
 * addDisposable. Failures of either request show only the server message as a toast. Successes go
 * to the view's onTaxNumberSuccess or onSubmitInvoiceSuccess.
 */
package com.quamemex.fq.ui.user.presenter;

import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.ui.user.beans.InvoiceDetailBean;
import com.quamemex.fq.ui.user.beans.TaxNumberBean;
import com.quamemex.fq.ui.user.model.InvoiceModel;
import com.quamemex.fq.ui.user.view.InvoiceView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.Map;

public class InvoicePresenter extends BasePresenter<InvoiceView> {

    private InvoiceModel mInvoiceModel = new InvoiceModel();

    /**
     * 获取税号
     */
    public void getTaxNumber(long id) {
        if (checkView()) {
            return;
        }
        BaseRxObserver observer = new BaseRxObserver<TaxNumberBean>(this) {
            @Override
            public void onLoadFailed(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onLoadSuccess(TaxNumberBean taxNumberBean) {
                // The view is rechecked because it may be gone by the time the response arrives;
                // the bean is forwarded even when it is null.
                if (checkView()) return;
                getView().onTaxNumberSuccess(taxNumberBean);
            }

        };
        mInvoiceModel.getTaxNumberByCompany(id, observer);
        addDisposable(observer);
    }

    public void submitInvoiceInfo(Map<String, Object> map) {
        if (checkView()) {
            return;
        }
        BaseRxObserver observer = new BaseRxObserver<InvoiceDetailBean>(this) {
            @Override
            public void onLoadFailed(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onLoadSuccess(InvoiceDetailBean invoiceDetailBean) {
                // This is the same guard written directly; with a detached view the submitted
                // invoice detail is dropped without notice.
                if (getView() != null) {
                    getView().onSubmitInvoiceSuccess(invoiceDetailBean);
                }
            }

        };
        mInvoiceModel.submitInvoiceInfo(map, observer);
        addDisposable(observer);
    }

}
