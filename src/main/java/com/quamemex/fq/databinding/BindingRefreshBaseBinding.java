/*
 * Gives typed access to the binding_refresh_base layout: a SmartRefreshLayout, which the subclass
 * passes in as the root, and a RecyclerView inside it. The static inflate and bind overloads route
 * to the library's inflateInternal or bind with that layout id. They use DataBindingUtil's default
 * component when the caller passes none.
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

public abstract class BindingRefreshBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Arguments are stored by position. The shown subclass passes the mapped root view as
   * refreshLayout and the view with id recyclerView as recyclerView.
   */
  protected BindingRefreshBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static BindingRefreshBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, when given, supplies layout params even if attachToRoot is false; the view is
    // added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BindingRefreshBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindingRefreshBaseBinding>inflateInternal(inflater, R.layout.binding_refresh_base, root, attachToRoot, component);
  }

  @NonNull
  public static BindingRefreshBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BindingRefreshBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindingRefreshBaseBinding>inflateInternal(inflater, R.layout.binding_refresh_base, null, false, component);
  }

  public static BindingRefreshBaseBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated binding_refresh_base layout. The default
    // component is supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BindingRefreshBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick this binding type, and the cast narrows the
    // ViewDataBinding it returns.
    return (BindingRefreshBaseBinding)bind(component, view, R.layout.binding_refresh_base);
  }
}
