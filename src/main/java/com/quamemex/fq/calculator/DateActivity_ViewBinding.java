/*
 * Connects DateActivity's @BindView fields and its onClick method to the views of the inflated
 * layout, using ButterKnife. The single-argument constructor searches the window's decor view.
 * Every view is looked up and cast to its field type; the seven clickable ones are also kept in
 * private fields and given a DebouncingOnClickListener that forwards to target.onClick. unbind
 * reverses this by clearing the target, nulling its view fields and detaching every listener; a
 * second call throws.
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

public class DateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its marker that the bindings are
   * already cleared.
   */
  private DateActivity target;

  /**
   * These references let unbind detach the click listeners even though the target's own fields are
   * nulled first.
   */
  private View mybarIvBackView;
  private View rlStartDateView;
  private View rlEndDateView;
  private View llNormalView;
  private View ll360View;
  private View ivEqualView;
  private View tvTitleRightView;

  public DateActivity_ViewBinding(DateActivity target) {
    // Searching the decor view covers the whole window, so this constructor has to run after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public DateActivity_ViewBinding(final DateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and uses the description
    // string to name the field and method in that message.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout type change shows up at
    // bind time, not at first use.
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // dispatched, so a fast double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_date, "field 'rlStartDate' and method 'onClick'");
    target.rlStartDate = Utils.castView(view, R.id.rl_start_date, "field 'rlStartDate'", RelativeLayout.class);
    rlStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_date, "field 'rlEndDate' and method 'onClick'");
    target.rlEndDate = Utils.castView(view, R.id.rl_end_date, "field 'rlEndDate'", RelativeLayout.class);
    rlEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.ivNormal = Utils.findRequiredViewAsType(source, R.id.iv_normal, "field 'ivNormal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_normal, "field 'llNormal' and method 'onClick'");
    target.llNormal = Utils.castView(view, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    llNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv360 = Utils.findRequiredViewAsType(source, R.id.iv_360, "field 'iv360'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_360, "field 'll360' and method 'onClick'");
    target.ll360 = Utils.castView(view, R.id.ll_360, "field 'll360'", LinearLayout.class);
    ll360View = view;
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
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    // The field is named tvTitleRight but bound to the id mybar_tv_menu. The description string
    // uses the field name so errors point at the Java field.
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
    DateActivity target = this.target;
    // Calling unbind twice throws instead of silently passing, because target is cleared just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the views be released while the activity object itself may
    // still be referenced.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rlStartDate = null;
    target.rlEndDate = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.ivNormal = null;
    target.llNormal = null;
    target.iv360 = null;
    target.ll360 = null;
    target.ivEqual = null;
    target.tvDays = null;
    target.tvTitleRight = null;

    // Removing each listener drops the anonymous listener's hold on the activity through target.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    rlStartDateView.setOnClickListener(null);
    rlStartDateView = null;
    rlEndDateView.setOnClickListener(null);
    rlEndDateView = null;
    llNormalView.setOnClickListener(null);
    llNormalView = null;
    ll360View.setOnClickListener(null);
    ll360View = null;
    ivEqualView.setOnClickListener(null);
    ivEqualView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
