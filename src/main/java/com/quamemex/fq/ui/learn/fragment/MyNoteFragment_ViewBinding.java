/*
 * Binds MyNoteFragment's three view fields from the given root view, and each lookup fails if the
 * id is absent or the view has the wrong type. unbind clears the fields and the target.
 */
package com.quamemex.fq.ui.learn.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyNoteFragment_ViewBinding implements Unbinder {
  private MyNoteFragment target;

  public MyNoteFragment_ViewBinding(MyNoteFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.rvMyNote = Utils.findRequiredViewAsType(source, R.id.rv_my_note, "field 'rvMyNote'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyNoteFragment target = this.target;
    // A second unbind call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvMyNote = null;
    target.refreshLayout = null;
  }
}
