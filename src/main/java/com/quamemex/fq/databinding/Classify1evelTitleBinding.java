/*
 * Base type for the classify1evel_title layout, which shows one GoodsCategories value held in the
 * bindable mData field. Callers get an instance through the inflate or bind overloads, which
 * resolve to the library's inflateInternal or bind with that layout id. They then hand it data
 * through setData, which subclasses implement so the change is flagged and the views refresh. No
 * view is exposed as a field; the only public state is the data.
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

import com.quamemex.fq.R;
import com.quamemex.fq.bean.GoodsCategories;

public abstract class Classify1evelTitleBinding extends ViewDataBinding {
  @Bindable
  protected GoodsCategories mData;

  protected Classify1evelTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable GoodsCategories data);

  /**
   * Returns the last value given to setData, or null before any call.
   */
  public GoodsCategories getData() {
    return mData;
  }

  @NonNull
  public static Classify1evelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to the optional parent only when attachToRoot is true; the default component is
    // supplied here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static Classify1evelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Classify1evelTitleBinding>inflateInternal(inflater, R.layout.classify1evel_title, root, attachToRoot, component);
  }

  @NonNull
  public static Classify1evelTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static Classify1evelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Classify1evelTitleBinding>inflateInternal(inflater, R.layout.classify1evel_title, null, false, component);
  }

  public static Classify1evelTitleBinding bind(@NonNull View view) {
    // The view must be the root of an inflated classify1evel_title layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static Classify1evelTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (Classify1evelTitleBinding)bind(component, view, R.layout.classify1evel_title);
  }
}
