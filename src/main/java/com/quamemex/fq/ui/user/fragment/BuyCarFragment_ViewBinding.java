/*
 * Connects BuyCarFragment's view fields to views in the inflated layout and routes clicks on the
 * two select-all views and the pay view to onViewClicked. unbind undoes both the field assignments
 * and the listeners.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BuyCarFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which also uses it to detect a second unbind.
   */
  private BuyCarFragment target;

  private View ivAllSelectView;

  private View tvAllSelectView;

  private View tvAtOncePayView;

  /**
   * Each required lookup throws if the id is missing from the layout or has the wrong view type;
   * the message names the field so the failure points at the binding.
   */
  public BuyCarFragment_ViewBinding(final BuyCarFragment target, View source) {
    this.target = target;

    View view;
    target.rvBuyCar = Utils.findRequiredViewAsType(source, R.id.rv_buy_car, "field 'rvBuyCar'", SwipeRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'ivAllSelect' and method 'onViewClicked'");
    target.ivAllSelect = Utils.castView(view, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    ivAllSelectView = view;
    // The debouncing listener drops repeated taps that come too close together, which limits
    // duplicate select or pay requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onViewClicked'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    tvAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_at_once_pay, "field 'tvAtOncePay' and method 'onViewClicked'");
    target.tvAtOncePay = Utils.castView(view, R.id.tv_at_once_pay, "field 'tvAtOncePay'", TextView.class);
    tvAtOncePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  /**
   * A second call throws. Clearing the fields and the click listeners stops the views and the
   * fragment from keeping references to each other.
   */
  @Override
  public void unbind() {
    BuyCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBuyCar = null;
    target.title = null;
    target.ivAllSelect = null;
    target.tvAllSelect = null;
    target.tvAllMoney = null;
    target.tvAtOncePay = null;
    target.llBottom = null;
    target.llEmpty = null;

    ivAllSelectView.setOnClickListener(null);
    ivAllSelectView = null;
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
    tvAtOncePayView.setOnClickListener(null);
    tvAtOncePayView = null;
  }
}
