/*
 * Binds views from the activity's layout to PracticeDetailActivity fields and sends clicks on
 * eight of them to the activity's onViewClicked. The constructor looks up each view by id, and
 * unbind later clears both the fields and the listeners. The clickable views are also kept in this
 * object so that unbind can detach their listeners after the activity's fields are cleared.
 */
package com.quamemex.fq.ui.question.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.ScrollViewPager;
import com.quamemex.fq.widget.TypefaceTextView;

public class PracticeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which marks the bindings as cleared.
   */
  private PracticeDetailActivity target;

  /**
   * Each of these eight View fields holds one clickable view, so unbind can remove its listener.
   */
  private View leftIconView;

  private View collectTxtView;

  private View sheetTxtView;

  private View calculatorTxtView;

  private View noteTxtView;

  private View askTxtView;

  private View ivChuanglianView;

  private View btnScanView;

  /**
   * Binds against the window's decor view, so the layout must already be set on the window.
   */
  public PracticeDetailActivity_ViewBinding(PracticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws IllegalStateException naming the field when an id is absent from
   * source. A layout missing any listed view therefore fails here.
   */
  public PracticeDetailActivity_ViewBinding(final PracticeDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. All eight clickable views share the one onViewClicked, which can tell them apart by
    // the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept in this
    // object.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.collect_txt, "field 'collectTxt' and method 'onViewClicked'");
    target.collectTxt = Utils.castView(view, R.id.collect_txt, "field 'collectTxt'", TypefaceTextView.class);
    collectTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sheet_txt, "field 'sheetTxt' and method 'onViewClicked'");
    target.sheetTxt = Utils.castView(view, R.id.sheet_txt, "field 'sheetTxt'", TypefaceTextView.class);
    sheetTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.calculator_txt, "field 'calculatorTxt' and method 'onViewClicked'");
    target.calculatorTxt = Utils.castView(view, R.id.calculator_txt, "field 'calculatorTxt'", TypefaceTextView.class);
    calculatorTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.note_txt, "field 'noteTxt' and method 'onViewClicked'");
    target.noteTxt = Utils.castView(view, R.id.note_txt, "field 'noteTxt'", TypefaceTextView.class);
    noteTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_txt, "field 'askTxt' and method 'onViewClicked'");
    target.askTxt = Utils.castView(view, R.id.ask_txt, "field 'askTxt'", TypefaceTextView.class);
    askTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.examTimeTxt = Utils.findRequiredViewAsType(source, R.id.exam_time_txt, "field 'examTimeTxt'", TypefaceTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.type_txt, "field 'typeTxt'", TypefaceTextView.class);
    target.sumCountTxt = Utils.findRequiredViewAsType(source, R.id.sum_count_txt, "field 'sumCountTxt'", TypefaceTextView.class);
    target.problemNoTxt = Utils.findRequiredViewAsType(source, R.id.problem_no_txt, "field 'problemNoTxt'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chuanglian, "field 'ivChuanglian' and method 'onViewClicked'");
    target.ivChuanglian = Utils.castView(view, R.id.iv_chuanglian, "field 'ivChuanglian'", ImageView.class);
    ivChuanglianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // vLine2 and viewBg are bound as plain Views, with no type check.
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.subViewpager = Utils.findRequiredViewAsType(source, R.id.sub_viewpager, "field 'subViewpager'", ScrollViewPager.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.imgScan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'imgScan'", ImageView.class);
    // The view with id question_list_btn is bound to the field btnScan.
    view = Utils.findRequiredView(source, R.id.question_list_btn, "field 'btnScan' and method 'onViewClicked'");
    target.btnScan = Utils.castView(view, R.id.question_list_btn, "field 'btnScan'", TextView.class);
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears everything in two passes: the activity's fields first, then the listeners on the
   * retained views.
   */
  @Override
  public void unbind() {
    PracticeDetailActivity target = this.target;
    // A second unbind throws IllegalStateException, since target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.titleTxt = null;
    target.collectTxt = null;
    target.sheetTxt = null;
    target.calculatorTxt = null;
    target.noteTxt = null;
    target.askTxt = null;
    target.ivGif = null;
    target.bottomLayout = null;
    target.examTimeTxt = null;
    target.viewPager = null;
    target.typeTxt = null;
    target.sumCountTxt = null;
    target.problemNoTxt = null;
    target.ivChuanglian = null;
    target.rlBottom = null;
    target.vLine2 = null;
    target.llBottom = null;
    target.subViewpager = null;
    target.viewBg = null;
    target.imgScan = null;
    target.btnScan = null;

    // Removing the listeners stops the views from holding callbacks that reference the activity.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    collectTxtView.setOnClickListener(null);
    collectTxtView = null;
    sheetTxtView.setOnClickListener(null);
    sheetTxtView = null;
    calculatorTxtView.setOnClickListener(null);
    calculatorTxtView = null;
    noteTxtView.setOnClickListener(null);
    noteTxtView = null;
    askTxtView.setOnClickListener(null);
    askTxtView = null;
    ivChuanglianView.setOnClickListener(null);
    ivChuanglianView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
  }
}
