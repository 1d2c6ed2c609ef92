/*
 * Binds DownLoadFragment's seven annotated views from the inflated layout and forwards clicks on
 * five of them to onViewClicked. Each lookup throws if its id is missing or its view has another
 * class, so layout and fields must stay in step. Clickable views are kept in private fields so
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.quamemex.fq.ui.home.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class DownLoadFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind clears it to mark the binding as spent.
   */
  private DownLoadFragment target;

  /**
   * Each of these five fields holds one clicked view for later listener removal.
   */
  private View ivBackView;

  private View tvRegisterView;

  private View titleView;

  private View radiobtView;

  private View myDownloadDeleteView;

  public DownLoadFragment_ViewBinding(DownLoadFragment target, View source) {
    this.target = target;

    View view;
    // The list only needs its field; item clicks go through the adapter, so no listener is
    // attached.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks are debounced so a quick double tap invokes onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title receives a listener even though onViewClicked takes no action for its id.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobt, "field 'radiobt' and method 'onViewClicked'");
    target.radiobt = Utils.castView(view, R.id.radiobt, "field 'radiobt'", CheckBox.class);
    radiobtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_download_delete, "field 'myDownloadDelete' and method 'onViewClicked'");
    target.myDownloadDelete = Utils.castView(view, R.id.my_download_delete, "field 'myDownloadDelete'", TextView.class);
    myDownloadDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Footer layout shown or hidden by edit mode; it takes no clicks itself.
    target.footLayout = Utils.findRequiredViewAsType(source, R.id.foot_layout, "field 'footLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DownLoadFragment target = this.target;
    // A second call fails here because the line below nulls target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first so the fragment holds no views after unbinding.
    target.recyclerView = null;
    target.ivBack = null;
    target.tvRegister = null;
    target.title = null;
    target.radiobt = null;
    target.myDownloadDelete = null;
    target.footLayout = null;

    // Removing listeners stops the views from calling back into the fragment once the binding is
    // cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    radiobtView.setOnClickListener(null);
    radiobtView = null;
    myDownloadDeleteView.setOnClickListener(null);
    myDownloadDeleteView = null;
  }
}
