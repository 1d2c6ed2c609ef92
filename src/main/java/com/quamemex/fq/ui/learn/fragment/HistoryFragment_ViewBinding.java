/*
 * Binds the history fragment's views from an inflated layout and sends clicks on the select-all
 * and delete controls to its onViewClicked. The constructor fills six of the fragment's fields by
 * id and attaches listeners only to the two clickable views, which it also keeps here. unbind
 * reverses this once: it nulls the fragment's fields, removes both listeners and drops the kept
 * views.
 */
package com.quamemex.fq.ui.learn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind sees the null and throws.
   */
  private HistoryFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's checkAll field is nulled.
   */
  private View checkAllView;

  private View historyDeleteView;

  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, naming the field in the error.
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'historyRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.checkAll, "field 'checkAll' and method 'onViewClicked'");
    target.checkAll = Utils.castView(view, R.id.checkAll, "field 'checkAll'", ImageView.class);
    checkAllView = view;
    // The debouncing listener drops a repeat click while one is pending, so select-all or delete
    // is handled once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_delete, "field 'historyDelete' and method 'onViewClicked'");
    target.historyDelete = Utils.castView(view, R.id.history_delete, "field 'historyDelete'", TextView.class);
    historyDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyBottom = Utils.findRequiredViewAsType(source, R.id.history_bottom, "field 'historyBottom'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind fails here instead of hitting the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRecycler = null;
    target.checkAll = null;
    target.historyDelete = null;
    target.historyBottom = null;
    target.mRefreshLayout = null;
    target.title = null;

    // Listeners are cleared so the views no longer hold callbacks into the fragment.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    historyDeleteView.setOnClickListener(null);
    historyDeleteView = null;
  }
}
