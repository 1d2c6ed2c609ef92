/*
 * Declares the binding for the item_headline_list layout, which exposes no views and no variables.
 * Its static methods inflate the layout, with or without a parent, or bind an existing view. Each
 * one goes through ViewDataBinding and falls back to the default component when the caller gives
 * none.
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

public abstract class ItemHeadlineListBinding extends ViewDataBinding {
  protected ItemHeadlineListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHeadlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemHeadlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding registered for item_headline_list and casts it to this
    // type.
    return ViewDataBinding.<ItemHeadlineListBinding>inflateInternal(inflater, R.layout.item_headline_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeadlineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemHeadlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return ViewDataBinding.<ItemHeadlineListBinding>inflateInternal(inflater, R.layout.item_headline_list, null, false, component);
  }

  public static ItemHeadlineListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemHeadlineListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_headline_list, so that the lookup returns this binding type.
    return (ItemHeadlineListBinding)bind(component, view, R.layout.item_headline_list);
  }
}
