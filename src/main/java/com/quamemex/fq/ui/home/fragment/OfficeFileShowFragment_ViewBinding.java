/*
 * Binds OfficeFileShowFragment's rlRoot and title fields to views found by id, failing if either
 * view is missing or of the wrong type; unbind nulls both fields and throws if called again after
 * they are cleared.
 */
package com.quamemex.fq.ui.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class OfficeFileShowFragment_ViewBinding implements Unbinder {
  private OfficeFileShowFragment target;

  public OfficeFileShowFragment_ViewBinding(OfficeFileShowFragment target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
  }

  @Override
  public void unbind() {
    OfficeFileShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.title = null;
  }
}
