/*
 * Connects CashflowActivity's annotated view fields to the views under a given root. Clicks on ten
 * of those views are routed to the activity's single onClick, which then branches on the view id.
 * Every lookup is required, so binding has to happen after the activity's content view is set, or
 * a missing id fails at once. unbind reverses the work by clearing each field and each listener.
 */
package com.quamemex.fq.calculator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class CashflowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CashflowActivity target;

  /**
   * Views that received click listeners, kept so that unbind can detach them.
   */
  private View mybarIvBackView;
  private View btnAddView;
  private View tvIView;
  private View ivPointPlusView;
  private View ivPointReduceView;
  private View btnReplayView;
  private View tvGuessView;
  private View activityCashflowView;
  private View ivEqualView;
  private View tvTitleRightView;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * layout.
   */
  public CashflowActivity_ViewBinding(CashflowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashflowActivity_ViewBinding(final CashflowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the tap to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler are looked up and cast in one step.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_i, "field 'tvI' and method 'onClick'");
    target.tvI = Utils.castView(view, R.id.tv_i, "field 'tvI'", TextView.class);
    tvIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIrr = Utils.findRequiredViewAsType(source, R.id.tv_irr, "field 'tvIrr'", TextView.class);
    target.tvNpv = Utils.findRequiredViewAsType(source, R.id.tv_npv, "field 'tvNpv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_point_plus, "field 'ivPointPlus' and method 'onClick'");
    // Assigned without a cast because the field is declared as a plain View.
    target.ivPointPlus = view;
    ivPointPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point_reduce, "field 'ivPointReduce' and method 'onClick'");
    target.ivPointReduce = view;
    ivPointReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onClick'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", TextView.class);
    btnReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no click listener here; row taps are handled by the item listener set in
    // initListener.
    target.rvParmars = Utils.findRequiredViewAsType(source, R.id.rv_parmars, "field 'rvParmars'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_guess, "field 'tvGuess' and method 'onClick'");
    target.tvGuess = Utils.castView(view, R.id.tv_guess, "field 'tvGuess'", TextView.class);
    tvGuessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is clickable too, so a tap on empty space reaches onClick and closes any
    // keypad.
    view = Utils.findRequiredView(source, R.id.activity_cashflow, "field 'activityCashflow' and method 'onClick'");
    target.activityCashflow = Utils.castView(view, R.id.activity_cashflow, "field 'activityCashflow'", LinearLayout.class);
    activityCashflowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_equal, "field 'ivEqual' and method 'onClick'");
    target.ivEqual = Utils.castView(view, R.id.iv_equal, "field 'ivEqual'", ImageView.class);
    ivEqualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar's right-hand text is bound to the field tvTitleRight under the id
    // mybar_tv_menu.
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.mybar_tv_menu, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashflowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so the activity no longer holds view references after unbinding.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.btnAdd = null;
    target.llOther = null;
    target.tvI = null;
    target.tvIrr = null;
    target.tvNpv = null;
    target.ivPointPlus = null;
    target.ivPointReduce = null;
    target.btnReplay = null;
    target.rvParmars = null;
    target.tvGuess = null;
    target.activityCashflow = null;
    target.ivEqual = null;
    target.tvTitleRight = null;

    // Listeners are detached before the saved views are dropped, so no further click reaches
    // onClick.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tvIView.setOnClickListener(null);
    tvIView = null;
    ivPointPlusView.setOnClickListener(null);
    ivPointPlusView = null;
    ivPointReduceView.setOnClickListener(null);
    ivPointReduceView = null;
    btnReplayView.setOnClickListener(null);
    btnReplayView = null;
    tvGuessView.setOnClickListener(null);
    tvGuessView = null;
    activityCashflowView.setOnClickListener(null);
    activityCashflowView = null;
    ivEqualView.setOnClickListener(null);
    ivEqualView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
