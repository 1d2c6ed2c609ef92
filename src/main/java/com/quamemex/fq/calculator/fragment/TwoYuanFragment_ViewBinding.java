/*
 * Looks up each view that TwoYuanFragment needs in the given source view, stores it in the
 * fragment's fields, and routes clicks on seven of them to the fragment's single onClick(View),
 * which tells them apart by the view passed in. The constructor must run after the layout is
 * inflated: every lookup is required and fails when its id is missing or the view has another
 * type. The seven clickable views are also kept in this object so unbind can detach their
 * listeners. unbind then drops the fragment reference, so a second call throws.
 */
package com.quamemex.fq.calculator.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quamemex.fq.R;

/**
 * Binds the @BindView fields and @OnClick methods declared in TwoYuanFragment (written in the style of
 * ButterKnife's generated code, whose processor does not run in this build).
 */
public class TwoYuanFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null marks the binding as released.
   */
  private TwoYuanFragment target;

  /**
   * Each of these fields holds a clickable view only so that unbind can remove its listener after
   * the fragment's own fields have already been nulled.
   */
  private View viewBtnAdd;

  private View viewIvEqualX;

  private View viewIvEqualY;

  private View viewBtnEqual;

  private View viewFragmentTwoYuan;

  private View viewTvX;

  private View viewTvY;

  public TwoYuanFragment_ViewBinding(final TwoYuanFragment target, View source) {
    this.target = target;

    // The view variable is reused for each clickable lookup: found by id, cast into the fragment
    // field, remembered here, and then given the listener.
    View view;
    // The quoted description appears only in the exception message when the id is absent or the
    // view is not a RecyclerView.
    target.rvParmars = Utils.findRequiredViewAsType(source, R.id.rv_parmars, "field 'rvParmars'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    viewBtnAdd = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on a later main-loop
    // pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_equal_x, "field 'ivEqualX' and method 'onClick'");
    target.ivEqualX = Utils.castView(view, R.id.iv_equal_x, "field 'ivEqualX'", ImageView.class);
    viewIvEqualX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_equal_y, "field 'ivEqualY' and method 'onClick'");
    target.ivEqualY = Utils.castView(view, R.id.iv_equal_y, "field 'ivEqualY'", ImageView.class);
    viewIvEqualY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This lookup and the other plain ones that follow get no listener, so unbind only nulls their
    // fields.
    target.llTipTop = Utils.findRequiredViewAsType(source, R.id.ll_tip_top, "field 'llTipTop'", LinearLayout.class);
    target.tvXAmount = Utils.findRequiredViewAsType(source, R.id.tv_x_amount, "field 'tvXAmount'", TextView.class);
    target.tvXPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_x_principal, "field 'tvXPrincipal'", TextView.class);
    target.tvXInterst = Utils.findRequiredViewAsType(source, R.id.tv_x_interst, "field 'tvXInterst'", TextView.class);
    target.tvYAmount = Utils.findRequiredViewAsType(source, R.id.tv_y_amount, "field 'tvYAmount'", TextView.class);
    target.tvYPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_y_principal, "field 'tvYPrincipal'", TextView.class);
    target.tvYInterst = Utils.findRequiredViewAsType(source, R.id.tv_y_interst, "field 'tvYInterst'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_equal, "field 'btnEqual' and method 'onClick'");
    target.btnEqual = Utils.castView(view, R.id.btn_equal, "field 'btnEqual'", ImageView.class);
    viewBtnEqual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAbourt = Utils.findRequiredViewAsType(source, R.id.tv_abourt, "field 'tvAbourt'", TextView.class);
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
    target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
    target.tvEquation = Utils.findRequiredViewAsType(source, R.id.tv_equation, "field 'tvEquation'", TextView.class);
    // The root layout is bound as clickable too, so taps on empty space reach onClick with this
    // view as the argument.
    view = Utils.findRequiredView(source, R.id.fragment_two_yuan, "field 'fragmentTwoYuan' and method 'onClick'");
    target.fragmentTwoYuan = Utils.castView(view, R.id.fragment_two_yuan, "field 'fragmentTwoYuan'", LinearLayout.class);
    viewFragmentTwoYuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_x, "field 'tvX' and method 'onClick'");
    target.tvX = Utils.castView(view, R.id.tv_x, "field 'tvX'", TextView.class);
    viewTvX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_y, "field 'tvY' and method 'onClick'");
    target.tvY = Utils.castView(view, R.id.tv_y, "field 'tvY'", TextView.class);
    viewTvY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTipBottom = Utils.findRequiredViewAsType(source, R.id.rl_tip_bottom, "field 'rlTipBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TwoYuanFragment target = this.target;
    // Guards against a second unbind; target is nulled just below, so every later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views of a destroyed layout be collected while the
    // fragment object itself lives on.
    target.rvParmars = null;
    target.btnAdd = null;
    target.ivEqualX = null;
    target.ivEqualY = null;
    target.llTipTop = null;
    target.tvXAmount = null;
    target.tvXPrincipal = null;
    target.tvXInterst = null;
    target.tvYAmount = null;
    target.tvYPrincipal = null;
    target.tvYInterst = null;
    target.btnEqual = null;
    target.tvAbourt = null;
    target.tvA = null;
    target.tvB = null;
    target.tvEquation = null;
    target.fragmentTwoYuan = null;
    target.tvX = null;
    target.tvY = null;
    target.rlTipBottom = null;

    // Listeners are cleared through the views kept here, because the fragment's references to them
    // were nulled above.
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewIvEqualX.setOnClickListener(null);
    viewIvEqualX = null;
    viewIvEqualY.setOnClickListener(null);
    viewIvEqualY = null;
    viewBtnEqual.setOnClickListener(null);
    viewBtnEqual = null;
    viewFragmentTwoYuan.setOnClickListener(null);
    viewFragmentTwoYuan = null;
    viewTvX.setOnClickListener(null);
    viewTvX = null;
    viewTvY.setOnClickListener(null);
    viewTvY = null;
  }
}
