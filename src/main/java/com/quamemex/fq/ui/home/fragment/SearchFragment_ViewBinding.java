/*
 * Wires SearchFragment's view fields to its layout and routes clicks on right_text to
 * onViewClicked. Every lookup is required, so a missing id or a view of the wrong type fails at
 * bind time with a message naming the field. unbind undoes this once: it clears the fields and
 * detaches the click listener.
 */
package com.quamemex.fq.ui.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.quamemex.fq.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view7f090620;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view7f090620 = view;
    // Butter Knife's debouncing listener ignores repeat clicks until the main thread has handled
    // the first one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", ConstraintLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.chips = Utils.findRequiredViewAsType(source, R.id.chips, "field 'chips'", ChipGroup.class);
    target.historyWord = Utils.findRequiredViewAsType(source, R.id.search_history_word, "field 'historyWord'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rightText = null;
    target.llHint = null;
    target.rvList = null;
    target.chips = null;
    target.historyWord = null;

    // Removing the listener releases the anonymous listener's reference to the fragment.
    view7f090620.setOnClickListener(null);
    view7f090620 = null;
  }
}
