/*
 * Assigns the TitleView with id title to QuestionErrorActivity.title and nulls it on unbind. The
 * one-argument constructor searches the activity's decor view, so the layout must be inflated
 * first.
 */
package com.quamemex.fq.ui.question.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class QuestionErrorActivity_ViewBinding implements Unbinder {
  private QuestionErrorActivity target;

  public QuestionErrorActivity_ViewBinding(QuestionErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionErrorActivity_ViewBinding(QuestionErrorActivity target, View source) {
    this.target = target;

    // Fails with an exception naming field 'title' if the view is missing or of another class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
  }

  @Override
  public void unbind() {
    QuestionErrorActivity target = this.target;
    // The target reference marks whether the bindings are live, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
