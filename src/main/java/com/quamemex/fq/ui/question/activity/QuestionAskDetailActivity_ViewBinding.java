/*
 * Looks up six views by id inside a root view and stores them in fields of a
 * QuestionAskDetailActivity, then clears those fields on unbind. The one-argument constructor uses
 * the window's decor view as the root, so the activity's content view must already be set. A
 * binding can be unbound only once, and the target reference serves as the flag that the bindings
 * are live.
 */
package com.quamemex.fq.ui.question.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class QuestionAskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null means the bindings were cleared.
   */
  private QuestionAskDetailActivity target;

  public QuestionAskDetailActivity_ViewBinding(QuestionAskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionAskDetailActivity_ViewBinding(QuestionAskDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the id is missing or the view is of
    // a different class.
    target.lin_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'lin_left'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title'", TextView.class);
    // Kept as a plain View, so no class check is made for this one.
    target.left = Utils.findRequiredView(source, R.id.view_left, "field 'left'");
    target.lin_right = Utils.findRequiredViewAsType(source, R.id.btn_right_text, "field 'lin_right'", LinearLayout.class);
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QuestionAskDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_left = null;
    target.title = null;
    target.left = null;
    target.lin_right = null;
    target.right_text = null;
    target.flContent = null;
  }
}
