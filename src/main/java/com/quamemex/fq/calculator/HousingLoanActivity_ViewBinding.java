/*
 * Looks up 27 views by id in a root view and stores each in a HousingLoanActivity field; 19 of
 * them also get a debounced listener that forwards every tap to the activity's one onClick(View).
 * Those 19 views are kept here as well, so that unbind, which must be called once after the
 * constructor, can null the activity's fields and then detach each listener.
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
 * Binds the @BindView fields and @OnClick methods declared in HousingLoanActivity (written in the style of
 * ButterKnife's generated code, whose processor does not run in this build).
 */
public class HousingLoanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call and
   * throw.
   */
  private HousingLoanActivity target;

  /**
   * Each view given a listener is also held here, apart from the activity's field, so unbind can
   * still remove the listener after nulling the activity's fields.
   */
  private View viewMybarIvBack;

  private View viewMybarTvMenu;

  private View viewLlInterst;

  private View viewLlPrincipal;

  private View viewTvHouseN;

  private View viewTvHouseI;

  private View viewTvHousePv;

  private View viewTvHouseFv;

  private View viewTvHousePy;

  private View viewTvHouseCy;

  private View viewIvDown;

  private View viewTvEnd;

  private View viewTvStart;

  private View viewBtnReplay;

  private View viewIvEqual;

  private View viewIvPointPlus;

  private View viewIvPointReduce;

  private View viewActivityHousingLoan;

  private View viewLlContent;

  public HousingLoanActivity_ViewBinding(HousingLoanActivity target) {
    // Searches the window's decor view, so this form only works once the activity's content view
    // is set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it; each listener keeps the
   * activity reachable until unbind removes it.
   */
  public HousingLoanActivity_ViewBinding(final HousingLoanActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the IllegalStateException message when the id is
    // missing, and castView throws likewise when the view is not of the requested class.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    viewMybarIvBack = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has run its posted re-enable, and that gate is shared by every debounced view, so two quick
    // taps on different views yield one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so taps on it reach no handler from this class.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    // The menu id is stored in the field tvTitleRight, so the activity's onClick must test
    // R.id.mybar_tv_menu for this view.
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.mybar_tv_menu, "field 'tvTitleRight'", TextView.class);
    viewMybarTvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivInterst gets no listener of its own; only the llInterst layout forwards clicks to onClick.
    target.ivInterst = Utils.findRequiredViewAsType(source, R.id.iv_interst, "field 'ivInterst'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_interst, "field 'llInterst' and method 'onClick'");
    target.llInterst = Utils.castView(view, R.id.ll_interst, "field 'llInterst'", LinearLayout.class);
    viewLlInterst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // As with ivInterst, only llPrincipal carries the listener.
    target.ivPrincipal = Utils.findRequiredViewAsType(source, R.id.iv_principal, "field 'ivPrincipal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_principal, "field 'llPrincipal' and method 'onClick'");
    target.llPrincipal = Utils.castView(view, R.id.ll_principal, "field 'llPrincipal'", LinearLayout.class);
    viewLlPrincipal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six tv_house_* text views each get their own listener, so onClick receives whichever one
    // was tapped and can tell them apart only by view id.
    view = Utils.findRequiredView(source, R.id.tv_house_n, "field 'tvHouseN' and method 'onClick'");
    target.tvHouseN = Utils.castView(view, R.id.tv_house_n, "field 'tvHouseN'", TextView.class);
    viewTvHouseN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_i, "field 'tvHouseI' and method 'onClick'");
    target.tvHouseI = Utils.castView(view, R.id.tv_house_i, "field 'tvHouseI'", TextView.class);
    viewTvHouseI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_pv, "field 'tvHousePv' and method 'onClick'");
    target.tvHousePv = Utils.castView(view, R.id.tv_house_pv, "field 'tvHousePv'", TextView.class);
    viewTvHousePv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_fv, "field 'tvHouseFv' and method 'onClick'");
    target.tvHouseFv = Utils.castView(view, R.id.tv_house_fv, "field 'tvHouseFv'", TextView.class);
    viewTvHouseFv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_py, "field 'tvHousePy' and method 'onClick'");
    target.tvHousePy = Utils.castView(view, R.id.tv_house_py, "field 'tvHousePy'", TextView.class);
    viewTvHousePy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_cy, "field 'tvHouseCy' and method 'onClick'");
    target.tvHouseCy = Utils.castView(view, R.id.tv_house_cy, "field 'tvHouseCy'", TextView.class);
    viewTvHouseCy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    viewIvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four result text views are bound plain, with no listener and no entry among the private
    // view fields, so unbind only nulls them.
    target.tvAmortize = Utils.findRequiredViewAsType(source, R.id.tv_amortize, "field 'tvAmortize'", TextView.class);
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    target.tvInterst = Utils.findRequiredViewAsType(source, R.id.tv_interst, "field 'tvInterst'", TextView.class);
    target.tvSurplusPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_surplus_principal, "field 'tvSurplusPrincipal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnReplay is requested as TextView, so the layout's view must be a TextView or a subclass,
    // or castView throws.
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onClick'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", TextView.class);
    viewBtnReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivEqual is cast to ImageView, so changing its type in the layout fails at bind time rather
    // than at click time.
    view = Utils.findRequiredView(source, R.id.iv_equal, "field 'ivEqual' and method 'onClick'");
    target.ivEqual = Utils.castView(view, R.id.iv_equal, "field 'ivEqual'", ImageView.class);
    viewIvEqual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No castView here: the field takes the View as is, so any view type in the layout is accepted
    // for ivPointPlus and ivPointReduce.
    view = Utils.findRequiredView(source, R.id.iv_point_plus, "field 'ivPointPlus' and method 'onClick'");
    target.ivPointPlus = view;
    viewIvPointPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point_reduce, "field 'ivPointReduce' and method 'onClick'");
    target.ivPointReduce = view;
    viewIvPointReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout and llContent also get listeners; Android delivers a tap to the deepest
    // clickable view under it, so these two only receive taps that no clickable child handles.
    view = Utils.findRequiredView(source, R.id.activity_housing_loan, "field 'activityHousingLoan' and method 'onClick'");
    target.activityHousingLoan = Utils.castView(view, R.id.activity_housing_loan, "field 'activityHousingLoan'", LinearLayout.class);
    viewActivityHousingLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    viewLlContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HousingLoanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code reading any of these 27 fields gets null, so it must not run after
    // unbind.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tvTitleRight = null;
    target.ivInterst = null;
    target.llInterst = null;
    target.ivPrincipal = null;
    target.llPrincipal = null;
    target.tvHouseN = null;
    target.tvHouseI = null;
    target.tvHousePv = null;
    target.tvHouseFv = null;
    target.tvHousePy = null;
    target.tvHouseCy = null;
    target.llOther = null;
    target.ivDown = null;
    target.tvAmortize = null;
    target.tvPrincipal = null;
    target.tvInterst = null;
    target.tvSurplusPrincipal = null;
    target.tvEnd = null;
    target.tvStart = null;
    target.btnReplay = null;
    target.ivEqual = null;
    target.ivPointPlus = null;
    target.ivPointReduce = null;
    target.activityHousingLoan = null;
    target.llContent = null;

    // Removing each listener drops the anonymous class's reference to the activity, so views that
    // outlive this binding no longer keep it reachable.
    viewMybarIvBack.setOnClickListener(null);
    viewMybarIvBack = null;
    viewMybarTvMenu.setOnClickListener(null);
    viewMybarTvMenu = null;
    viewLlInterst.setOnClickListener(null);
    viewLlInterst = null;
    viewLlPrincipal.setOnClickListener(null);
    viewLlPrincipal = null;
    viewTvHouseN.setOnClickListener(null);
    viewTvHouseN = null;
    viewTvHouseI.setOnClickListener(null);
    viewTvHouseI = null;
    viewTvHousePv.setOnClickListener(null);
    viewTvHousePv = null;
    viewTvHouseFv.setOnClickListener(null);
    viewTvHouseFv = null;
    viewTvHousePy.setOnClickListener(null);
    viewTvHousePy = null;
    viewTvHouseCy.setOnClickListener(null);
    viewTvHouseCy = null;
    viewIvDown.setOnClickListener(null);
    viewIvDown = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewBtnReplay.setOnClickListener(null);
    viewBtnReplay = null;
    viewIvEqual.setOnClickListener(null);
    viewIvEqual = null;
    viewIvPointPlus.setOnClickListener(null);
    viewIvPointPlus = null;
    viewIvPointReduce.setOnClickListener(null);
    viewIvPointReduce = null;
    viewActivityHousingLoan.setOnClickListener(null);
    viewActivityHousingLoan = null;
    viewLlContent.setOnClickListener(null);
    viewLlContent = null;
  }
}
