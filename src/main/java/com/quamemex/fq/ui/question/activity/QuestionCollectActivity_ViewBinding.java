/*
 * Finds the TitleView with id title in the given root and assigns it to
 * QuestionCollectActivity.title, clearing it again on unbind. The one-argument constructor
 * searches the window's decor view.
 */
package com.quamemex.fq.ui.question.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class QuestionCollectActivity_ViewBinding implements Unbinder {
  private QuestionCollectActivity target;

  public QuestionCollectActivity_ViewBinding(QuestionCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionCollectActivity_ViewBinding(QuestionCollectActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a TitleView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
  }

  @Override
  public void unbind() {
    QuestionCollectActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
