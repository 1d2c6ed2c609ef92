/*
 * Connects MonthlyPayFragment's fields to views in its inflated layout and sends clicks on three
 * of them to the fragment's onClick. The constructor looks up each view by id and stores it in the
 * fragment. For the root layout, the threshold row and the calculate button, it also keeps the
 * view locally and attaches a debouncing click listener that forwards to target.onClick. unbind
 * undoes this: it nulls the fragment's fields, removes those three listeners and drops the local
 * references.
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

public class MonthlyPayFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the bindings are already gone.
   */
  private MonthlyPayFragment target;

  /**
   * Kept only so unbind can remove the click listener; rlThresholdView and btnCalcView serve the
   * same purpose.
   */
  private View fragmentMonthlyPayView;

  private View rlThresholdView;

  private View btnCalcView;

  public MonthlyPayFragment_ViewBinding(final MonthlyPayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view has another type, so the layout must contain every id bound here.
    target.inputMonthlyPay = Utils.findRequiredViewAsType(source, R.id.input_monthly_pay, "field 'inputMonthlyPay'", InputView.class);
    view = Utils.findRequiredView(source, R.id.fragment_monthly_pay, "field 'fragmentMonthlyPay' and method 'onClick'");
    target.fragmentMonthlyPay = Utils.castView(view, R.id.fragment_monthly_pay, "field 'fragmentMonthlyPay'", LinearLayout.class);
    fragmentMonthlyPayView = view;
    // All three listeners call the same onClick, so the fragment has to tell the sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputAccuFund = Utils.findRequiredViewAsType(source, R.id.input_accu_fund, "field 'inputAccuFund'", InputView.class);
    target.inputMedi = Utils.findRequiredViewAsType(source, R.id.input_medi, "field 'inputMedi'", InputView.class);
    target.inputEndowment = Utils.findRequiredViewAsType(source, R.id.input_endowment, "field 'inputEndowment'", InputView.class);
    target.inputNemployment = Utils.findRequiredViewAsType(source, R.id.input_nemployment, "field 'inputNemployment'", InputView.class);
    target.inputInjury = Utils.findRequiredViewAsType(source, R.id.input_injury, "field 'inputInjury'", InputView.class);
    target.inputBirth = Utils.findRequiredViewAsType(source, R.id.input_birth, "field 'inputBirth'", InputView.class);
    view = Utils.findRequiredView(source, R.id.rl_threshold, "field 'rlThreshold' and method 'onClick'");
    target.rlThreshold = Utils.castView(view, R.id.rl_threshold, "field 'rlThreshold'", RelativeLayout.class);
    rlThresholdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calc, "field 'btnCalc' and method 'onClick'");
    target.btnCalc = Utils.castView(view, R.id.btn_calc, "field 'btnCalc'", TextView.class);
    btnCalcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvThreshold = Utils.findRequiredViewAsType(source, R.id.tv_threshold, "field 'tvThreshold'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthlyPayFragment target = this.target;
    // A second unbind throws here instead of reaching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputMonthlyPay = null;
    target.fragmentMonthlyPay = null;
    target.inputAccuFund = null;
    target.inputMedi = null;
    target.inputEndowment = null;
    target.inputNemployment = null;
    target.inputInjury = null;
    target.inputBirth = null;
    target.rlThreshold = null;
    target.btnCalc = null;
    target.tvThreshold = null;

    // The listeners are removed through these local references because the fragment fields were
    // nulled just above.
    fragmentMonthlyPayView.setOnClickListener(null);
    fragmentMonthlyPayView = null;
    rlThresholdView.setOnClickListener(null);
    rlThresholdView = null;
    btnCalcView.setOnClickListener(null);
    btnCalcView = null;
  }
}
