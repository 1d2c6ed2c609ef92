/*
 * Holds the allBg and desp views of item_video_version_select plus one bindable
 * CourseVersionsBean, and offers static factories that inflate or bind that layout. setData is
 * abstract, so a concrete subclass decides how the bean reaches the views; getData returns
 * whatever was last stored in mData. Overloads without a component use DataBindingUtil's default
 * component. They forward to deprecated variants that call inflateInternal or bind with
 * R.layout.item_video_version_select.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.CourseVersionsBean;

public abstract class ItemVideoVersionSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allBg;

  @NonNull
  public final TextView desp;

  /**
   * Stays null until a subclass's setData stores a value.
   */
  @Bindable
  protected CourseVersionsBean mData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ItemVideoVersionSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout allBg, TextView desp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allBg = allBg;
    this.desp = desp;
  }

  public abstract void setData(@Nullable CourseVersionsBean data);

  @Nullable
  public CourseVersionsBean getData() {
    return mData;
  }

  @NonNull
  public static ItemVideoVersionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoVersionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoVersionSelectBinding>inflateInternal(inflater, R.layout.item_video_version_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoVersionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoVersionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated view has no parent and is not attached.
    return ViewDataBinding.<ItemVideoVersionSelectBinding>inflateInternal(inflater, R.layout.item_video_version_select, null, false, component);
  }

  public static ItemVideoVersionSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoVersionSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_video_version_select.
    return (ItemVideoVersionSelectBinding)bind(component, view, R.layout.item_video_version_select);
  }
}
