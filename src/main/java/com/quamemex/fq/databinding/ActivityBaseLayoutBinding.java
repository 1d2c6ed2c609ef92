/*
 * Declares the binding for activity_base_layout. It exposes the page root, a title bar with left
 * and right icon and text slots and a title, a frame layout for content, and three ViewStubProxy
 * fields for empty, error and loading views that are inflated only on demand. It carries one
 * bindable variable, a BaseCommViewModel, whose setter a subclass implements. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with the same layout id, so
 * callers get a concrete instance through them.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.quamemex.fq.R;
import com.quamemex.fq.base.model.BaseCommViewModel;

public abstract class ActivityBaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy emptyViewStub;

  @NonNull
  public final ViewStubProxy errorViewSub;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ViewStubProxy loadingViewStub;

  @NonNull
  public final LinearLayout pageRoot;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  /**
   * Read by getBaseVm and written only by the subclass's setBaseVm; it is null until that setter
   * runs.
   */
  @Bindable
  protected BaseCommViewModel mBaseVm;

  /**
   * Stores the views already located in the inflated tree in the final fields. _localFieldCount is
   * handed to ViewDataBinding as the number of observed local fields.
   */
  protected ActivityBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy emptyViewStub, ViewStubProxy errorViewSub, FrameLayout frameLayout,
      ImageView leftIcon, TextView leftText, ViewStubProxy loadingViewStub, LinearLayout pageRoot,
      ImageView rightIcon, TextView rightText, RelativeLayout titleBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewStub = emptyViewStub;
    this.errorViewSub = errorViewSub;
    this.frameLayout = frameLayout;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.loadingViewStub = loadingViewStub;
    this.pageRoot = pageRoot;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  public abstract void setBaseVm(@Nullable BaseCommViewModel baseVm);

  @Nullable
  public BaseCommViewModel getBaseVm() {
    return mBaseVm;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true, the new view is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseLayoutBinding>inflateInternal(inflater, R.layout.activity_base_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view to a hierarchy
   * itself.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseLayoutBinding>inflateInternal(inflater, R.layout.activity_base_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_base_layout. The cast assumes the view came from
   * that layout.
   */
  public static ActivityBaseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseLayoutBinding)bind(component, view, R.layout.activity_base_layout);
  }
}
