/*
 * Binds each view field of InterestRateActivity by id and sends clicks on thirteen views to its
 * single onClick method. Each listener is a ButterKnife DebouncingOnClickListener, so rapid repeat
 * taps are filtered. The constructor stores every clickable view in its own field so that unbind
 * can later detach its listener. unbind nulls all bound activity fields and works only once per
 * binding.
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

public class InterestRateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private InterestRateActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View backClickView;
  private View nameInterestClickView;
  private View rateLayoutClickView;
  private View effectiveInterestClickView;
  private View compoundNumClickView;
  private View mClickView;
  private View compoundClickView;
  private View aprEqualClickView;
  private View earEqualClickView;
  private View pointPlusClickView;
  private View pointReduceClickView;
  private View replayClickView;
  private View menuClickView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set before
   * this runs.
   */
  public InterestRateActivity_ViewBinding(InterestRateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is not found under source. The description string names
   * the field and method for that error.
   */
  public InterestRateActivity_ViewBinding(final InterestRateActivity target, View source) {
    this.target = target;

    View view;
    // Pattern for clickable views: look up once, cast to the field type, keep for unbind and
    // attach a listener that passes the same view to onClick, which switches on its id.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views shown without a click handler are found and cast in one call, and they get no
    // listener.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name_interest, "field 'tvNameInterest' and method 'onClick'");
    target.tvNameInterest = Utils.castView(view, R.id.tv_name_interest, "field 'tvNameInterest'", TextView.class);
    nameInterestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is clickable too. onClick uses taps on it to dismiss the keypads.
    view = Utils.findRequiredView(source, R.id.activity_interest_rate, "field 'activityInterestRate' and method 'onClick'");
    target.activityInterestRate = Utils.castView(view, R.id.activity_interest_rate, "field 'activityInterestRate'", LinearLayout.class);
    rateLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_effective_interest, "field 'tvEffectiveInterest' and method 'onClick'");
    target.tvEffectiveInterest = Utils.castView(view, R.id.tv_effective_interest, "field 'tvEffectiveInterest'", TextView.class);
    effectiveInterestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for the activity, but no click handler is attached.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_compound_num, "field 'llCompoundNum' and method 'onClick'");
    target.llCompoundNum = Utils.castView(view, R.id.ll_compound_num, "field 'llCompoundNum'", LinearLayout.class);
    compoundNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_m, "field 'tvM' and method 'onClick'");
    target.tvM = Utils.castView(view, R.id.tv_m, "field 'tvM'", TextView.class);
    mClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_compound, "field 'llCompound' and method 'onClick'");
    target.llCompound = Utils.castView(view, R.id.ll_compound, "field 'llCompound'", LinearLayout.class);
    compoundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These icons are only swapped by onClick when a compounding option is chosen, so they get no
    // listener.
    target.ivCompoundNum = Utils.findRequiredViewAsType(source, R.id.iv_compound_num, "field 'ivCompoundNum'", ImageView.class);
    target.ivCompound = Utils.findRequiredViewAsType(source, R.id.iv_compound, "field 'ivCompound'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_apr_interest_equal, "field 'ivAprInterestEqual' and method 'onClick'");
    target.ivAprInterestEqual = Utils.castView(view, R.id.iv_apr_interest_equal, "field 'ivAprInterestEqual'", ImageView.class);
    aprEqualClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ear_interest_equal, "field 'ivEarInterestEqual' and method 'onClick'");
    target.ivEarInterestEqual = Utils.castView(view, R.id.iv_ear_interest_equal, "field 'ivEarInterestEqual'", ImageView.class);
    earEqualClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point_plus, "field 'ivPointPlus' and method 'onClick'");
    // The field is declared as a plain View, so no cast is needed.
    target.ivPointPlus = view;
    pointPlusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point_reduce, "field 'ivPointReduce' and method 'onClick'");
    target.ivPointReduce = view;
    pointReduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onClick'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", TextView.class);
    replayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id mybar_tv_menu fills the field tvTitleRight, so the names differ.
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.mybar_tv_menu, "field 'tvTitleRight'", TextView.class);
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because the first call clears target.
   */
  @Override
  public void unbind() {
    InterestRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call fails at the check above instead of
    // reaching freed views.
    this.target = null;

    // After this, any use of these activity fields throws a NullPointerException, so unbinding
    // must come after the last view access.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tvNameInterest = null;
    target.activityInterestRate = null;
    target.tvEffectiveInterest = null;
    target.llContent = null;
    target.llCompoundNum = null;
    target.tvM = null;
    target.llCompound = null;
    target.ivCompoundNum = null;
    target.ivCompound = null;
    target.ivAprInterestEqual = null;
    target.ivEarInterestEqual = null;
    target.ivPointPlus = null;
    target.ivPointReduce = null;
    target.btnReplay = null;
    target.tvTitleRight = null;

    // Removing each listener drops the view's reference back to the activity through the anonymous
    // listener.
    backClickView.setOnClickListener(null);
    backClickView = null;
    nameInterestClickView.setOnClickListener(null);
    nameInterestClickView = null;
    rateLayoutClickView.setOnClickListener(null);
    rateLayoutClickView = null;
    effectiveInterestClickView.setOnClickListener(null);
    effectiveInterestClickView = null;
    compoundNumClickView.setOnClickListener(null);
    compoundNumClickView = null;
    mClickView.setOnClickListener(null);
    mClickView = null;
    compoundClickView.setOnClickListener(null);
    compoundClickView = null;
    aprEqualClickView.setOnClickListener(null);
    aprEqualClickView = null;
    earEqualClickView.setOnClickListener(null);
    earEqualClickView = null;
    pointPlusClickView.setOnClickListener(null);
    pointPlusClickView = null;
    pointReduceClickView.setOnClickListener(null);
    pointReduceClickView = null;
    replayClickView.setOnClickListener(null);
    replayClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
  }
}
