/*
 * Binds TreeDemoActivity's rvList to the rv_list view and clears it again on unbind. The
 * one-argument constructor searches the activity's window decor view.
 */
package com.quamemex.fq.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class TreeDemoActivity_ViewBinding implements Unbinder {
  private TreeDemoActivity target;

  public TreeDemoActivity_ViewBinding(TreeDemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TreeDemoActivity_ViewBinding(TreeDemoActivity target, View source) {
    this.target = target;

    // Finds rv_list under source and casts it to RecyclerView. The string names the field in the
    // error raised when the view is missing.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TreeDemoActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
