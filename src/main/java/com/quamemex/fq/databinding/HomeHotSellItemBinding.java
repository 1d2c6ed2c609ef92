/*
 * Declares the view holder for a course item layout. It exposes seven views as final fields and
 * holds two bindable values: a HomeCourseBean and a Boolean flag. Their setters are abstract,
 * while the getters return the stored fields directly. The inflate and bind overloads resolve to
 * R.layout.home_hot_sell_item, using the default component when none is given.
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
import com.loopeer.shadow.ShadowView;

public abstract class HomeHotSellItemBinding extends ViewDataBinding {
  @NonNull
  public final NiceImageView ivHotSellCover;

  @NonNull
  public final ShadowView shadowView;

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

  /**
   * Protected so that a concrete binding can assign it. getData returns this value as it stands,
   * which may be null.
   */
  @Bindable
  protected HomeCourseBean mData;

  /**
   * A boxed Boolean, so null is a third state distinct from true and false.
   */
  @Bindable
  protected Boolean mIsHome;

  /**
   * The seven views are fixed at construction, in the order of this parameter list.
   */
  protected HomeHotSellItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NiceImageView ivHotSellCover, ShadowView shadowView, TextView tvHotSellDesc,
      TextView tvHotSellNowPrice, TextView tvHotSellOldPrice, TextView tvHotSellTitle,
      TextView tvNewClassPeople) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHotSellCover = ivHotSellCover;
    this.shadowView = shadowView;
    this.tvHotSellDesc = tvHotSellDesc;
    this.tvHotSellNowPrice = tvHotSellNowPrice;
    this.tvHotSellOldPrice = tvHotSellOldPrice;
    this.tvHotSellTitle = tvHotSellTitle;
    this.tvNewClassPeople = tvNewClassPeople;
  }

  /**
   * Abstract, so how a new value reaches the views depends on the concrete binding.
   */
  public abstract void setData(@Nullable HomeCourseBean data);

  /**
   * Returns the current field without copying it, so changes made to the bean through this
   * reference are not seen by the binding until it is rebound.
   */
  @Nullable
  public HomeCourseBean getData() {
    return mData;
  }

  /**
   * Abstract, like setData; null is allowed.
   */
  public abstract void setIsHome(@Nullable Boolean isHome);

  @Nullable
  public Boolean getIsHome() {
    return mIsHome;
  }

  @NonNull
  public static HomeHotSellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHotSellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as an Object and may be null.
    return ViewDataBinding.<HomeHotSellItemBinding>inflateInternal(inflater, R.layout.home_hot_sell_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeHotSellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHotSellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeHotSellItemBinding>inflateInternal(inflater, R.layout.home_hot_sell_item, null, false, component);
  }

  @NonNull
  public static HomeHotSellItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHotSellItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result, which holds only if the view was inflated from home_hot_sell_item.
    return (HomeHotSellItemBinding)bind(component, view, R.layout.home_hot_sell_item);
  }
}
