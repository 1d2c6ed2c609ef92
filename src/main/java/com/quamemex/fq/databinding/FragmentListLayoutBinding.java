/*
 * Binds a list layout built from a SmartRefreshLayout and a RecyclerView to a BaseListViewModel.
 * The inflate overloads build the tree from R.layout.fragment_list_layout, with or without a
 * parent, and bind wraps a tree already inflated from it. Overloads without a component pass
 * DataBindingUtil's default one. The subclass implements setViewModel and watches the view model's
 * live data.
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

public abstract class FragmentListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @Bindable
  protected BaseListViewModel mViewModel;

  protected FragmentListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * The view model drives the list. The subclass reads the layout manager, adapter, item
   * decoration and refresh status from it.
   */
  public abstract void setViewModel(@Nullable BaseListViewModel ViewModel);

  @Nullable
  public BaseListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree is not added
    // to it.
    return ViewDataBinding.<FragmentListLayoutBinding>inflateInternal(inflater, R.layout.fragment_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must place the returned root view into a container.
    return ViewDataBinding.<FragmentListLayoutBinding>inflateInternal(inflater, R.layout.fragment_list_layout, null, false, component);
  }

  public static FragmentListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base bind.
    return (FragmentListLayoutBinding)bind(component, view, R.layout.fragment_list_layout);
  }
}
