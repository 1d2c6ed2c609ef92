/*
 * Provides typed, final references to ten views of fragment_base_binding: a FrameLayout, three
 * LinearLayouts, two ImageViews and four TextViews. Static factories either inflate that layout or
 * attach to an existing root. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_base_binding, and every bind overload ends in the base bind with that id. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent(). Because the class is
 * abstract, every instance these factories return is a concrete subclass that supplies the views
 * to the protected constructor.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;

public abstract class FragmentBaseBindingBinding extends ViewDataBinding {
  /**
   * contentLayout is a FrameLayout container, so content views have to be added to it by the
   * caller.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ImageView loadingAnimation;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLoadingInfo;

  @NonNull
  public final TextView tvRemark;

  /**
   * The ten views must be passed in this exact order. empty, error and loading are all
   * LinearLayout, and tvContent, tvEmpty, tvLoadingInfo and tvRemark are all TextView, so swapping
   * two views within a group compiles but misassigns them.
   */
  protected FragmentBaseBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, LinearLayout empty, LinearLayout error, ImageView ivEmpty,
      LinearLayout loading, ImageView loadingAnimation, TextView tvContent, TextView tvEmpty,
      TextView tvLoadingInfo, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.empty = empty;
    this.error = error;
    this.ivEmpty = ivEmpty;
    this.loading = loading;
    this.loadingAnimation = loadingAnimation;
    this.tvContent = tvContent;
    this.tvEmpty = tvEmpty;
    this.tvLoadingInfo = tvLoadingInfo;
    this.tvRemark = tvRemark;
  }

  @NonNull
  public static FragmentBaseBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root may be null and only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentBaseBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseBindingBinding>inflateInternal(
        inflater, R.layout.fragment_base_binding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is not attached, so the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FragmentBaseBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseBindingBinding>inflateInternal(
        inflater, R.layout.fragment_base_binding, null, false, component);
  }

  public static FragmentBaseBindingBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated fragment_base_binding layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentBaseBindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning a binding for R.layout.fragment_base_binding.
    return (FragmentBaseBindingBinding)bind(component, view, R.layout.fragment_base_binding);
  }
}
