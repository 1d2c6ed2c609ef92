/*
 * Connects CurrentFragment to its inflated layout. The constructor looks up five views by id,
 * stores them in the fragment's fields, and sends debounced clicks on the calc button and the root
 * layout to the fragment's onClick(View). unbind reverses this by clearing those fields and both
 * listeners.
 */
package com.quamemex.fq.calculator.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.calculator.widgets.InputView;

public class CurrentFragment_ViewBinding implements Unbinder {
  private CurrentFragment target;

  private View btnCalcView;

  private View llCurrentView;

  /**
   * Each lookup requires a view with that id and the expected type; the quoted text names the
   * field for the error raised if it is missing.
   */
  public CurrentFragment_ViewBinding(final CurrentFragment target, View source) {
    this.target = target;

    View view;
    target.inputAmount = Utils.findRequiredViewAsType(source, R.id.input_amount, "field 'inputAmount'", InputView.class);
    target.inputCycle = Utils.findRequiredViewAsType(source, R.id.input_cycle, "field 'inputCycle'", InputView.class);
    target.inputRate = Utils.findRequiredViewAsType(source, R.id.input_rate, "field 'inputRate'", InputView.class);
    view = Utils.findRequiredView(source, R.id.btn_calc, "field 'btnCalc' and method 'onClick'");
    target.btnCalc = Utils.castView(view, R.id.btn_calc, "field 'btnCalc'", TextView.class);
    btnCalcView = view;
    // Debounced, so rapid repeat taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_current, "field 'llCurrent' and method 'onClick'");
    target.llCurrent = Utils.castView(view, R.id.ll_current, "field 'llCurrent'", LinearLayout.class);
    llCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CurrentFragment target = this.target;
    // A second unbind fails with IllegalStateException, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputAmount = null;
    target.inputCycle = null;
    target.inputRate = null;
    target.btnCalc = null;
    target.llCurrent = null;

    btnCalcView.setOnClickListener(null);
    btnCalcView = null;
    llCurrentView.setOnClickListener(null);
    llCurrentView = null;
  }
}
