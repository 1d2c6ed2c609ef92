/*
 * Connects MortageResultActivity's view fields to the views in its layout and routes taps on the
 * back icon to the activity's onClick. The constructor looks up each id under the source view and
 * stores the result in the matching activity field. It also keeps the back icon in mybarIvBackView
 * so that its listener can be removed later. unbind reverses this: it clears its own target first,
 * then nulls every activity field and detaches the listener. The constructor needs the activity's
 * content view to be set already, because a required id that is missing makes the lookup throw.
 */
package com.quamemex.fq.calculator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class MortageResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is also how a
   * second unbind call is detected.
   */
  private MortageResultActivity target;

  /**
   * Kept only so unbind can remove the click listener. The activity field for the same view is
   * nulled before the listener is removed.
   */
  private View mybarIvBackView;

  public MortageResultActivity_ViewBinding(MortageResultActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity window are found. If this
    // runs before setContentView, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MortageResultActivity_ViewBinding(final MortageResultActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the id is absent. It names both
    // the field and the click method bound to this view.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener suppresses repeated taps in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.llDownPayment = Utils.findRequiredViewAsType(source, R.id.ll_down_payment, "field 'llDownPayment'", LinearLayout.class);
    target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_down_payment, "field 'tvDownPayment'", TextView.class);
    // Divider lines are bound as plain View, so they are not cast to any widget type.
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
    target.tvFirstMonth = Utils.findRequiredViewAsType(source, R.id.tv_first_month, "field 'tvFirstMonth'", TextView.class);
    target.llFirstMonth = Utils.findRequiredViewAsType(source, R.id.ll_first_month, "field 'llFirstMonth'", LinearLayout.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
    target.tvMonthReduce = Utils.findRequiredViewAsType(source, R.id.tv_month_reduce, "field 'tvMonthReduce'", TextView.class);
    target.llMonthReduce = Utils.findRequiredViewAsType(source, R.id.ll_month_reduce, "field 'llMonthReduce'", LinearLayout.class);
    target.vLine3 = Utils.findRequiredView(source, R.id.v_line_3, "field 'vLine3'");
    target.tvLoanTotal = Utils.findRequiredViewAsType(source, R.id.tv_loan_total, "field 'tvLoanTotal'", TextView.class);
    target.rlLoanTotal = Utils.findRequiredViewAsType(source, R.id.rl_loan_total, "field 'rlLoanTotal'", RelativeLayout.class);
    target.vLine4 = Utils.findRequiredView(source, R.id.v_line_4, "field 'vLine4'");
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    target.rlInterest = Utils.findRequiredViewAsType(source, R.id.rl_interest, "field 'rlInterest'", RelativeLayout.class);
    target.vLine5 = Utils.findRequiredView(source, R.id.v_line_5, "field 'vLine5'");
    target.tvRepaymentTotal = Utils.findRequiredViewAsType(source, R.id.tv_repayment_total, "field 'tvRepaymentTotal'", TextView.class);
    target.rlRepaymentTotal = Utils.findRequiredViewAsType(source, R.id.rl_repayment_total, "field 'rlRepaymentTotal'", RelativeLayout.class);
    target.vLine6 = Utils.findRequiredView(source, R.id.v_line_6, "field 'vLine6'");
    target.tvMonthNum = Utils.findRequiredViewAsType(source, R.id.tv_month_num, "field 'tvMonthNum'", TextView.class);
    target.rlMonthNum = Utils.findRequiredViewAsType(source, R.id.rl_month_num, "field 'rlMonthNum'", RelativeLayout.class);
    target.vLine7 = Utils.findRequiredView(source, R.id.v_line_7, "field 'vLine7'");
    // This is the last lookup; all the other label, row and divider views are found the same way
    // under the same source root.
    target.tvFirstMonthTip = Utils.findRequiredViewAsType(source, R.id.tv_first_month_tip, "field 'tvFirstMonthTip'", TextView.class);
  }

  @Override
  public void unbind() {
    MortageResultActivity target = this.target;
    // The target is copied to a local and the field is cleared before the work is done, so a
    // second unbind throws instead of running on a null activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.llDownPayment = null;
    target.tvDownPayment = null;
    target.vLine1 = null;
    target.tvFirstMonth = null;
    target.llFirstMonth = null;
    target.vLine2 = null;
    target.tvMonthReduce = null;
    target.llMonthReduce = null;
    target.vLine3 = null;
    target.tvLoanTotal = null;
    target.rlLoanTotal = null;
    target.vLine4 = null;
    target.tvInterest = null;
    target.rlInterest = null;
    target.vLine5 = null;
    target.tvRepaymentTotal = null;
    target.rlRepaymentTotal = null;
    target.vLine6 = null;
    target.tvMonthNum = null;
    target.rlMonthNum = null;
    target.vLine7 = null;
    target.tvFirstMonthTip = null;

    // Removing the listener stops the view from holding the anonymous listener, which refers to
    // the activity.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
  }
}
