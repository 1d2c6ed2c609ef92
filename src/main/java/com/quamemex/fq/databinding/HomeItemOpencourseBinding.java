/*
 * Abstract binding for the home_item_opencourse layout: it exposes four views as final fields and
 * holds a HomeCourseBean item, whose setter the subclass implements. An inflate overload creates
 * the views and binding together, while bind wraps a root view that is already inflated. After
 * that, setItemData drives the subclass's refresh.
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
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.widget.NiceImageView;

public abstract class HomeItemOpencourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView desp;

  @NonNull
  public final NiceImageView ivPic;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvNewClassTitle;

  /**
   * Item last passed to setItemData, possibly null. The subclass writes it, and getItemData reads
   * it back unchanged.
   */
  @Bindable
  protected HomeCourseBean mItemData;

  /**
   * The parameter order must match the subclass's slot unpacking. desp and tvNewClassTitle are
   * both TextViews, so swapping them would compile silently.
   */
  protected HomeItemOpencourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desp, NiceImageView ivPic, ConstraintLayout parent, TextView tvNewClassTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desp = desp;
    this.ivPic = ivPic;
    this.parent = parent;
    this.tvNewClassTitle = tvNewClassTitle;
  }

  public abstract void setItemData(@Nullable HomeCourseBean itemData);

  @Nullable
  public HomeCourseBean getItemData() {
    return mItemData;
  }

  /**
   * Default component. attachToRoot false leaves attaching to a parent such as a RecyclerView,
   * while root still supplies layout parameters.
   */
  @NonNull
  public static HomeItemOpencourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemOpencourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemOpencourseBinding>inflateInternal(inflater, R.layout.home_item_opencourse, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout root's own layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static HomeItemOpencourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemOpencourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemOpencourseBinding>inflateInternal(inflater, R.layout.home_item_opencourse, null, false, component);
  }

  public static HomeItemOpencourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated home_item_opencourse layout. The result is cast to
   * this type.
   */
  @Deprecated
  public static HomeItemOpencourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemOpencourseBinding)bind(component, view, R.layout.home_item_opencourse);
  }
}
