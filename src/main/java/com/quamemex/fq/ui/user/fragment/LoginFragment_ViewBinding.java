/*
 * Connects LoginFragment's view fields and click handling to a root view. The constructor looks up
 * each required view by id and casts it into the fragment's field where one exists. It gives
 * eleven views a debouncing click listener that forwards to onViewClicked, and keeps each of those
 * views in its own field. unbind uses those fields to detach every listener, nulls the fragment's
 * fields, and throws IllegalStateException on a second call.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.MyEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there turns a repeated unbind into an exception.
   */
  private LoginFragment target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener; this covers
   * views such as tv_register that have no field in the fragment.
   */
  private View view7f0908aa;

  private View view7f090398;

  private View view7f0903bd;

  private View view7f090375;

  private View view7f090481;

  private View view7f090901;

  private View view7f09048a;

  private View view7f0908eb;

  private View view7f0908f7;

  private View view7f090276;

  private View view7f0904b5;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The edit fields get no listener here; the fragment attaches its TextWatchers itself in
    // findView.
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", MyEditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", MyEditText.class);
    // For a view with both a field and a click handler, one lookup is cast into the field and also
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f0908aa = view;
    // The debouncing listener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eyes, "field 'eyes' and method 'onViewClicked'");
    target.eyes = Utils.castView(view, R.id.iv_eyes, "field 'eyes'", ImageView.class);
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view7f0903bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_onekey, "field 'onekeyLogin' and method 'onViewClicked'");
    target.onekeyLogin = Utils.castView(view, R.id.ll_onekey, "field 'onekeyLogin'", TextView.class);
    view7f090481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views only need the click handler, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view7f090901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    view7f09048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_people, "method 'onViewClicked'");
    view7f0908eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onViewClicked'");
    view7f0908f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onViewClicked'");
    view7f090276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    view7f0904b5 = view;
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
    LoginFragment target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled first; then each stored view loses its listener and its reference
    // here, so the fragment and the views stop referring to each other.
    target.edUserName = null;
    target.edPassword = null;
    target.tvLogin = null;
    target.eyes = null;
    target.ivPic = null;
    target.ivBack = null;
    target.onekeyLogin = null;

    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f0903bd.setOnClickListener(null);
    view7f0903bd = null;
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
    view7f090481.setOnClickListener(null);
    view7f090481 = null;
    view7f090901.setOnClickListener(null);
    view7f090901 = null;
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
    view7f0908eb.setOnClickListener(null);
    view7f0908eb = null;
    view7f0908f7.setOnClickListener(null);
    view7f0908f7 = null;
    view7f090276.setOnClickListener(null);
    view7f090276 = null;
    view7f0904b5.setOnClickListener(null);
    view7f0904b5 = null;
  }
}
