/*
 * Declares the binding for the item_live_car layout. It exposes eight views, two of them
 * NiceImageView, plus a bindable HomeCourseBean data variable. setData is abstract, and the
 * generated subclass uses it to mark the binding dirty and request a rebind. getData hands back
 * the stored value. The static factories inflate item_live_car or bind an existing view through
 * ViewDataBinding, and use the default component when none is given.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.widget.NiceImageView;

public abstract class ItemLiveCarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buyCar;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final NiceImageView cover;

  @NonNull
  public final TextView lowPrice;

  @NonNull
  public final TextView lowstPrice;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final NiceImageView over;

  /**
   * Written only by setData in the subclass, which also notifies observers of variable id 5.
   */
  @Bindable
  protected HomeCourseBean mData;

  protected ItemLiveCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buyCar, TextView buyNow, NiceImageView cover, TextView lowPrice,
      TextView lowstPrice, TextView name, TextView oldPrice, NiceImageView over) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyCar = buyCar;
    this.buyNow = buyNow;
    this.cover = cover;
    this.lowPrice = lowPrice;
    this.lowstPrice = lowstPrice;
    this.name = name;
    this.oldPrice = oldPrice;
    this.over = over;
  }

  /**
   * The implementation stores the value and schedules a rebind, so views change on the next
   * executeBindings, not during this call.
   */
  public abstract void setData(@Nullable HomeCourseBean data);

  @Nullable
  public HomeCourseBean getData() {
    // Returns the last value given to setData, or null if none has been set.
    return mData;
  }

  @NonNull
  public static ItemLiveCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemLiveCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding registered for item_live_car and casts it to this type.
    return ViewDataBinding.<ItemLiveCarBinding>inflateInternal(inflater, R.layout.item_live_car, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemLiveCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached.
    return ViewDataBinding.<ItemLiveCarBinding>inflateInternal(inflater, R.layout.item_live_car, null, false, component);
  }

  public static ItemLiveCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemLiveCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_live_car, so that the cast to this type holds.
    return (ItemLiveCarBinding)bind(component, view, R.layout.item_live_car);
  }
}
