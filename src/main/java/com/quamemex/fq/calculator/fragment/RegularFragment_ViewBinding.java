/*
 * Wires RegularFragment to its layout: it looks up each bound view by id, stores it in the
 * fragment's field, and sends clicks on the calc button, the form background and the cycle row to
 * the fragment's onClick(View). unbind clears those fields and listeners, and calling it a second
 * time throws.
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

public class RegularFragment_ViewBinding implements Unbinder {
  private RegularFragment target;

  /**
   * The click-bound views are kept so unbind can detach their listeners.
   */
  private View btnCalcView;
  private View llRegularView;
  private View rlCycleView;

  public RegularFragment_ViewBinding(final RegularFragment target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw when the id is absent from source, and the quoted text names the
    // field in that error.
    target.inputAmount = Utils.findRequiredViewAsType(source, R.id.input_amount, "field 'inputAmount'", InputView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.inputRate = Utils.findRequiredViewAsType(source, R.id.input_rate, "field 'inputRate'", InputView.class);
    view = Utils.findRequiredView(source, R.id.btn_calc, "field 'btnCalc' and method 'onClick'");
    target.btnCalc = Utils.castView(view, R.id.btn_calc, "field 'btnCalc'", TextView.class);
    btnCalcView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap on
    // calc opens one result screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_regular, "field 'llRegular' and method 'onClick'");
    target.llRegular = Utils.castView(view, R.id.ll_regular, "field 'llRegular'", LinearLayout.class);
    llRegularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cycle, "field 'rlCycle' and method 'onClick'");
    target.rlCycle = Utils.castView(view, R.id.rl_cycle, "field 'rlCycle'", RelativeLayout.class);
    rlCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegularFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the cleanup, so a repeated unbind reaches the exception above.
    this.target = null;

    target.inputAmount = null;
    target.tvCycle = null;
    target.inputRate = null;
    target.btnCalc = null;
    target.llRegular = null;
    target.rlCycle = null;

    btnCalcView.setOnClickListener(null);
    btnCalcView = null;
    llRegularView.setOnClickListener(null);
    llRegularView = null;
    rlCycleView.setOnClickListener(null);
    rlCycleView = null;
  }
}
