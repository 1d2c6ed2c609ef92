/*
 * Connects QuestionCollectLstFragment to its layout: the constructor looks up chapter_recycler as
 * a required RecyclerView and stores it in the fragment, and unbind clears it, throwing
 * IllegalStateException if called a second time.
 */
package com.quamemex.fq.ui.question.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class QuestionCollectLstFragment_ViewBinding implements Unbinder {
  private QuestionCollectLstFragment target;

  public QuestionCollectLstFragment_ViewBinding(QuestionCollectLstFragment target, View source) {
    this.target = target;

    target.chapterRecycler = Utils.findRequiredViewAsType(source, R.id.chapter_recycler, "field 'chapterRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionCollectLstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapterRecycler = null;
  }
}
