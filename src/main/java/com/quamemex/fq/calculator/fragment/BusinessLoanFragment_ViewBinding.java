/*
 * Binds BusinessLoanFragment's view fields and click handlers to the views under a given root, and
 * undoes this on unbind. The constructor looks up each id with ButterKnife's required-lookup
 * helpers, which fail when a view is missing or has the wrong type, and assigns the fragment's
 * package-visible fields. Clicks on five views are routed to target.onClick(View). The clicked
 * views are kept in this object's own fields, so unbind can detach their listeners after clearing
 * the fragment's references.
 */
package com.quamemex.fq.calculator.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.calculator.widgets.InputView;

public class BusinessLoanFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BusinessLoanFragment target;

  /**
   * These references exist only so unbind can remove the click listeners later.
   */
  private View btnCalcView;
  private View llBusinessView;
  private View rlMethodsView;
  private View rlYearView;
  private View rlAmountView;

  public BusinessLoanFragment_ViewBinding(final BusinessLoanFragment target, View source) {
    this.target = target;

    View view;
    target.inputHosePrice = Utils.findRequiredViewAsType(source, R.id.input_hose_price, "field 'inputHosePrice'", InputView.class);
    target.inputArea = Utils.findRequiredViewAsType(source, R.id.input_area, "field 'inputArea'", InputView.class);
    target.tvMethods = Utils.findRequiredViewAsType(source, R.id.tv_methods, "field 'tvMethods'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.inputRate = Utils.findRequiredViewAsType(source, R.id.input_rate, "field 'inputRate'", InputView.class);
    target.inputNum = Utils.findRequiredViewAsType(source, R.id.input_num, "field 'inputNum'", InputView.class);
    target.tvRateResult = Utils.findRequiredViewAsType(source, R.id.tv_rate_result, "field 'tvRateResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_calc, "field 'btnCalc' and method 'onClick'");
    target.btnCalc = Utils.castView(view, R.id.btn_calc, "field 'btnCalc'", TextView.class);
    btnCalcView = view;
    // A debounced ButterKnife listener; every bound view forwards to the same onClick(View)
    // switch, which decides by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business, "field 'llBusiness' and method 'onClick'");
    target.llBusiness = Utils.castView(view, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    llBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_methods, "field 'rlMethods' and method 'onClick'");
    target.rlMethods = Utils.castView(view, R.id.rl_methods, "field 'rlMethods'", RelativeLayout.class);
    rlMethodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_year, "field 'rlYear' and method 'onClick'");
    target.rlYear = Utils.castView(view, R.id.rl_year, "field 'rlYear'", RelativeLayout.class);
    rlYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here, because the fragment declares no field for rl_amount.
    view = Utils.findRequiredView(source, R.id.rl_amount, "method 'onClick'");
    rlAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessLoanFragment target = this.target;
    // A second call throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputHosePrice = null;
    target.inputArea = null;
    target.tvMethods = null;
    target.tvAmount = null;
    target.tvYear = null;
    target.inputRate = null;
    target.inputNum = null;
    target.tvRateResult = null;
    target.btnCalc = null;
    target.llBusiness = null;
    target.rlMethods = null;
    target.rlYear = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // fragment after unbind.
    btnCalcView.setOnClickListener(null);
    btnCalcView = null;
    llBusinessView.setOnClickListener(null);
    llBusinessView = null;
    rlMethodsView.setOnClickListener(null);
    rlMethodsView = null;
    rlYearView.setOnClickListener(null);
    rlYearView = null;
    rlAmountView.setOnClickListener(null);
    rlAmountView = null;
  }
}
