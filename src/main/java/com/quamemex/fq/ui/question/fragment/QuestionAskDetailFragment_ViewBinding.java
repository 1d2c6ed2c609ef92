/*
 * Binds the views of the question-ask detail fragment's layout to that fragment's fields, and
 * clears them again on unbind. The constructor looks each view up by id in the source view, and
 * unbind may run only once, because it nulls the stored target and throws on a second call.
 */
package com.quamemex.fq.ui.question.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class QuestionAskDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private QuestionAskDetailFragment target;

  public QuestionAskDetailFragment_ViewBinding(QuestionAskDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required: Utils throws if the id is absent or the view has the wrong type,
    // naming the quoted field in its message.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.next_step_btn, "field 'tvNext'", TextView.class);
    target.tvNoNext = Utils.findRequiredViewAsType(source, R.id.next_no_step_btn, "field 'tvNoNext'", TextView.class);
    target.chatRecycler = Utils.findRequiredViewAsType(source, R.id.chat_recycler, "field 'chatRecycler'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // btnChoice is bound as a plain View, so no type check applies to it.
    target.btnChoice = Utils.findRequiredView(source, R.id.view_choice_btn, "field 'btnChoice'");
  }

  @Override
  public void unbind() {
    QuestionAskDetailFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views it no longer uses.
    target.tvNext = null;
    target.tvNoNext = null;
    target.chatRecycler = null;
    target.nestedScrollView = null;
    target.btnChoice = null;
  }
}
