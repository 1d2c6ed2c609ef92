/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout of the live car list layout. It
 * declares no layout variables, so it only holds view references. The inflate overloads build a
 * tree from R.layout.fragment_live_car_list, with or without a parent, and bind wraps a tree
 * already inflated from it. Overloads lacking a component pass DataBindingUtil's default one.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentLiveCarListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass passes zero here because this layout observes no fields.
   */
  protected FragmentLiveCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentLiveCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and receives no child.
    return ViewDataBinding.<FragmentLiveCarListBinding>inflateInternal(inflater, R.layout.fragment_live_car_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view has no parent until the caller adds it to a container.
    return ViewDataBinding.<FragmentLiveCarListBinding>inflateInternal(inflater, R.layout.fragment_live_car_list, null, false, component);
  }

  public static FragmentLiveCarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveCarListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base bind.
    return (FragmentLiveCarListBinding)bind(component, view, R.layout.fragment_live_car_list);
  }
}
