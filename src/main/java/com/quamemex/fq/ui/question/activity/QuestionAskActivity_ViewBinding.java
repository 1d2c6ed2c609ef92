/*
 * Binds QuestionAskActivity's seven views from its layout under a root view and wires five of them
 * to onViewClicked through debounced click listeners. Each clickable view is also kept in its own
 * field, so unbind can detach the listener after the activity's fields are nulled. unbind clears
 * the activity's fields first, then the listeners, and can run only once.
 */
package com.quamemex.fq.ui.question.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;
import com.quamemex.fq.widget.TypefaceTextView;

public class QuestionAskActivity_ViewBinding implements Unbinder {
  private QuestionAskActivity target;

  /**
   * Held only so unbind can remove the listener later; the view fields below serve the same
   * purpose.
   */
  private View viewAllTxt;

  private View viewAnswerTxt;

  private View viewUnanswerTxt;

  private View viewAddQuestionTxt;

  private View viewTypeLayout;

  public QuestionAskActivity_ViewBinding(QuestionAskActivity target) {
    // Defaults the search root to the window's decor view, which requires the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionAskActivity_ViewBinding(final QuestionAskActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // Looked up as a plain View first, so the same reference can take the click listener and be
    // cast into the typed field; a missing id fails with the given description.
    view = Utils.findRequiredView(source, R.id.all_txt, "field 'allTxt' and method 'onViewClicked'");
    target.allTxt = Utils.castView(view, R.id.all_txt, "field 'allTxt'", TypefaceTextView.class);
    viewAllTxt = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not run
    // onViewClicked twice; each entry passes the clicked view so the switch there can tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_txt, "field 'answerTxt' and method 'onViewClicked'");
    target.answerTxt = Utils.castView(view, R.id.answer_txt, "field 'answerTxt'", TypefaceTextView.class);
    viewAnswerTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unanswer_txt, "field 'unanswerTxt' and method 'onViewClicked'");
    target.unanswerTxt = Utils.castView(view, R.id.unanswer_txt, "field 'unanswerTxt'", TypefaceTextView.class);
    viewUnanswerTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_question_txt, "field 'addQuestionTxt' and method 'onViewClicked'");
    target.addQuestionTxt = Utils.castView(view, R.id.add_question_txt, "field 'addQuestionTxt'", TypefaceTextView.class);
    viewAddQuestionTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_layout, "field 'typeLayout' and method 'onViewClicked'");
    target.typeLayout = Utils.castView(view, R.id.type_layout, "field 'typeLayout'", RelativeLayout.class);
    viewTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionAskActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.flContent = null;
    target.allTxt = null;
    target.answerTxt = null;
    target.unanswerTxt = null;
    target.addQuestionTxt = null;
    target.typeLayout = null;

    // Listeners are detached so the views no longer hold callbacks into the activity.
    viewAllTxt.setOnClickListener(null);
    viewAllTxt = null;
    viewAnswerTxt.setOnClickListener(null);
    viewAnswerTxt = null;
    viewUnanswerTxt.setOnClickListener(null);
    viewUnanswerTxt = null;
    viewAddQuestionTxt.setOnClickListener(null);
    viewAddQuestionTxt = null;
    viewTypeLayout.setOnClickListener(null);
    viewTypeLayout = null;
  }
}
