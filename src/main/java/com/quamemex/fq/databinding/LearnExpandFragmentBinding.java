/*
 * Exposes the RecyclerView and SmartRefreshLayout of learn_expand_fragment as typed fields, along
 * with static inflate and bind factories. Every overload passes R.layout.learn_expand_fragment to
 * ViewDataBinding and uses DataBindingUtil's default component when none is given.
 * LearnExpandFragmentBindingImpl maps the views by id and passes them to the constructor. Setting
 * the list's adapter and layout manager, and handling refresh callbacks, are left to the owning
 * screen through these fields.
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

/**
 * Binding for R.layout.learn_expand_fragment: the expandable course list inside its refresh layout.
 * The layout declares no variables.
 */
public abstract class LearnExpandFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleLearnExpandContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The view order must match that of LearnExpandFragmentBindingImpl, which passes the
   * RecyclerView from slot 1 and the SmartRefreshLayout from slot 2, with a local field count of
   * 0.
   */
  protected LearnExpandFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleLearnExpandContent,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleLearnExpandContent = recycleLearnExpandContent;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static LearnExpandFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Usual entry from a fragment's onCreateView: pass its container and false, and let the
    // fragment manager attach the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LearnExpandFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LearnExpandFragmentBinding>inflateInternal(inflater, R.layout.learn_expand_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LearnExpandFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LearnExpandFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no layout parameters come from a container, so the caller supplies them when
    // adding the root.
    return ViewDataBinding.<LearnExpandFragmentBinding>inflateInternal(inflater, R.layout.learn_expand_fragment, null, false, component);
  }

  public static LearnExpandFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LearnExpandFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated learn_expand_fragment, because the base class looks
    // up the binding by this layout id before the cast.
    return (LearnExpandFragmentBinding)bind(component, view, R.layout.learn_expand_fragment);
  }
}
