/*
 * Looks up four views by id in a root view and writes them into DepositResultActivity's fields,
 * wiring only the back image to the activity's onClick; unbind later clears those fields and that
 * listener, and may be called only once.
 */
package com.quamemex.fq.calculator;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quamemex.fq.R;

/**
 * Binds the @BindView fields and @OnClick methods declared in DepositResultActivity (written in the style of
 * ButterKnife's generated code, whose processor does not run in this build).
 */
public class DepositResultActivity_ViewBinding implements Unbinder {
  private DepositResultActivity target;

  private View viewMybarIvBack;

  public DepositResultActivity_ViewBinding(DepositResultActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DepositResultActivity_ViewBinding(final DepositResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description string when the id is
    // absent, so a layout without mybar_iv_back fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    viewMybarIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.ivIncome = Utils.findRequiredViewAsType(source, R.id.iv_income, "field 'ivIncome'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    DepositResultActivity target = this.target;
    // A second unbind finds target already null and throws, so the binder must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.ivIncome = null;
    target.tvTotal = null;

    viewMybarIvBack.setOnClickListener(null);
    viewMybarIvBack = null;
  }
}
