/*
 * Looks up the views of a CurrencyActivity screen by resource id under one root view, stores them
 * in the activity's fields, and sends clicks on 23 of them to the activity's single onClick(View)
 * method. The constructor does all lookups and listener wiring in one pass, so it must run after
 * the activity's layout is in place. Each clickable view is also kept in a private field of this
 * binder so that unbind() can remove its listener after the activity's own fields have been
 * cleared. The target reference is the only lifecycle state: it is set once at construction, and
 * unbind() clears it, so a second unbind() throws.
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

public class CurrencyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses it as the flag for whether the
   * bindings have already been cleared.
   */
  private CurrencyActivity target;

  /**
   * This field and the others ending in Click hold the same view objects as the activity's fields,
   * but the binder owns them. That lets unbind() still reach each view to detach its listener
   * after the activity's fields are set to null.
   */
  private View mybarIvBackClick;

  private View tvCurrencyNClick;

  private View ivCurrencyNEqualClick;

  private View tvCurrencyIyClick;

  private View ivCurrencyIyEqualClick;

  private View tvCurrencyPvClick;

  private View ivCurrencyPvEqualClick;

  private View tvCurrencyPmtClick;

  private View ivCurrencyPmtEqualClick;

  private View tvCurrencyFvClick;

  private View ivCurrencyFvEqualClick;

  private View ivDownClick;

  private View tvCurrencyPyClick;

  private View tvCurrencyCyClick;

  private View tvCurrencyGClick;

  private View ivPointPlusClick;

  private View ivPointReduceClick;

  private View btnReplayClick;

  private View llEndClick;

  private View llStartClick;

  private View activityCurrencyClick;

  private View llContentClick;

  private View tvTitleRightClick;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run;
   * otherwise a required lookup fails with an exception that names the field from its description
   * string.
   */
  public CurrencyActivity_ViewBinding(CurrencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source, so a layout missing any of these
   * ids stops construction at that point and leaves the fields before it already assigned.
   */
  public CurrencyActivity_ViewBinding(final CurrencyActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views follow one pattern: find the untyped view, cast it to the field's type, keep
    // a private copy for unbind(), then attach a listener. The description string is only used in
    // the exception message when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackClick = view;
    // The debouncing listener drops a second click that arrives before the first has been handled
    // on the main thread, so a fast double tap does not run onClick twice. Every listener here
    // forwards to the same target.onClick, so the activity must tell views apart, for example by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title is looked up and cast in one call and gets no listener, so it has no private copy
    // and unbind() only nulls the activity's field.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_currency_n, "field 'tvCurrencyN' and method 'onClick'");
    target.tvCurrencyN = Utils.castView(view, R.id.tv_currency_n, "field 'tvCurrencyN'", TextView.class);
    tvCurrencyNClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The N, I/Y, PV, PMT and FV labels each have a matching equals icon, and both the label and
    // the icon are wired to onClick.
    view = Utils.findRequiredView(source, R.id.iv_currency_n_equal, "field 'ivCurrencyNEqual' and method 'onClick'");
    target.ivCurrencyNEqual = Utils.castView(view, R.id.iv_currency_n_equal, "field 'ivCurrencyNEqual'", ImageView.class);
    ivCurrencyNEqualClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_iy, "field 'tvCurrencyIy' and method 'onClick'");
    target.tvCurrencyIy = Utils.castView(view, R.id.tv_currency_iy, "field 'tvCurrencyIy'", TextView.class);
    tvCurrencyIyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_currency_iy_equal, "field 'ivCurrencyIyEqual' and method 'onClick'");
    target.ivCurrencyIyEqual = Utils.castView(view, R.id.iv_currency_iy_equal, "field 'ivCurrencyIyEqual'", ImageView.class);
    ivCurrencyIyEqualClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_pv, "field 'tvCurrencyPv' and method 'onClick'");
    target.tvCurrencyPv = Utils.castView(view, R.id.tv_currency_pv, "field 'tvCurrencyPv'", TextView.class);
    tvCurrencyPvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_currency_pv_equal, "field 'ivCurrencyPvEqual' and method 'onClick'");
    target.ivCurrencyPvEqual = Utils.castView(view, R.id.iv_currency_pv_equal, "field 'ivCurrencyPvEqual'", ImageView.class);
    ivCurrencyPvEqualClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_pmt, "field 'tvCurrencyPmt' and method 'onClick'");
    target.tvCurrencyPmt = Utils.castView(view, R.id.tv_currency_pmt, "field 'tvCurrencyPmt'", TextView.class);
    tvCurrencyPmtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_currency_pmt_equal, "field 'ivCurrencyPmtEqual' and method 'onClick'");
    target.ivCurrencyPmtEqual = Utils.castView(view, R.id.iv_currency_pmt_equal, "field 'ivCurrencyPmtEqual'", ImageView.class);
    ivCurrencyPmtEqualClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_fv, "field 'tvCurrencyFv' and method 'onClick'");
    target.tvCurrencyFv = Utils.castView(view, R.id.tv_currency_fv, "field 'tvCurrencyFv'", TextView.class);
    tvCurrencyFvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_currency_fv_equal, "field 'ivCurrencyFvEqual' and method 'onClick'");
    target.ivCurrencyFvEqual = Utils.castView(view, R.id.iv_currency_fv_equal, "field 'ivCurrencyFvEqual'", ImageView.class);
    ivCurrencyFvEqualClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivDown is an ImageView wired to the shared click handler like the labels above; it has no
    // paired equals icon.
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    ivDownClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_py, "field 'tvCurrencyPy' and method 'onClick'");
    target.tvCurrencyPy = Utils.castView(view, R.id.tv_currency_py, "field 'tvCurrencyPy'", TextView.class);
    tvCurrencyPyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the N to FV equals icons, the P/Y, C/Y and G equals icons are bound without a
    // listener, so tapping them does not reach onClick.
    target.ivCurrencyPyEqual = Utils.findRequiredViewAsType(source, R.id.iv_currency_py_equal, "field 'ivCurrencyPyEqual'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_currency_cy, "field 'tvCurrencyCy' and method 'onClick'");
    target.tvCurrencyCy = Utils.castView(view, R.id.tv_currency_cy, "field 'tvCurrencyCy'", TextView.class);
    tvCurrencyCyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCurrencyCyEqual = Utils.findRequiredViewAsType(source, R.id.iv_currency_cy_equal, "field 'ivCurrencyCyEqual'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_currency_g, "field 'tvCurrencyG' and method 'onClick'");
    target.tvCurrencyG = Utils.castView(view, R.id.tv_currency_g, "field 'tvCurrencyG'", TextView.class);
    tvCurrencyGClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCurrencyGEqual = Utils.findRequiredViewAsType(source, R.id.iv_currency_g_equal, "field 'ivCurrencyGEqual'", ImageView.class);
    // The plus and minus point views are stored without a cast, so their fields on the activity
    // are plain View and any subclass in the layout is accepted.
    view = Utils.findRequiredView(source, R.id.iv_point_plus, "field 'ivPointPlus' and method 'onClick'");
    target.ivPointPlus = view;
    ivPointPlusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point_reduce, "field 'ivPointReduce' and method 'onClick'");
    target.ivPointReduce = view;
    ivPointReduceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnReplay is cast to TextView, so the layout element must be a TextView or a subclass of it,
    // or the cast throws with the given description.
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onClick'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", TextView.class);
    btnReplayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llOther is only looked up; clicks inside it reach onClick only through children that have
    // their own listeners or through the clickable ancestors bound below.
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onClick'");
    target.llEnd = Utils.castView(view, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    llEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onClick'");
    target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    llStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The root container activity_currency is itself clickable, so taps that no clickable child
    // consumes also reach onClick with this view as the argument.
    view = Utils.findRequiredView(source, R.id.activity_currency, "field 'activityCurrency' and method 'onClick'");
    target.activityCurrency = Utils.castView(view, R.id.activity_currency, "field 'activityCurrency'", LinearLayout.class);
    activityCurrencyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivEnd and ivStart are looked up without listeners; taps on them go to the enclosing llEnd
    // and llStart listeners when those layouts contain them.
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    // llContent is clickable as well, so a tap inside it that no child consumes arrives at onClick
    // with llContent, not the root view.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The resource id mybar_tv_menu is bound to the field tvTitleRight, so searching by either
    // name alone will not find the other.
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.mybar_tv_menu, "field 'tvTitleRight'", TextView.class);
    tvTitleRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches every listener set by the constructor. It must
   * be called at most once; the second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    CurrencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a repeated call fails at the null check rather
    // than partway through the cleanup.
    this.target = null;

    // After these assignments, activity code that reads any bound field gets null, so such reads
    // must not happen after unbind().
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tvCurrencyN = null;
    target.ivCurrencyNEqual = null;
    target.tvCurrencyIy = null;
    target.ivCurrencyIyEqual = null;
    target.tvCurrencyPv = null;
    target.ivCurrencyPvEqual = null;
    target.tvCurrencyPmt = null;
    target.ivCurrencyPmtEqual = null;
    target.tvCurrencyFv = null;
    target.ivCurrencyFvEqual = null;
    target.ivDown = null;
    target.tvCurrencyPy = null;
    target.ivCurrencyPyEqual = null;
    target.tvCurrencyCy = null;
    target.ivCurrencyCyEqual = null;
    target.tvCurrencyG = null;
    target.ivCurrencyGEqual = null;
    target.ivPointPlus = null;
    target.ivPointReduce = null;
    target.btnReplay = null;
    target.llOther = null;
    target.llEnd = null;
    target.llStart = null;
    target.activityCurrency = null;
    target.ivEnd = null;
    target.ivStart = null;
    target.llContent = null;
    target.tvTitleRight = null;

    // Listeners are removed through the binder's private copies because the activity's fields are
    // already null at this point. Removing them drops each listener's reference to the activity,
    // so a view that outlives this binding no longer calls its onClick.
    mybarIvBackClick.setOnClickListener(null);
    mybarIvBackClick = null;
    tvCurrencyNClick.setOnClickListener(null);
    tvCurrencyNClick = null;
    ivCurrencyNEqualClick.setOnClickListener(null);
    ivCurrencyNEqualClick = null;
    tvCurrencyIyClick.setOnClickListener(null);
    tvCurrencyIyClick = null;
    ivCurrencyIyEqualClick.setOnClickListener(null);
    ivCurrencyIyEqualClick = null;
    tvCurrencyPvClick.setOnClickListener(null);
    tvCurrencyPvClick = null;
    ivCurrencyPvEqualClick.setOnClickListener(null);
    ivCurrencyPvEqualClick = null;
    tvCurrencyPmtClick.setOnClickListener(null);
    tvCurrencyPmtClick = null;
    ivCurrencyPmtEqualClick.setOnClickListener(null);
    ivCurrencyPmtEqualClick = null;
    tvCurrencyFvClick.setOnClickListener(null);
    tvCurrencyFvClick = null;
    ivCurrencyFvEqualClick.setOnClickListener(null);
    ivCurrencyFvEqualClick = null;
    ivDownClick.setOnClickListener(null);
    ivDownClick = null;
    tvCurrencyPyClick.setOnClickListener(null);
    tvCurrencyPyClick = null;
    tvCurrencyCyClick.setOnClickListener(null);
    tvCurrencyCyClick = null;
    tvCurrencyGClick.setOnClickListener(null);
    tvCurrencyGClick = null;
    ivPointPlusClick.setOnClickListener(null);
    ivPointPlusClick = null;
    ivPointReduceClick.setOnClickListener(null);
    ivPointReduceClick = null;
    btnReplayClick.setOnClickListener(null);
    btnReplayClick = null;
    llEndClick.setOnClickListener(null);
    llEndClick = null;
    llStartClick.setOnClickListener(null);
    llStartClick = null;
    activityCurrencyClick.setOnClickListener(null);
    activityCurrencyClick = null;
    llContentClick.setOnClickListener(null);
    llContentClick = null;
    // The last clickable view is released in the same way; only target and the Click fields are
    // reset here, so the binder can be discarded afterwards.
    tvTitleRightClick.setOnClickListener(null);
    tvTitleRightClick = null;
  }
}
