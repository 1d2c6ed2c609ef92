/*
 * Resolves the TitleView with id title into the activity's title field, and nulls it on unbind.
 * The one-argument constructor searches the window's decor view.
 */
package com.quamemex.fq.ui.question.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class ErrorQuestionLstActivity_ViewBinding implements Unbinder {
  private ErrorQuestionLstActivity target;

  public ErrorQuestionLstActivity_ViewBinding(ErrorQuestionLstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorQuestionLstActivity_ViewBinding(ErrorQuestionLstActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TitleView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
  }

  @Override
  public void unbind() {
    ErrorQuestionLstActivity target = this.target;
    // Unbinding a second time throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
