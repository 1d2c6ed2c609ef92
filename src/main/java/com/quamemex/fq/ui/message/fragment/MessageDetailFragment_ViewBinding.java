/*
 * Fills MessageDetailFragment's list and refresh-layout fields from the inflated view and clears
 * them again on unbind.
 */
package com.quamemex.fq.ui.message.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageDetailFragment_ViewBinding implements Unbinder {
  private MessageDetailFragment target;

  public MessageDetailFragment_ViewBinding(MessageDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, so the layout must contain
    // both views.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageDetailFragment target = this.target;
    // A second unbind throws instead of passing silently; the target reference is dropped before
    // the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mRefreshLayout = null;
  }
}
