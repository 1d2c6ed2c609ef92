/*
 * Wires the fragment's bound views and click handlers from an inflated layout and releases them
 * again. The constructor finds each required view by id and stores it in the matching fragment
 * field. checkAll and course_delete also get debouncing click listeners that forward to
 * onViewClicked. unbind nulls those fields and detaches both listeners; it may run only once, and
 * a second call throws IllegalStateException.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreDownCourseFragment_ViewBinding implements Unbinder {
  private MoreDownCourseFragment target;

  /**
   * Kept so unbind can detach the check-all listener.
   */
  private View view7f090127;

  /**
   * Kept so unbind can detach the delete button's listener; this view has no field on the
   * fragment.
   */
  private View view7f090181;

  public MoreDownCourseFragment_ViewBinding(final MoreDownCourseFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.courseBottom = Utils.findRequiredViewAsType(source, R.id.course_bottom, "field 'courseBottom'", RelativeLayout.class);
    // A single lookup serves both the checkAll field and the click handler, so it uses
    // findRequiredView and then casts.
    view = Utils.findRequiredView(source, R.id.checkAll, "field 'checkAll' and method 'onViewClicked'");
    target.checkAll = Utils.castView(view, R.id.checkAll, "field 'checkAll'", ImageView.class);
    view7f090127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseRecycler = Utils.findRequiredViewAsType(source, R.id.course_recycler, "field 'courseRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.course_delete, "method 'onViewClicked'");
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreDownCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.courseBottom = null;
    target.checkAll = null;
    target.courseRecycler = null;
    target.refreshLayout = null;

    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
  }
}
