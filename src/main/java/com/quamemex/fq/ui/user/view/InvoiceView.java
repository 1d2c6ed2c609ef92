/*
 * View callbacks for the invoice form. One receives the tax number lookup result, the other the
 * invoice detail returned after a submission.
 */
package com.quamemex.fq.ui.user.view;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.ui.user.beans.InvoiceDetailBean;
import com.quamemex.fq.ui.user.beans.TaxNumberBean;

public interface InvoiceView extends IBaseView {
    void onTaxNumberSuccess(TaxNumberBean taxNumberBean);

    void onSubmitInvoiceSuccess(InvoiceDetailBean invoiceDetailBean);
}
