/*
 * Base type for the classify2_item layout. It gives typed access to a NiceImageView cover and five
 * TextViews, plus a bindable HomeCourseBean held in mData. A subclass resolves the views and
 * passes them to the protected constructor, and it must implement setData to store the bean and
 * schedule a refresh. The static inflate and bind overloads end in the library's inflateInternal
 * or bind with R.layout.classify2_item. They use DataBindingUtil's default component when none is
 * passed.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.widget.NiceImageView;

public abstract class Classify2ItemBinding extends ViewDataBinding {
  @NonNull
  public final NiceImageView ivHotSellCover;

  @NonNull
  public final TextView tvHotSellDesc;

  @NonNull
  public final TextView tvHotSellNowPrice;

  @NonNull
  public final TextView tvHotSellOldPrice;

  @NonNull
  public final TextView tvHotSellTitle;

  @NonNull
  public final TextView tvNewClassPeople;

  @Bindable
  protected HomeCourseBean mData;

  /**
   * Views are assigned by position. The five TextView arguments share a type, so a reordered call
   * still compiles but swaps which widget each field names.
   */
  protected Classify2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NiceImageView ivHotSellCover, TextView tvHotSellDesc, TextView tvHotSellNowPrice,
      TextView tvHotSellOldPrice, TextView tvHotSellTitle, TextView tvNewClassPeople) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHotSellCover = ivHotSellCover;
    this.tvHotSellDesc = tvHotSellDesc;
    this.tvHotSellNowPrice = tvHotSellNowPrice;
    this.tvHotSellOldPrice = tvHotSellOldPrice;
    this.tvHotSellTitle = tvHotSellTitle;
    this.tvNewClassPeople = tvNewClassPeople;
  }

  /**
   * Writing mData directly triggers no refresh, so callers go through this method, which the
   * concrete binding implements.
   */
  public abstract void setData(@Nullable HomeCourseBean data);

  /**
   * Returns the last bean given to setData, or null before any call.
   */
  public HomeCourseBean getData() {
    return mData;
  }

  @NonNull
  public static Classify2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to the optional parent only when attachToRoot is true, which suits adapters that
    // add the view themselves later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static Classify2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Classify2ItemBinding>inflateInternal(inflater, R.layout.classify2_item, root, attachToRoot, component);
  }

  @NonNull
  public static Classify2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static Classify2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Classify2ItemBinding>inflateInternal(inflater, R.layout.classify2_item, null, false, component);
  }

  public static Classify2ItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated classify2_item layout, such as an item view created
    // earlier.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static Classify2ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks this binding type, and the cast narrows the ViewDataBinding returned.
    return (Classify2ItemBinding)bind(component, view, R.layout.classify2_item);
  }
}
