/*
 * Looks up the activity's two back-button views by id and stores them in its fields, then clears
 * those fields on unbind. The one-argument constructor searches the window's decor view.
 */
package com.quamemex.fq.ui.question.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class ChoiceQuestionAskActivity_ViewBinding implements Unbinder {
  private ChoiceQuestionAskActivity target;

  public ChoiceQuestionAskActivity_ViewBinding(ChoiceQuestionAskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceQuestionAskActivity_ViewBinding(ChoiceQuestionAskActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.lin_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'lin_left'", LinearLayout.class);
    target.left = Utils.findRequiredView(source, R.id.view_left, "field 'left'");
  }

  @Override
  public void unbind() {
    ChoiceQuestionAskActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_left = null;
    target.left = null;
  }
}
