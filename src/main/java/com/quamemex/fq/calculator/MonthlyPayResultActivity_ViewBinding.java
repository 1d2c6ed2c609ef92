/*
 * Connects MonthlyPayResultActivity to its layout. The constructor looks up each annotated view by
 * id, casts it to the field's type and assigns it to the activity, then routes back-arrow clicks
 * to the activity's onClick. unbind reverses this by nulling every field and detaching the
 * listener. It can run only once, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.quamemex.fq.calculator;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class MonthlyPayResultActivity_ViewBinding implements Unbinder {
  private MonthlyPayResultActivity target;

  private View mybarIvBackView;

  /**
   * Searches from the window's decor view. It must run after the content view is set, because each
   * required lookup throws when its id is not found.
   */
  public MonthlyPayResultActivity_ViewBinding(MonthlyPayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthlyPayResultActivity_ViewBinding(final MonthlyPayResultActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the id is absent. The raw view is
    // also kept in mybarIvBackView so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a rapid double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.ivTax = Utils.findRequiredViewAsType(source, R.id.iv_tax, "field 'ivTax'", TextView.class);
    target.tvAccumulation = Utils.findRequiredViewAsType(source, R.id.tv_accumulation, "field 'tvAccumulation'", TextView.class);
    target.tvEdical = Utils.findRequiredViewAsType(source, R.id.tv_edical, "field 'tvEdical'", TextView.class);
    target.tvEndowment = Utils.findRequiredViewAsType(source, R.id.tv_endowment, "field 'tvEndowment'", TextView.class);
    target.tvUnemployment = Utils.findRequiredViewAsType(source, R.id.tv_unemployment, "field 'tvUnemployment'", TextView.class);
    target.tvInjury = Utils.findRequiredViewAsType(source, R.id.tv_injury, "field 'tvInjury'", TextView.class);
    target.tvAternity = Utils.findRequiredViewAsType(source, R.id.tv_aternity, "field 'tvAternity'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthlyPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tvGet = null;
    target.ivTax = null;
    target.tvAccumulation = null;
    target.tvEdical = null;
    target.tvEndowment = null;
    target.tvUnemployment = null;
    target.tvInjury = null;
    target.tvAternity = null;

    // Clearing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
  }
}
