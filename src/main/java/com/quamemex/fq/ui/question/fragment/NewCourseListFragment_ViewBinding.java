/*
 * Connects NewCourseListFragment's expandableListView to the expand_content view found under the
 * given root, and clears that field again on unbind.
 */
package com.quamemex.fq.ui.question.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class NewCourseListFragment_ViewBinding implements Unbinder {
  private NewCourseListFragment target;

  public NewCourseListFragment_ViewBinding(NewCourseListFragment target, View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expand_content, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    NewCourseListFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
  }
}
