/*
 * Connects the invoice detail fragment's @BindView fields to views in its layout and clears them
 * again. The constructor looks up each id in the source view and casts it to the field's type; it
 * fails if the id is absent or the type does not match. unbind nulls the same fields so the
 * fragment stops referencing the view tree. No click listeners are attached here, since the
 * fragment sets its own in initListener and onInvoiceDetailSuccess.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class InvoiceDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the binding as released.
     */
    private InvoiceDetailFragment target;

    public InvoiceDetailFragment_ViewBinding(InvoiceDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing and names the field in the message, so the
        // layout and this field list must stay in step.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.invoiceAmountTv = Utils.findRequiredViewAsType(source, R.id.invoice_amount_tv, "field 'invoiceAmountTv'", TextView.class);
        target.companyAddressTv = Utils.findRequiredViewAsType(source, R.id.company_address_tv, "field 'companyAddressTv'", TextView.class);
        target.orgTypeRg = Utils.findRequiredViewAsType(source, R.id.org_type_radio, "field 'orgTypeRg'", RadioGroup.class);
        target.invoiceTypeRg = Utils.findRequiredViewAsType(source, R.id.invoice_type_radio, "field 'invoiceTypeRg'", RadioGroup.class);
        target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
        target.taxNumberTv = Utils.findRequiredViewAsType(source, R.id.tax_number, "field 'taxNumberTv'", TextView.class);
        target.companyPhoneTv = Utils.findRequiredViewAsType(source, R.id.company_phone_tv, "field 'companyPhoneTv'", TextView.class);
        target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
        target.bankAmountTv = Utils.findRequiredViewAsType(source, R.id.bank_amount_tv, "field 'bankAmountTv'", TextView.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
        target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
        target.receiveTxt = Utils.findRequiredViewAsType(source, R.id.receive_txt, "field 'receiveTxt'", TextView.class);
        target.receiveTime = Utils.findRequiredViewAsType(source, R.id.receive_time, "field 'receiveTime'", TextView.class);
        target.noReceiveTxt = Utils.findRequiredViewAsType(source, R.id.no_receive_txt, "field 'noReceiveTxt'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.recive_name_tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.address_tel, "field 'phoneTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressTv'", TextView.class);
        // modifyAddressLayout is bound as a TextView despite its name, so the view with this id
        // must be a TextView or a subclass of it.
        target.modifyAddressLayout = Utils.findRequiredViewAsType(source, R.id.modify_address_layout, "field 'modifyAddressLayout'", TextView.class);
        // logisticsLayout is the only RelativeLayout here; its click listener is attached later by
        // the fragment, not by this binding.
        target.logisticsLayout = Utils.findRequiredViewAsType(source, R.id.recive_status, "field 'logisticsLayout'", RelativeLayout.class);
        target.editInvoiceBtn = Utils.findRequiredViewAsType(source, R.id.edit_invoice_btn, "field 'editInvoiceBtn'", TextView.class);
        target.invoiceStatusTv = Utils.findRequiredViewAsType(source, R.id.invoice_status_tv, "field 'invoiceStatusTv'", TextView.class);
        target.invoiceNumTv = Utils.findRequiredViewAsType(source, R.id.invoice_num_tv, "field 'invoiceNumTv'", TextView.class);
        target.orderAmountTv = Utils.findRequiredViewAsType(source, R.id.order_amount_tv, "field 'orderAmountTv'", TextView.class);
    }

    @Override
    public void unbind() {
        InvoiceDetailFragment target = this.target;
        // A second unbind throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so a field added to one list
        // must also be added to the other.
        target.titleView = null;
        target.invoiceAmountTv = null;
        target.companyAddressTv = null;
        target.orgTypeRg = null;
        target.invoiceTypeRg = null;
        target.companyNameTv = null;
        target.taxNumberTv = null;
        target.companyPhoneTv = null;
        target.bankNameTv = null;
        target.bankAmountTv = null;
        target.remarkTv = null;
        target.emailTv = null;
        target.receiveTxt = null;
        target.receiveTime = null;
        target.noReceiveTxt = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.addressTv = null;
        target.modifyAddressLayout = null;
        target.logisticsLayout = null;
        target.editInvoiceBtn = null;
        target.invoiceStatusTv = null;
        target.invoiceNumTv = null;
        target.orderAmountTv = null;
    }
}
