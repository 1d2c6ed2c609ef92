/*
 * Wires the fragment's layout to its fields and clicks. The constructor looks up each view in
 * source, fills the nine view fields, and routes clicks on eight views to onViewClicked through
 * DebouncingOnClickListener. Each clicked view is kept in its own field so unbind can detach its
 * listener. unbind reverses this work and may run only once.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.MyEditText;

public class MessageLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as released.
   */
  private MessageLoginFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View registerClickView;
  private View sureClickView;
  private View picClickView;
  private View onekeyClickView;
  private View pswClickView;
  private View backClickView;
  private View peopleClickView;
  private View privateClickView;

  /**
   * Utils.findRequiredView throws if an id is absent from source, so a layout missing any of these
   * views cannot be bound. A view that has both a field and a click handler is looked up once,
   * cast to the field's type, then given its listener.
   */
  @UiThread
  public MessageLoginFragment_ViewBinding(final MessageLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    registerClickView = view;
    // Every listener forwards the clicked view to the same onViewClicked, which tells the views
    // apart by id; the debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xieYi = Utils.findRequiredViewAsType(source, R.id.ll_xie_yi, "field 'xieYi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    picClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.onekey, "field 'onekeyLogin' and method 'onViewClicked'");
    target.onekeyLogin = Utils.castView(view, R.id.onekey, "field 'onekeyLogin'", TextView.class);
    onekeyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psw, "field 'pswLogin' and method 'onViewClicked'");
    target.pswLogin = Utils.castView(view, R.id.psw, "field 'pswLogin'", TextView.class);
    pswClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back, tv_people and tv_private get only a click listener and no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_people, "method 'onViewClicked'");
    peopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onViewClicked'");
    privateClickView = view;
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
    // target is nulled before anything else, so a second call fails the check and throws instead
    // of clearing twice.
    MessageLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the views once they are no
    // longer bound.
    target.etPhone = null;
    target.tvTitle = null;
    target.tvRegister = null;
    target.tvSure = null;
    target.xieYi = null;
    target.ivPic = null;
    target.other = null;
    target.onekeyLogin = null;
    target.pswLogin = null;

    // Each listener captures the target fragment, so removing it stops the view from holding the
    // fragment.
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    picClickView.setOnClickListener(null);
    picClickView = null;
    onekeyClickView.setOnClickListener(null);
    onekeyClickView = null;
    pswClickView.setOnClickListener(null);
    pswClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    peopleClickView.setOnClickListener(null);
    peopleClickView = null;
    privateClickView.setOnClickListener(null);
    privateClickView = null;
  }
}
