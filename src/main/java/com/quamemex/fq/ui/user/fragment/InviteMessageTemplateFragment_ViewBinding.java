/*
 * Connects InviteMessageTemplateFragment to its layout. The constructor assigns the pager, dot
 * container and centre panel into the fragment's fields, and routes the invite button and both
 * arrows to its onViewClicked through debouncing listeners. unbind clears the fields and the
 * listeners once and throws on a repeated call.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class InviteMessageTemplateFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which treats a null target as already unbound.
   */
  private InviteMessageTemplateFragment target;

  private View rlLeftArrowView;

  private View rlRightArrowView;

  private View btnInviteView;

  public InviteMessageTemplateFragment_ViewBinding(final InviteMessageTemplateFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with its quoted description if the layout lacks the id or the view has
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llVpPoint = Utils.findRequiredViewAsType(source, R.id.ll_vp_point, "field 'llVpPoint'", LinearLayout.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    // All three clicks share one local view variable; the per-button fields keep each reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onViewClicked'");
    btnInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left_arrow, "method 'onViewClicked'");
    rlLeftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right_arrow, "method 'onViewClicked'");
    rlRightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteMessageTemplateFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llVpPoint = null;
    target.rlCenter = null;

    // Clearing the listeners before dropping the references means no later tap can call into the
    // unbound fragment.
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    rlLeftArrowView.setOnClickListener(null);
    rlLeftArrowView = null;
    rlRightArrowView.setOnClickListener(null);
    rlRightArrowView = null;
  }
}
