/*
 * Connects CalculatorActivity to its inflated layout by looking up each view by resource id,
 * storing it in a field of the activity, and attaching a click listener that forwards to the
 * activity's single onClick(View) method. Construction does all the lookups and wiring at once and
 * fails fast when a required view is missing or has the wrong type. Private fields keep a
 * reference to every view that received a listener, so unbind() can later remove those listeners.
 * The only state is the target reference and those view references, and unbind() may run only once
 * after construction.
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

/**
 * Implements the ButterKnife Unbinder contract, so whoever creates this object keeps it and calls
 * unbind() when the activity's views should be released.
 */
public class CalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs, and unbind() relies on that: a null value
   * means the bindings were already cleared.
   */
  private CalculatorActivity target;

  // Views with click listeners, kept so unbind() can detach them
  private View viewMybarIvBack;
  private View viewLlXSquare2;
  private View viewLlXRoot2;
  private View viewLlXSquareY;
  private View viewLlXRootY;
  private View viewTvDivided12;
  private View viewLlLn;
  private View viewESquareX;
  private View viewLlLog;
  private View viewLlReciprocal;
  private View viewTvMultiply12;
  private View viewTvPositiveAndNegative;
  private View viewTvPerCent;
  private View viewTvLeftBracket;
  private View viewTvRightBracket;
  private View viewTvClear;
  private View viewLlBack;
  private View viewTv7;
  private View viewTv8;
  private View viewTv9;
  private View viewTvDivided;
  private View viewTv4;
  private View viewTv5;
  private View viewTv6;
  private View viewTvMultiply;
  private View viewTv1;
  private View viewTv2;
  private View viewTv3;
  private View viewTvReduce;
  private View viewTv0;
  private View viewTvPoint;
  private View viewTvEqual;
  private View viewTvPlus;
  private View viewIvPointPlus;
  private View viewIvPointReduce;
  private View viewTvTitleRight;
  /**
   * Holds the only reference to the btn_replay view, because that view is bound for its click
   * handler alone and is never stored in a field of the activity.
   */
  private View viewBtnReplay;

  /**
   * Uses the window's decor view as the root to search, so every view of the content layout can be
   * found. The activity's content must already be set when this runs, or each required lookup
   * below throws.
   */
  public CalculatorActivity_ViewBinding(CalculatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the activity's view fields and wires every click listener in one pass. It throws as soon
   * as a view is missing, so a partly bound activity is never left behind.
   */
  public CalculatorActivity_ViewBinding(final CalculatorActivity target, View source) {
    this.target = target;

    // Reused for each lookup, so the view just found can be stored in both the activity field and
    // the matching private field without searching for it a second time.
    View view;
    // findRequiredView throws if source has no view with this id, and castView throws if the view
    // is not an ImageView. The description strings only name the field and method in those error
    // messages; for example, a layout without mybar_iv_back fails with a message that mentions
    // field 'mybarIvBack' and method 'onClick'.
    target.mybarIvBack = Utils.castView(view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'"), R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    viewMybarIvBack = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap reaches doClick once. The anonymous class keeps the final target, which is
    // why unbind() removes these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are only displayed and get no click listener. findRequiredViewAsType
    // combines the lookup and the cast, and nothing needs to be detached later, so no private
    // field is kept.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.tvFormula = Utils.findRequiredViewAsType(source, R.id.tv_formula, "field 'tvFormula'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // Each clickable view from here on follows the same three steps: look up and cast into the
    // activity field, remember it in a private field, and attach a listener. Every listener calls
    // the same target.onClick, so the activity must tell the buttons apart by v.getId().
    target.llXSquare2 = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_x_square_2, "field 'llXSquare2' and method 'onClick'"), R.id.ll_x_square_2, "field 'llXSquare2'", LinearLayout.class);
    viewLlXSquare2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llXRoot2 = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_x_root_2, "field 'llXRoot2' and method 'onClick'"), R.id.ll_x_root_2, "field 'llXRoot2'", LinearLayout.class);
    viewLlXRoot2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llXSquareY = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_x_square_y, "field 'llXSquareY' and method 'onClick'"), R.id.ll_x_square_y, "field 'llXSquareY'", LinearLayout.class);
    viewLlXSquareY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llXRootY = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_x_root_y, "field 'llXRootY' and method 'onClick'"), R.id.ll_x_root_y, "field 'llXRootY'", LinearLayout.class);
    viewLlXRootY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDivided12 = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_divided_12, "field 'tvDivided12' and method 'onClick'"), R.id.tv_divided_12, "field 'tvDivided12'", TextView.class);
    viewTvDivided12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The function keys from ll_ln through ll_reciprocal are LinearLayout containers, so a tap
    // anywhere inside the container reaches onClick with the container as v, not with a child
    // view.
    target.llLn = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_ln, "field 'llLn' and method 'onClick'"), R.id.ll_ln, "field 'llLn'", LinearLayout.class);
    viewLlLn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.eSquareX = Utils.castView(view = Utils.findRequiredView(source, R.id.e_square_x, "field 'eSquareX' and method 'onClick'"), R.id.e_square_x, "field 'eSquareX'", LinearLayout.class);
    viewESquareX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLog = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_log, "field 'llLog' and method 'onClick'"), R.id.ll_log, "field 'llLog'", LinearLayout.class);
    viewLlLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llReciprocal = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_reciprocal, "field 'llReciprocal' and method 'onClick'"), R.id.ll_reciprocal, "field 'llReciprocal'", LinearLayout.class);
    viewLlReciprocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_multiply_12 and tv_divided_12 are separate ids from the plain tv_multiply and tv_divided
    // keys bound further down, so onClick receives different ids for them even if the labels look
    // alike.
    target.tvMultiply12 = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_multiply_12, "field 'tvMultiply12' and method 'onClick'"), R.id.tv_multiply_12, "field 'tvMultiply12'", TextView.class);
    viewTvMultiply12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The keys from tv_positive_and_negative to ll_back are bound the same way. Each id listed
    // here must exist in the layout, or construction stops at the first one that is missing.
    target.tvPositiveAndNegative = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_positive_and_negative, "field 'tvPositiveAndNegative' and method 'onClick'"), R.id.tv_positive_and_negative, "field 'tvPositiveAndNegative'", TextView.class);
    viewTvPositiveAndNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPerCent = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_per_cent, "field 'tvPerCent' and method 'onClick'"), R.id.tv_per_cent, "field 'tvPerCent'", TextView.class);
    viewTvPerCent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLeftBracket = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_left_bracket, "field 'tvLeftBracket' and method 'onClick'"), R.id.tv_left_bracket, "field 'tvLeftBracket'", TextView.class);
    viewTvLeftBracket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRightBracket = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_right_bracket, "field 'tvRightBracket' and method 'onClick'"), R.id.tv_right_bracket, "field 'tvRightBracket'", TextView.class);
    viewTvRightBracket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvClear = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'"), R.id.tv_clear, "field 'tvClear'", TextView.class);
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBack = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'"), R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The digit and operator keys are bound in layout grid order, but that order only affects
    // which missing view is reported first; the binding result does not depend on it. For example,
    // a tap on tv_7 reaches target.onClick with the tv_7 view as v.
    target.tv7 = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'onClick'"), R.id.tv_7, "field 'tv7'", TextView.class);
    viewTv7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv8 = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_8, "field 'tv8' and method 'onClick'"), R.id.tv_8, "field 'tv8'", TextView.class);
    viewTv8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv9 = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_9, "field 'tv9' and method 'onClick'"), R.id.tv_9, "field 'tv9'", TextView.class);
    viewTv9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDivided = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_divided, "field 'tvDivided' and method 'onClick'"), R.id.tv_divided, "field 'tvDivided'", TextView.class);
    viewTvDivided = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv4 = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'"), R.id.tv_4, "field 'tv4'", TextView.class);
    viewTv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv5 = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onClick'"), R.id.tv_5, "field 'tv5'", TextView.class);
    viewTv5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv6 = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_6, "field 'tv6' and method 'onClick'"), R.id.tv_6, "field 'tv6'", TextView.class);
    viewTv6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The operator keys tv_multiply, tv_reduce and tv_plus use the same lookup, cast and listener
    // pattern as the digit keys around them.
    target.tvMultiply = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_multiply, "field 'tvMultiply' and method 'onClick'"), R.id.tv_multiply, "field 'tvMultiply'", TextView.class);
    viewTvMultiply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv1 = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'"), R.id.tv_1, "field 'tv1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv2 = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'"), R.id.tv_2, "field 'tv2'", TextView.class);
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv3 = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'"), R.id.tv_3, "field 'tv3'", TextView.class);
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReduce = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onClick'"), R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    viewTvReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_0, tv_point and tv_equal finish the keypad rows. tv_equal goes to the same onClick as
    // every other key, so the activity's id check decides what it does.
    target.tv0 = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_0, "field 'tv0' and method 'onClick'"), R.id.tv_0, "field 'tv0'", TextView.class);
    viewTv0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPoint = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onClick'"), R.id.tv_point, "field 'tvPoint'", TextView.class);
    viewTvPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEqual = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_equal, "field 'tvEqual' and method 'onClick'"), R.id.tv_equal, "field 'tvEqual'", TextView.class);
    viewTvEqual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPlus = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_plus, "field 'tvPlus' and method 'onClick'"), R.id.tv_plus, "field 'tvPlus'", TextView.class);
    viewTvPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No castView is applied here, so the activity field receives the plain View that
    // findRequiredView returns. Any type check on this view is left to the activity.
    target.ivPointPlus = view = Utils.findRequiredView(source, R.id.iv_point_plus, "field 'ivPointPlus' and method 'onClick'");
    viewIvPointPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is bound the same way as iv_point_plus: a plain View in the field and a listener that
    // forwards to onClick.
    target.ivPointReduce = view = Utils.findRequiredView(source, R.id.iv_point_reduce, "field 'ivPointReduce' and method 'onClick'");
    viewIvPointReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name does not follow the id: the view with id mybar_tv_menu is stored as
    // tvTitleRight. If either name changes, this line must change with it, or the lookup fails at
    // runtime.
    target.tvTitleRight = Utils.castView(view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'tvTitleRight' and method 'onClick'"), R.id.mybar_tv_menu, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the click handler is bound for btn_replay; the activity gets no field for it. The
    // description names only the method, so a missing btn_replay view is reported that way.
    view = Utils.findRequiredView(source, R.id.btn_replay, "method 'onClick'");
    viewBtnReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the activity's views so the activity no longer holds them after the view hierarchy
   * goes away. It must be called at most once per binding object.
   */
  @Override
  public void unbind() {
    CalculatorActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of failing
    // later on the listener fields, which were nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the view fields are touched, so this binding stops referring to
    // the activity even while the rest of the method runs.
    this.target = null;

    // Each of the 39 view fields set in the constructor is set to null, including the three
    // display views that have no listener. A field added to the constructor needs a matching line
    // here.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tvFormula = null;
    target.tvResult = null;
    target.llXSquare2 = null;
    target.llXRoot2 = null;
    target.llXSquareY = null;
    target.llXRootY = null;
    target.tvDivided12 = null;
    target.llLn = null;
    target.eSquareX = null;
    target.llLog = null;
    target.llReciprocal = null;
    target.tvMultiply12 = null;
    target.tvPositiveAndNegative = null;
    target.tvPerCent = null;
    target.tvLeftBracket = null;
    target.tvRightBracket = null;
    target.tvClear = null;
    target.llBack = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tvDivided = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tvMultiply = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvReduce = null;
    target.tv0 = null;
    target.tvPoint = null;
    target.tvEqual = null;
    target.tvPlus = null;
    target.ivPointPlus = null;
    target.ivPointReduce = null;
    target.tvTitleRight = null;

    // Removing each listener breaks the path from a surviving view back to the activity, which
    // each anonymous listener captured as target. Each view is then dropped from this binding. All
    // 37 listeners set in the constructor are removed here, in the same order.
    viewMybarIvBack.setOnClickListener(null);
    viewMybarIvBack = null;
    viewLlXSquare2.setOnClickListener(null);
    viewLlXSquare2 = null;
    viewLlXRoot2.setOnClickListener(null);
    viewLlXRoot2 = null;
    viewLlXSquareY.setOnClickListener(null);
    viewLlXSquareY = null;
    viewLlXRootY.setOnClickListener(null);
    viewLlXRootY = null;
    viewTvDivided12.setOnClickListener(null);
    viewTvDivided12 = null;
    viewLlLn.setOnClickListener(null);
    viewLlLn = null;
    viewESquareX.setOnClickListener(null);
    viewESquareX = null;
    viewLlLog.setOnClickListener(null);
    viewLlLog = null;
    viewLlReciprocal.setOnClickListener(null);
    viewLlReciprocal = null;
    viewTvMultiply12.setOnClickListener(null);
    viewTvMultiply12 = null;
    viewTvPositiveAndNegative.setOnClickListener(null);
    viewTvPositiveAndNegative = null;
    viewTvPerCent.setOnClickListener(null);
    viewTvPerCent = null;
    viewTvLeftBracket.setOnClickListener(null);
    viewTvLeftBracket = null;
    viewTvRightBracket.setOnClickListener(null);
    viewTvRightBracket = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    // The digit and operator keys are detached in the same order they were bound in the
    // constructor, which makes it easy to check that no view was missed.
    viewTv7.setOnClickListener(null);
    viewTv7 = null;
    viewTv8.setOnClickListener(null);
    viewTv8 = null;
    viewTv9.setOnClickListener(null);
    viewTv9 = null;
    viewTvDivided.setOnClickListener(null);
    viewTvDivided = null;
    viewTv4.setOnClickListener(null);
    viewTv4 = null;
    viewTv5.setOnClickListener(null);
    viewTv5 = null;
    viewTv6.setOnClickListener(null);
    viewTv6 = null;
    viewTvMultiply.setOnClickListener(null);
    viewTvMultiply = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewTvReduce.setOnClickListener(null);
    viewTvReduce = null;
    viewTv0.setOnClickListener(null);
    viewTv0 = null;
    viewTvPoint.setOnClickListener(null);
    viewTvPoint = null;
    viewTvEqual.setOnClickListener(null);
    viewTvEqual = null;
    viewTvPlus.setOnClickListener(null);
    viewTvPlus = null;
    // These two views were stored without a cast, but they still had listeners attached, so they
    // are cleared here like every other key.
    viewIvPointPlus.setOnClickListener(null);
    viewIvPointPlus = null;
    viewIvPointReduce.setOnClickListener(null);
    viewIvPointReduce = null;
    // The listener is removed through the private field, not through the activity field
    // tvTitleRight, because the activity field was already nulled above.
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    // btn_replay has no activity field, so this private reference is the only way to detach its
    // listener. It is cleared last of all.
    viewBtnReplay.setOnClickListener(null);
    viewBtnReplay = null;
  }
}
