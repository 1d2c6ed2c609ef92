/*
 * Connects the downloaded-file edit screen to its layout: it stores the title bar, bottom bar,
 * file list and refresh container in the fragment's fields, and sends clicks on select-all, delete
 * and the more-downloads row to the fragment's single onViewClicked. The constructor must run
 * after the layout is inflated, and unbind detaches everything so the views and fragment can be
 * released independently.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DownFileEditFragment_ViewBinding implements Unbinder {
  private DownFileEditFragment target;

  /**
   * Each clickable view is kept separately so unbind can remove its listener after the fragment
   * fields are nulled.
   */
  private View checkAllView;

  private View fileDeleteView;

  private View moreDownLayoutView;

  @UiThread
  public DownFileEditFragment_ViewBinding(final DownFileEditFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.fileBottom = Utils.findRequiredViewAsType(source, R.id.file_bottom, "field 'fileBottom'", RelativeLayout.class);
    target.fileRecycler = Utils.findRequiredViewAsType(source, R.id.file_recycler, "field 'fileRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Any required id missing from the layout makes the lookup throw, so every one of the seven
    // views must exist.
    view = Utils.findRequiredView(source, R.id.checkAll, "field 'checkAll' and method 'onViewClicked'");
    target.checkAll = Utils.castView(view, R.id.checkAll, "field 'checkAll'", ImageView.class);
    checkAllView = view;
    // All three click handlers call the same onViewClicked, which has to tell them apart by view
    // id; each is debounced against rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_delete, "field 'fileDelete' and method 'onViewClicked'");
    target.fileDelete = Utils.castView(view, R.id.file_delete, "field 'fileDelete'", TextView.class);
    fileDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_down_layout, "field 'moreDownLayout' and method 'onViewClicked'");
    target.moreDownLayout = Utils.castView(view, R.id.more_down_layout, "field 'moreDownLayout'", LinearLayout.class);
    moreDownLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownFileEditFragment target = this.target;
    // A second unbind throws rather than silently clearing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared first, then listeners, so the fragment holds no views and the
    // views hold no fragment callbacks.
    target.title = null;
    target.fileBottom = null;
    target.fileRecycler = null;
    target.refreshLayout = null;
    target.checkAll = null;
    target.fileDelete = null;
    target.moreDownLayout = null;

    checkAllView.setOnClickListener(null);
    checkAllView = null;
    fileDeleteView.setOnClickListener(null);
    fileDeleteView = null;
    moreDownLayoutView.setOnClickListener(null);
    moreDownLayoutView = null;
  }
}
