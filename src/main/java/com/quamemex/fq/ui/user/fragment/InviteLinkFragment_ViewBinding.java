/*
 * Connects InviteLinkFragment to its layout. The constructor looks up the pager, the dot container
 * and the centre panel into the fragment's fields, and routes clicks on the four buttons to
 * onViewClicked through DebouncingOnClickListener.doClick. unbind reverses both steps and may run
 * only once, because a second call throws.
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

public class InviteLinkFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and later uses that null to detect a repeated call.
   */
  private InviteLinkFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View rlLeftArrowView;

  private View rlRightArrowView;

  private View btnCopylinkView;

  private View btnGoWechatView;

  public InviteLinkFragment_ViewBinding(final InviteLinkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type, so the layout must contain every bound id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llVpPoint = Utils.findRequiredViewAsType(source, R.id.ll_vp_point, "field 'llVpPoint'", LinearLayout.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    // All four clicks share one local view variable; the per-button fields keep each reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_copylink, "method 'onViewClicked'");
    btnCopylinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_wechat, "method 'onViewClicked'");
    btnGoWechatView = view;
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
    InviteLinkFragment target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llVpPoint = null;
    target.rlCenter = null;

    // Removing the listeners stops later taps from reaching a fragment whose view fields are
    // already null.
    btnCopylinkView.setOnClickListener(null);
    btnCopylinkView = null;
    btnGoWechatView.setOnClickListener(null);
    btnGoWechatView = null;
    rlLeftArrowView.setOnClickListener(null);
    rlLeftArrowView = null;
    rlRightArrowView.setOnClickListener(null);
    rlRightArrowView = null;
  }
}
