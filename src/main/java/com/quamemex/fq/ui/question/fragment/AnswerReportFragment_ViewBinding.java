/*
 * Binds AnswerReportFragment's view fields to their layout ids with ButterKnife and routes clicks
 * on the analysis and error-report buttons to onViewClicked. The constructor looks up every view
 * once and keeps the two clickable views, so that unbind can detach their listeners. unbind then
 * nulls every field, and a second unbind throws.
 */
package com.quamemex.fq.ui.question.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;
import com.quamemex.fq.widget.TypefaceTextView;

public class AnswerReportFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private AnswerReportFragment target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View errorReportView;
  private View analysisView;

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent or
   * the view has the wrong type, so the layout and the field types must agree.
   */
  public AnswerReportFragment_ViewBinding(final AnswerReportFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.questionLayout = Utils.findRequiredViewAsType(source, R.id.question_layout, "field 'questionLayout'", LinearLayout.class);
    target.sumScoreTxt = Utils.findRequiredViewAsType(source, R.id.sum_score_txt, "field 'sumScoreTxt'", TypefaceTextView.class);
    target.sumQuestionTxt = Utils.findRequiredViewAsType(source, R.id.sum_achievement_txt, "field 'sumQuestionTxt'", TypefaceTextView.class);
    target.sumCorrectTxt = Utils.findRequiredViewAsType(source, R.id.sum_correct_txt, "field 'sumCorrectTxt'", TypefaceTextView.class);
    target.sumErrorTxt = Utils.findRequiredViewAsType(source, R.id.sum_error_txt, "field 'sumErrorTxt'", TypefaceTextView.class);
    target.sumAccuracyTxt = Utils.findRequiredViewAsType(source, R.id.sum_accuracy_txt, "field 'sumAccuracyTxt'", TypefaceTextView.class);
    // Looked up as a plain View first, because the same view supplies both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.error_report_txt, "field 'errorReportTxt' and method 'onViewClicked'");
    target.errorReportTxt = Utils.castView(view, R.id.error_report_txt, "field 'errorReportTxt'", TypefaceTextView.class);
    errorReportView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread has run. It then forwards to the shared handler, which tells the two buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.analysis_txt, "field 'analysisTxt' and method 'onViewClicked'");
    target.analysisTxt = Utils.castView(view, R.id.analysis_txt, "field 'analysisTxt'", TypefaceTextView.class);
    analysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scoreTxt = Utils.findRequiredViewAsType(source, R.id.score_txt, "field 'scoreTxt'", TypefaceTextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TypefaceTextView.class);
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'accountLayout'", LinearLayout.class);
    target.cardTitleTxt = Utils.findRequiredViewAsType(source, R.id.card_title_txt, "field 'cardTitleTxt'", TypefaceTextView.class);
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  /**
   * Clears the target first so a second call fails fast. It then drops every view reference and
   * detaches both click listeners, so the views no longer reach the fragment.
   */
  @Override
  public void unbind() {
    AnswerReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.questionLayout = null;
    target.sumScoreTxt = null;
    target.sumQuestionTxt = null;
    target.sumCorrectTxt = null;
    target.sumErrorTxt = null;
    target.sumAccuracyTxt = null;
    target.errorReportTxt = null;
    target.analysisTxt = null;
    target.scoreTxt = null;
    target.timeTxt = null;
    target.accountLayout = null;
    target.cardTitleTxt = null;
    target.topLine = null;
    target.bottomLine = null;

    errorReportView.setOnClickListener(null);
    errorReportView = null;
    analysisView.setOnClickListener(null);
    analysisView = null;
  }
}
