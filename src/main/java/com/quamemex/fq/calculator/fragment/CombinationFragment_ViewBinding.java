/*
 * Binds CombinationFragment's fields to views looked up by id under the given root, and sends taps
 * on the calc button, the combination layout and the methods and year rows to the fragment's
 * onClick(View). Each required lookup fails at bind time if the view is missing or has the wrong
 * type. unbind clears the field references and detaches the four click listeners, and calling it a
 * second time throws.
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

public class CombinationFragment_ViewBinding implements Unbinder {
  private CombinationFragment target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View btnCalcView;

  private View llCombinationView;

  private View rlMethodsView;

  private View rlYearView;

  public CombinationFragment_ViewBinding(final CombinationFragment target, View source) {
    this.target = target;

    View view;
    target.inputBusiness = Utils.findRequiredViewAsType(source, R.id.input_business, "field 'inputBusiness'", InputView.class);
    target.inputBusinessRate = Utils.findRequiredViewAsType(source, R.id.input_business_rate, "field 'inputBusinessRate'", InputView.class);
    target.inputBusinessNum = Utils.findRequiredViewAsType(source, R.id.input_business_num, "field 'inputBusinessNum'", InputView.class);
    target.tvBusinessRateResult = Utils.findRequiredViewAsType(source, R.id.tv_business_rate_result, "field 'tvBusinessRateResult'", TextView.class);
    target.tvMethods = Utils.findRequiredViewAsType(source, R.id.tv_methods, "field 'tvMethods'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    // One lookup serves both the field and the listener; the description string is used in the
    // error if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_calc, "field 'btnCalc' and method 'onClick'");
    target.btnCalc = Utils.castView(view, R.id.btn_calc, "field 'btnCalc'", TextView.class);
    btnCalcView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been dispatched, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_combination, "field 'llCombination' and method 'onClick'");
    target.llCombination = Utils.castView(view, R.id.ll_combination, "field 'llCombination'", LinearLayout.class);
    llCombinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.inputCombinnation = Utils.findRequiredViewAsType(source, R.id.input_combinnation, "field 'inputCombinnation'", InputView.class);
    target.inputCombinnationRate = Utils.findRequiredViewAsType(source, R.id.input_combinnation_rate, "field 'inputCombinnationRate'", InputView.class);
    target.inputCombinnationNum = Utils.findRequiredViewAsType(source, R.id.input_combinnation_num, "field 'inputCombinnationNum'", InputView.class);
    target.tvCombinnationRateResult = Utils.findRequiredViewAsType(source, R.id.tv_combinnation_rate_result, "field 'tvCombinnationRateResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_methods, "field 'rlMethods' and method 'onClick'");
    target.rlMethods = Utils.castView(view, R.id.rl_methods, "field 'rlMethods'", RelativeLayout.class);
    rlMethodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_year, "field 'rlYear' and method 'onClick'");
    target.rlYear = Utils.castView(view, R.id.rl_year, "field 'rlYear'", RelativeLayout.class);
    rlYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CombinationFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputBusiness = null;
    target.inputBusinessRate = null;
    target.inputBusinessNum = null;
    target.tvBusinessRateResult = null;
    target.tvMethods = null;
    target.tvYear = null;
    target.btnCalc = null;
    target.llCombination = null;
    target.inputCombinnation = null;
    target.inputCombinnationRate = null;
    target.inputCombinnationNum = null;
    target.tvCombinnationRateResult = null;
    target.rlMethods = null;
    target.rlYear = null;

    // Listeners are removed before the references are dropped so these views no longer call back
    // into the fragment.
    btnCalcView.setOnClickListener(null);
    btnCalcView = null;
    llCombinationView.setOnClickListener(null);
    llCombinationView = null;
    rlMethodsView.setOnClickListener(null);
    rlMethodsView = null;
    rlYearView.setOnClickListener(null);
    rlYearView = null;
  }
}
