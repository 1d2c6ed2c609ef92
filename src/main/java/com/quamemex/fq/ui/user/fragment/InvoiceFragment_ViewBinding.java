/*
 * Connects an InvoiceFragment to its inflated layout. The constructor looks up each required view
 * by id and casts it into the fragment's fields. It also attaches click forwarders that all call
 * the fragment's single onViewClick handler. The five clickable views are kept in private fields
 * so that unbind can detach their listeners later. unbind clears the fragment's view fields and
 * this object's references, and a second call throws.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

/**
 * Each instance belongs to one fragment and one view tree, from construction until unbind.
 */
public class InvoiceFragment_ViewBinding implements Unbinder {


  public InvoiceFragment_ViewBinding(InvoiceFragment target, View source) {
    this.target = target;

    View view;
    // The company name view is both a bound field and a click source. It is fetched once as a
    // plain View, cast for the field, and stored in companyNameView so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.company_name_tv, "field 'companyNameEt' and method 'onViewClick'");
    target.companyNameEt = Utils.castView(view, R.id.company_name_tv, "field 'companyNameEt'", EditText.class);
    companyNameView = view;
    // Every listener here forwards to the same target.onViewClick, so the fragment must tell click
    // sources apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The description string is used in the error raised when a required view is absent or has the
    // wrong type.
    target.taxNumberEt =
        Utils.findRequiredViewAsType(source, R.id.tax_number, "field 'taxNumberEt'", EditText.class);
    target.taxNumberLine = Utils.findRequiredView(source, R.id.tax_number_line, "field 'taxNumberLine'");
    // The ViewStub is only bound here, not inflated.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_sub, "field 'viewStub'", ViewStub.class);
    target.moreArrow = Utils.findRequiredViewAsType(source, R.id.more_arrow, "field 'moreArrow'", ImageView.class);
    target.moreText =
        Utils.findRequiredViewAsType(source, R.id.more_txt, "field 'moreText'", TextView.class);
    target.invoiceAmountTv = Utils.findRequiredViewAsType(source, R.id.invoice_amount_tv, "field 'invoiceAmountTv'",
        TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'",
        TextView.class);
    target.orderAmtTv =
        Utils.findRequiredViewAsType(source, R.id.order_amt_tv, "field 'orderAmtTv'", TextView.class);
    target.iconAddress = Utils.findRequiredViewAsType(source, R.id.icon_address, "field 'iconAddress'",
        ImageView.class);
    target.reciverNameTv = Utils.findRequiredViewAsType(source, R.id.recive_name_tv, "field 'reciverNameTv'",
        TextView.class);
    target.reciverTelTv =
        Utils.findRequiredViewAsType(source, R.id.address_tel, "field 'reciverTelTv'", TextView.class);
    target.reciverDetailTv = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'reciverDetailTv'",
        TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.taxNumberTipsTv =
        Utils.findRequiredViewAsType(source, R.id.tax_number_tips, "field 'taxNumberTipsTv'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.invoice_tips_cb, "field 'mCheckBox'",
        CheckBox.class);
    // The local view is reused for each clickable lookup, so its value is copied into a dedicated
    // field before it is overwritten.
    view =
        Utils.findRequiredView(source, R.id.submit_invoice_btn, "field 'submitInvoiceBtn' and method 'onViewClick'");
    target.submitInvoiceBtn = Utils.castView(view, R.id.submit_invoice_btn, "field 'submitInvoiceBtn'",
        TextView.class);
    submitInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.orgTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.org_type_radio, "field " +
        "'orgTypeRadioGroup'", RadioGroup.class);
    target.invoiceTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id
        .invoice_type_radio, "field 'invoiceTypeRadioGroup'", RadioGroup.class);
    target.special_rb = Utils.findRequiredViewAsType(source, R.id.value_add_special, "field 'special_rb'",
        RadioButton.class);
    // btn_left, more_content_btn and select_recive_address have click bindings but no fragment
    // field, so the stored View is the only reference this object keeps to them.
    view =
        Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClick'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_content_btn, "method 'onViewClick'");
    moreContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
   view = Utils.findRequiredView(source, R.id.select_recive_address, "method 'onViewClick'");
    selectReciviceAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceFragment target = this.target;
    // This guard makes unbind single-use: target is nulled right after it, so a repeated call
    // fails here without touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyNameEt = null;
    target.taxNumberEt = null;
    target.taxNumberLine = null;
    target.viewStub = null;
    target.moreArrow = null;
    target.moreText = null;
    target.invoiceAmountTv = null;
    target.orderNumberTv = null;
    target.orderAmtTv = null;
    target.iconAddress = null;
    target.reciverNameTv = null;
    target.reciverTelTv = null;
    target.reciverDetailTv = null;
    target.tipsTv = null;
    target.taxNumberTipsTv = null;
    target.mCheckBox = null;
    target.submitInvoiceBtn = null;
    target.orgTypeRadioGroup = null;
    target.invoiceTypeRadioGroup = null;
    target.special_rb = null;
    // Removing each listener stops the view from holding the anonymous listener, which captures
    // target. Only then is the field nulled.
    companyNameView.setOnClickListener(null);
    companyNameView = null;
    submitInvoiceView.setOnClickListener(null);
    submitInvoiceView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    moreContentView.setOnClickListener(null);
    moreContentView = null;
    selectReciviceAddressView.setOnClickListener(null);
    selectReciviceAddressView = null;
  }

  /**
   * Set in the constructor and null after unbind. Its null state is how unbind detects a second
   * call.
   */
  private InvoiceFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View companyNameView;

  private View submitInvoiceView;

  private View btnLeftView;

  private View moreContentView;

  private View selectReciviceAddressView;
}
