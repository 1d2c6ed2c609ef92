/*
 * Connects the fragment's two view fields to views in the inflated layout, failing if either id is
 * missing or has the wrong type; unbind sets both fields back to null.
 */
package com.quamemex.fq.ui.question.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class ChoiceQuestionAskFragment_ViewBinding implements Unbinder {
  private ChoiceQuestionAskFragment target;

  public ChoiceQuestionAskFragment_ViewBinding(ChoiceQuestionAskFragment target, View source) {
    this.target = target;

    target.tvNext = Utils.findRequiredViewAsType(source, R.id.next_step_btn, "field 'tvNext'", TextView.class);
    target.choiceRecycle = Utils.findRequiredViewAsType(source, R.id.choice_recycler, "field 'choiceRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceQuestionAskFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.choiceRecycle = null;
  }
}
