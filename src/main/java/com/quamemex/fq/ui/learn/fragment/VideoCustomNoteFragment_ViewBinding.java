/*
 * Binds a VideoCustomNoteFragment to its inflated layout. The constructor finds five required
 * views by id and assigns them to the fragment's fields. Clicks on the time-sort and see-new views
 * go to the fragment's single onViewClicked handler through debouncing listeners. unbind reverses
 * this and can run only once per binding.
 */
package com.quamemex.fq.ui.learn.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class VideoCustomNoteFragment_ViewBinding implements Unbinder {
  private VideoCustomNoteFragment target;

  private View view7f09094a;

  private View view7f09090f;

  public VideoCustomNoteFragment_ViewBinding(final VideoCustomNoteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from source, so the
    // layout must contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.tv_time_sort, "field 'timeSort' and method 'onViewClicked'");
    target.timeSort = Utils.castView(view, R.id.tv_time_sort, "field 'timeSort'", TextView.class);
    view7f09094a = view;
    // Both clickable views share one handler, so the fragment has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_new, "field 'seeNew' and method 'onViewClicked'");
    target.seeNew = Utils.castView(view, R.id.tv_see_new, "field 'seeNew'", TextView.class);
    view7f09090f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", ConstraintLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    VideoCustomNoteFragment target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of touching stale
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSort = null;
    target.seeNew = null;
    target.rvList = null;
    target.llEmpty = null;
    target.rlTop = null;

    // Removing the listeners drops the anonymous classes' references to the fragment from the view
    // tree.
    view7f09094a.setOnClickListener(null);
    view7f09094a = null;
    view7f09090f.setOnClickListener(null);
    view7f09090f = null;
  }
}
