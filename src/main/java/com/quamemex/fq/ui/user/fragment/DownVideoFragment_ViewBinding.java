/*
 * Finds the title bar and the video list in the fragment's root view and stores them in its
 * fields; unbind clears both.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class DownVideoFragment_ViewBinding implements Unbinder {
  private DownVideoFragment target;

  @UiThread
  public DownVideoFragment_ViewBinding(DownVideoFragment target, View source) {
    this.target = target;

    // Both views are required, so a layout lacking either id throws here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.rvMyVideo = Utils.findRequiredViewAsType(source, R.id.rv_my_video, "field 'rvMyVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownVideoFragment target = this.target;
    // Clearing is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvMyVideo = null;
  }
}
