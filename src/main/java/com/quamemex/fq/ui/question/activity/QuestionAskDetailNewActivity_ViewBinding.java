/*
 * Binds four views of QuestionAskDetailNewActivity by id: the same set as the older detail screen,
 * minus the right-hand button and text. The one-argument form searches the window's decor view, so
 * the content view must be set first. Unbind nulls the fields so the activity no longer holds the
 * views.
 */
package com.quamemex.fq.ui.question.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class QuestionAskDetailNewActivity_ViewBinding implements Unbinder {
  private QuestionAskDetailNewActivity target;

  public QuestionAskDetailNewActivity_ViewBinding(QuestionAskDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionAskDetailNewActivity_ViewBinding(QuestionAskDetailNewActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws at bind time, and the message names the field.
    target.lin_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'lin_left'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title'", TextView.class);
    target.left = Utils.findRequiredView(source, R.id.view_left, "field 'left'");
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QuestionAskDetailNewActivity target = this.target;
    // Guards against a second unbind. The target is cleared right after, so this check catches the
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_left = null;
    target.title = null;
    target.left = null;
    target.flContent = null;
  }
}
