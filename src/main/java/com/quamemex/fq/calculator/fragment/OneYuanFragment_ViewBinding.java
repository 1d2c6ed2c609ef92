/*
 * Connects OneYuanFragment's fields to views in its inflated layout and sends clicks on the add
 * button, the equals button and the root layout to the fragment's onClick. The constructor finds
 * each required view by id and assigns it to the fragment. For the three clickable views, it also
 * keeps the view in a local field and attaches a debouncing listener. unbind nulls every fragment
 * field, then removes the three listeners, and it can run only once.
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

public class OneYuanFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is how a repeated unbind is detected.
   */
  private OneYuanFragment target;

  /**
   * Kept alongside btnEqualView and fragmentOneYuanView so unbind can detach listeners after the
   * fragment's own fields are nulled.
   */
  private View btnAddView;

  private View btnEqualView;

  private View fragmentOneYuanView;

  public OneYuanFragment_ViewBinding(final OneYuanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field and method if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    btnAddView = view;
    // Every listener forwards to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvParmars = Utils.findRequiredViewAsType(source, R.id.rv_parmars, "field 'rvParmars'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_equal, "field 'btnEqual' and method 'onClick'");
    target.btnEqual = Utils.castView(view, R.id.btn_equal, "field 'btnEqual'", ImageView.class);
    btnEqualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    target.tvInterst = Utils.findRequiredViewAsType(source, R.id.tv_interst, "field 'tvInterst'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_one_yuan, "field 'fragmentOneYuan' and method 'onClick'");
    target.fragmentOneYuan = Utils.castView(view, R.id.fragment_one_yuan, "field 'fragmentOneYuan'", LinearLayout.class);
    fragmentOneYuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are only read for their heights by the fragment's layout listeners, so no
    // click listener is attached.
    target.llTipTop = Utils.findRequiredViewAsType(source, R.id.ll_tip_top, "field 'llTipTop'", LinearLayout.class);
    target.rlTipBottom = Utils.findRequiredViewAsType(source, R.id.rl_tip_bottom, "field 'rlTipBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OneYuanFragment target = this.target;
    // Throws on a second call, because the first call has already cleared the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAdd = null;
    target.rvParmars = null;
    target.btnEqual = null;
    target.tvAmount = null;
    target.tvPrincipal = null;
    target.tvInterst = null;
    target.fragmentOneYuan = null;
    target.llTipTop = null;
    target.rlTipBottom = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnEqualView.setOnClickListener(null);
    btnEqualView = null;
    fragmentOneYuanView.setOnClickListener(null);
    fragmentOneYuanView = null;
  }
}
