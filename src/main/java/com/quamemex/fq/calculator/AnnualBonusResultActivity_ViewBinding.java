/*
 * Binds AnnualBonusResultActivity to its views with ButterKnife. Each annotated field is looked up
 * by id under a root view and assigned onto the activity, and the back arrow gets a debouncing
 * click listener that forwards to the activity's onClick. unbind undoes all of this once, clearing
 * the fields and the listener so the views are no longer held.
 */
package com.quamemex.fq.calculator;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class AnnualBonusResultActivity_ViewBinding implements Unbinder {
  private AnnualBonusResultActivity target;

  private View mybarIvBackView;

  public AnnualBonusResultActivity_ViewBinding(AnnualBonusResultActivity target) {
    // The window's decor view is the root for the lookups, so the activity's layout must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AnnualBonusResultActivity_ViewBinding(AnnualBonusResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    // The view is kept here only so unbind can detach its click listener later.
    mybarIvBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back reaches onClick
    // just once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.ivTax = Utils.findRequiredViewAsType(source, R.id.iv_tax, "field 'ivTax'", TextView.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
    target.tvTariff = Utils.findRequiredViewAsType(source, R.id.tv_tariff, "field 'tvTariff'", TextView.class);
    target.tvDeductionNum = Utils.findRequiredViewAsType(source, R.id.tv_deduction_num, "field 'tvDeductionNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AnnualBonusResultActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tvGet = null;
    target.ivTax = null;
    target.tvAverage = null;
    target.tvTariff = null;
    target.tvDeductionNum = null;

    // The listener is detached so the view no longer holds the anonymous class that refers back to
    // the activity.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
  }
}
