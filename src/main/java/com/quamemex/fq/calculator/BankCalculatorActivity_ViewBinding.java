/*
 * Binds the bank calculator activity's layout views to its fields and routes their clicks to it,
 * using ButterKnife's helpers. The constructor looks up each view by id from a root view, assigns
 * the typed ones to the activity's fields, and gives every clickable view a debouncing listener
 * that forwards to the activity's single onClick(View), which must tell the views apart by their
 * ids. The binding keeps its own references to the clickable views so that unbind can detach those
 * listeners later. unbind is meant to be called once, after which the activity's bound fields are
 * null again.
 */
package com.quamemex.fq.calculator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class BankCalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private BankCalculatorActivity target;

  /**
   * These references exist only so unbind can remove the listeners; several of the clicked views,
   * such as the equal-tab and point views, have no field on the activity.
   */
  private View mybarIvBackView;

  private View mybarTvMenuView;

  private View tvContentTab1View;

  private View tvContentTab2View;

  private View tvContentTab3View;

  private View tvContentTab4View;

  private View tvContentTab5View;

  private View viewEqualTab1;

  private View viewEqualTab2;

  private View viewEqualTab3;

  private View viewEqualTab4;

  private View viewEqualTab5;

  private View llStartView;

  private View llEndView;

  private View ivPointPlusView;

  private View ivPointReduceView;

  private View btnReplayView;

  public BankCalculatorActivity_ViewBinding(BankCalculatorActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public BankCalculatorActivity_ViewBinding(final BankCalculatorActivity target, View source) {
    // Set before any lookup, because the anonymous listeners read target from this final parameter
    // when a click arrives.
    this.target = target;

    View view;
    // The description string only feeds the exception message that findRequiredView throws when
    // the id is absent, naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout change of widget type
    // fails here rather than at first use.
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while a previous click from
    // any debounced view is still being handled, so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field-only binding: the title is looked up and cast in one step and gets no listener.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'tvTitleRight' and method 'onClick'");
    // The id mybar_tv_menu is stored in the field named tvTitleRight; both the field and onClick
    // see the same view.
    target.tvTitleRight = Utils.castView(view, R.id.mybar_tv_menu, "field 'tvTitleRight'", TextView.class);
    mybarTvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
    // Each of the five content tabs is both a field and a click source, bound the same way;
    // onClick receives the tapped view, so it can compare ids to know which tab was chosen.
    view = Utils.findRequiredView(source, R.id.tv_content_tab1, "field 'tvTab1' and method 'onClick'");
    target.tvTab1 = Utils.castView(view, R.id.tv_content_tab1, "field 'tvTab1'", TextView.class);
    tvContentTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content_tab2, "field 'tvTab2' and method 'onClick'");
    target.tvTab2 = Utils.castView(view, R.id.tv_content_tab2, "field 'tvTab2'", TextView.class);
    tvContentTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content_tab3, "field 'tvTab3' and method 'onClick'");
    target.tvTab3 = Utils.castView(view, R.id.tv_content_tab3, "field 'tvTab3'", TextView.class);
    tvContentTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content_tab4, "field 'tvTab4' and method 'onClick'");
    target.tvTab4 = Utils.castView(view, R.id.tv_content_tab4, "field 'tvTab4'", TextView.class);
    tvContentTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content_tab5, "field 'tvTab5' and method 'onClick'");
    target.tvTab5 = Utils.castView(view, R.id.tv_content_tab5, "field 'tvTab5'", TextView.class);
    tvContentTab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // imgEnd and imgStart are taken as plain View with no cast and no listener, so any widget type
    // with these ids is accepted.
    target.imgEnd = Utils.findRequiredView(source, R.id.iv_end, "field 'imgEnd'");
    target.imgStart = Utils.findRequiredView(source, R.id.iv_start, "field 'imgStart'");
    // From here on the views are bound for clicks only; nothing is written to the activity, and
    // the local field is the sole reference to each.
    view = Utils.findRequiredView(source, R.id.view_equal_tab1, "method 'onClick'");
    viewEqualTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_equal_tab2, "method 'onClick'");
    viewEqualTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_equal_tab3, "method 'onClick'");
    viewEqualTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_equal_tab4, "method 'onClick'");
    viewEqualTab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_equal_tab5, "method 'onClick'");
    viewEqualTab5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start, "method 'onClick'");
    llStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end, "method 'onClick'");
    llEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point_plus, "method 'onClick'");
    ivPointPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point_reduce, "method 'onClick'");
    ivPointReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last required lookup; a missing btn_replay makes the whole constructor throw, leaving
    // earlier listeners already attached.
    view = Utils.findRequiredView(source, R.id.btn_replay, "method 'onClick'");
    btnReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BankCalculatorActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing, because target was cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even if a later line throws, a repeat call still
    // reports the bindings as cleared.
    this.target = null;

    // Restores every field the constructor assigned on the activity, eleven in all, so the
    // activity stops holding these views after unbind.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tvTitleRight = null;
    target.linItem = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
    target.tvTab4 = null;
    target.tvTab5 = null;
    target.imgEnd = null;
    target.imgStart = null;

    // Removing each listener matters because the anonymous listeners capture target; leaving them
    // attached would keep the activity reachable through its views. Each view field is then nulled
    // so the binding itself drops the views.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
    tvContentTab1View.setOnClickListener(null);
    tvContentTab1View = null;
    tvContentTab2View.setOnClickListener(null);
    tvContentTab2View = null;
    tvContentTab3View.setOnClickListener(null);
    tvContentTab3View = null;
    tvContentTab4View.setOnClickListener(null);
    tvContentTab4View = null;
    tvContentTab5View.setOnClickListener(null);
    tvContentTab5View = null;
    viewEqualTab1.setOnClickListener(null);
    viewEqualTab1 = null;
    viewEqualTab2.setOnClickListener(null);
    viewEqualTab2 = null;
    viewEqualTab3.setOnClickListener(null);
    viewEqualTab3 = null;
    viewEqualTab4.setOnClickListener(null);
    viewEqualTab4 = null;
    viewEqualTab5.setOnClickListener(null);
    viewEqualTab5 = null;
    llStartView.setOnClickListener(null);
    llStartView = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
    ivPointPlusView.setOnClickListener(null);
    ivPointPlusView = null;
    ivPointReduceView.setOnClickListener(null);
    ivPointReduceView = null;
    btnReplayView.setOnClickListener(null);
    btnReplayView = null;
  }
}
