/*
 * Declares the binding for activity_invite_poster, whose only exposed view is an MZBannerView. It
 * has no bindable variables, so it only gives typed access to the banner after inflation. The
 * inflate overloads build a new tree from the layout, with or without a parent; the bind overloads
 * wrap an existing tree. The overloads without a component argument pass DataBindingUtil's
 * default.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.zhouwei.mzbanner.MZBannerView;

public abstract class ActivityInvitePosterBinding extends ViewDataBinding {
  @NonNull
  public final MZBannerView mzBanner;

  /**
   * Stores the banner found in the inflated tree. The count of observed local fields is passed on
   * to ViewDataBinding.
   */
  protected ActivityInvitePosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MZBannerView mzBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mzBanner = mzBanner;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static ActivityInvitePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvitePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInvitePosterBinding>inflateInternal(inflater, R.layout.activity_invite_poster, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvitePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvitePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInvitePosterBinding>inflateInternal(inflater, R.layout.activity_invite_poster, null, false, component);
  }

  public static ActivityInvitePosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from activity_invite_poster.
   */
  @Deprecated
  public static ActivityInvitePosterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInvitePosterBinding)bind(component, view, R.layout.activity_invite_poster);
  }
}
