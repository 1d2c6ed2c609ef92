package com.quamemex.fq.ui.user.view;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.ui.user.beans.InvoiceDetailBean;

/**
 * Receives the result of InvoiceDetailPresenter's invoice detail lookup; loading, error and empty
 * states come through IBaseView.
 */
public interface InvoiceDetailView extends IBaseView {
    void onInvoiceDetailSuccess(InvoiceDetailBean invoiceDetailBean);
}
