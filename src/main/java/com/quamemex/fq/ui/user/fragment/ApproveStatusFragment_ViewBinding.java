/*
 * Binds ApproveStatusFragment's three annotated views to views under the given root and clears
 * them again in unbind.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class ApproveStatusFragment_ViewBinding implements Unbinder {
  private ApproveStatusFragment target;

  public ApproveStatusFragment_ViewBinding(ApproveStatusFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing or has another view type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardId = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tvCardId'", TextView.class);
  }

  @Override
  public void unbind() {
    ApproveStatusFragment target = this.target;
    // target also serves as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvName = null;
    target.tvCardId = null;
  }
}
