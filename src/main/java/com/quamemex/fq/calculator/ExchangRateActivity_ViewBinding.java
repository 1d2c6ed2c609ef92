/*
 * Connects an exchange-rate screen's layout to its activity, using the ButterKnife library. The
 * two-argument constructor looks up each view by resource id, casts it, and stores it in a field
 * on the activity. For fourteen of those views it also installs a click listener that forwards
 * every tap to the activity's single onClick(View) method. unbind() reverses this: it clears the
 * activity's view fields and detaches those listeners, and it may run only once.
 */
package com.quamemex.fq.calculator;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class ExchangRateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It becomes null in unbind(), and that null marks the binding as
   * already released.
   */
  private ExchangRateActivity target;

  /**
   * Raw references to each view that received a click listener, so unbind() can detach the
   * listener after the activity's fields are nulled. Views bound only for display, such as the
   * title and value texts, have no entry here.
   */
  private View mybarIvBackView;
  private View ivFlagView;
  private View tvCountryTypeView;
  private View rlValueView;
  private View ivFlag1View;
  private View tvCountryType1View;
  private View rlValue1View;
  private View ivChangeView;
  private View ivChange1View;
  private View ivFlag2View;
  private View ivChange2View;
  private View rlValue2View;
  private View tvCountryType2View;
  private View tvTitleRightView;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * be set before this runs or the lookups fail.
   */
  public ExchangRateActivity_ViewBinding(ExchangRateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id looked up below must exist in source, with the expected type. Utils.findRequiredView
   * throws IllegalStateException for a missing id, and castView throws for a wrong type, so one
   * mismatched layout aborts the whole binding.
   */
  public ExchangRateActivity_ViewBinding(final ExchangRateActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field and method in the exception message if the lookup
    // fails. It has no effect on a successful bind.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // Each listener captures the final target parameter, not this.target, so it keeps calling the
    // same activity until unbind() removes it. The debouncing base class drops a click that
    // arrives before its main-thread re-enable task runs. A quick double tap therefore reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, so onClick must tell the views apart by
        // p0's id.
        target.onClick(p0);
      }
    });
    // The title is display-only, so it needs no listener and no saved View reference.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_flag, "field 'ivFlag' and method 'onClick'");
    target.ivFlag = Utils.castView(view, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    ivFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_country_type, "field 'tvCountryType' and method 'onClick'");
    target.tvCountryType = Utils.castView(view, R.id.tv_country_type, "field 'tvCountryType'", TextView.class);
    tvCountryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the three rows binds a value, money-type and hold text without click handling. The
    // same pattern repeats below with the _1 and _2 id suffixes.
    target.tvVlaue = Utils.findRequiredViewAsType(source, R.id.tv_vlaue, "field 'tvVlaue'", TextView.class);
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.tvHold = Utils.findRequiredViewAsType(source, R.id.tv_hold, "field 'tvHold'", TextView.class);
    // The whole row container is clickable as well as its flag and country text. A tap on any of
    // the three reaches onClick with a different view.
    view = Utils.findRequiredView(source, R.id.rl_value, "field 'rlValue' and method 'onClick'");
    target.rlValue = Utils.castView(view, R.id.rl_value, "field 'rlValue'", RelativeLayout.class);
    rlValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flag_1, "field 'ivFlag1' and method 'onClick'");
    target.ivFlag1 = Utils.castView(view, R.id.iv_flag_1, "field 'ivFlag1'", ImageView.class);
    ivFlag1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_country_type_1, "field 'tvCountryType1' and method 'onClick'");
    target.tvCountryType1 = Utils.castView(view, R.id.tv_country_type_1, "field 'tvCountryType1'", TextView.class);
    tvCountryType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVlaue1 = Utils.findRequiredViewAsType(source, R.id.tv_vlaue_1, "field 'tvVlaue1'", TextView.class);
    target.tvMoneyType1 = Utils.findRequiredViewAsType(source, R.id.tv_money_type_1, "field 'tvMoneyType1'", TextView.class);
    target.tvHold1 = Utils.findRequiredViewAsType(source, R.id.tv_hold_1, "field 'tvHold1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_value1, "field 'rlValue1' and method 'onClick'");
    target.rlValue1 = Utils.castView(view, R.id.rl_value1, "field 'rlValue1'", RelativeLayout.class);
    rlValue1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivChange and ivChange1 are each bound and wired the same way as the flags. Any difference in
    // behavior lives in onClick.
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onClick'");
    target.ivChange = Utils.castView(view, R.id.iv_change, "field 'ivChange'", ImageView.class);
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_1, "field 'ivChange1' and method 'onClick'");
    target.ivChange1 = Utils.castView(view, R.id.iv_change_1, "field 'ivChange1'", ImageView.class);
    ivChange1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flag_2, "field 'ivFlag2' and method 'onClick'");
    target.ivFlag2 = Utils.castView(view, R.id.iv_flag_2, "field 'ivFlag2'", ImageView.class);
    ivFlag2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_2, "field 'ivChange2' and method 'onClick'");
    target.ivChange2 = Utils.castView(view, R.id.iv_change_2, "field 'ivChange2'", ImageView.class);
    ivChange2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVlaue2 = Utils.findRequiredViewAsType(source, R.id.tv_vlaue_2, "field 'tvVlaue2'", TextView.class);
    target.tvMoneyType2 = Utils.findRequiredViewAsType(source, R.id.tv_money_type_2, "field 'tvMoneyType2'", TextView.class);
    target.tvHold2 = Utils.findRequiredViewAsType(source, R.id.tv_hold_2, "field 'tvHold2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_value2, "field 'rlValue2' and method 'onClick'");
    target.rlValue2 = Utils.castView(view, R.id.rl_value2, "field 'rlValue2'", RelativeLayout.class);
    rlValue2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_country_type_2, "field 'tvCountryType2' and method 'onClick'");
    target.tvCountryType2 = Utils.castView(view, R.id.tv_country_type_2, "field 'tvCountryType2'", TextView.class);
    tvCountryType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The resource id is mybar_tv_menu, but the activity field is tvTitleRight. Renaming either
    // side means editing both the id and the field string here.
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
    // Copies the field into a local before clearing it, so the rest of the method works on the
    // activity while this binding already reads as released.
    ExchangRateActivity target = this.target;
    // A second unbind() call lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that touches any bound view gets null. Callers should
    // unbind only when the views are no longer used, for example during teardown.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.ivFlag = null;
    target.tvCountryType = null;
    target.tvVlaue = null;
    target.tvMoneyType = null;
    target.tvHold = null;
    target.rlValue = null;
    target.ivFlag1 = null;
    target.tvCountryType1 = null;
    target.tvVlaue1 = null;
    target.tvMoneyType1 = null;
    target.tvHold1 = null;
    target.rlValue1 = null;
    target.ivChange = null;
    target.ivChange1 = null;
    target.ivFlag2 = null;
    target.ivChange2 = null;
    target.tvVlaue2 = null;
    target.tvMoneyType2 = null;
    target.tvHold2 = null;
    target.rlValue2 = null;
    target.tvCountryType2 = null;
    target.tvTitleRight = null;

    // Removing each listener breaks the link from the view through the anonymous listener back to
    // the activity. The references are then nulled so this binding stops holding the views.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    ivFlagView.setOnClickListener(null);
    ivFlagView = null;
    tvCountryTypeView.setOnClickListener(null);
    tvCountryTypeView = null;
    rlValueView.setOnClickListener(null);
    rlValueView = null;
    ivFlag1View.setOnClickListener(null);
    ivFlag1View = null;
    tvCountryType1View.setOnClickListener(null);
    tvCountryType1View = null;
    rlValue1View.setOnClickListener(null);
    rlValue1View = null;
    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
    ivChange1View.setOnClickListener(null);
    ivChange1View = null;
    ivFlag2View.setOnClickListener(null);
    ivFlag2View = null;
    ivChange2View.setOnClickListener(null);
    ivChange2View = null;
    rlValue2View.setOnClickListener(null);
    rlValue2View = null;
    tvCountryType2View.setOnClickListener(null);
    tvCountryType2View = null;
    // The menu text view is released last. It follows the same detach-then-null order as the
    // others.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
