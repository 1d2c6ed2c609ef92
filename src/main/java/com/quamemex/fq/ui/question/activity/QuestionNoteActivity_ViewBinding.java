/*
 * Binds the TitleView with id title into QuestionNoteActivity.title and clears it on unbind. The
 * one-argument constructor searches inside the window's decor view.
 */
package com.quamemex.fq.ui.question.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class QuestionNoteActivity_ViewBinding implements Unbinder {
  private QuestionNoteActivity target;

  public QuestionNoteActivity_ViewBinding(QuestionNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionNoteActivity_ViewBinding(QuestionNoteActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TitleView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
  }

  @Override
  public void unbind() {
    QuestionNoteActivity target = this.target;
    // A second unbind throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
