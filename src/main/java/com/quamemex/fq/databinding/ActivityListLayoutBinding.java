/*
 * Declares the binding for activity_list_layout: a RecyclerView and a SmartRefreshLayout, plus one
 * bindable BaseListViewModel variable whose setter a subclass provides. Callers build it through
 * the static inflate overloads, which inflate the layout and may attach it to a parent, or through
 * bind, which wraps a view already inflated from that layout. The overloads without a component
 * use DataBindingUtil's default.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.base.model.BaseListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Returned by getViewModel. It stays null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected BaseListViewModel mViewModel;

  /**
   * Receives the list and refresh views from the inflated tree. _localFieldCount goes to
   * ViewDataBinding as the number of observed local fields.
   */
  protected ActivityListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setViewModel(@Nullable BaseListViewModel viewModel);

  @Nullable
  public BaseListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the view
   * itself.
   */
  @NonNull
  public static ActivityListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListLayoutBinding>inflateInternal(inflater, R.layout.activity_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root view is not attached anywhere yet.
   */
  @NonNull
  @Deprecated
  public static ActivityListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListLayoutBinding>inflateInternal(inflater, R.layout.activity_list_layout, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from activity_list_layout.
   */
  public static ActivityListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListLayoutBinding)bind(component, view, R.layout.activity_list_layout);
  }
}
