/*
 * Binds InviteHistoryFragment's title and recycler fields to the views with matching ids inside
 * the source view, and unbind sets them back to null. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class InviteHistoryFragment_ViewBinding implements Unbinder {
  private InviteHistoryFragment target;

  public InviteHistoryFragment_ViewBinding(InviteHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
