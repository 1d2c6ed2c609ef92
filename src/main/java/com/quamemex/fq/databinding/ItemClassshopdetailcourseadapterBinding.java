/*
 * Abstract binding for the item_classshopdetailcourseadapter layout. It holds three bindable
 * values, a course entry, a click listener and the row's position, whose setters the subclass
 * implements. It exposes six of the layout's views as final fields, among them a title row, a
 * nested RecyclerView and two texts. An instance comes from an inflate overload or from bind on an
 * existing root. A caller then sets data, callback and position for the row being shown.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.ui.home.adapter.ClassShopDetailCourseAdapter;

public abstract class ItemClassshopdetailcourseadapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView type;

  /**
   * Course entry shown by the row; it is null until setData is called.
   */
  @Bindable
  protected EntityShopDetailBean.CoursesBean mData;

  /**
   * Listener the subclass calls when the title row is clicked. While it is null, clicks do
   * nothing.
   */
  @Bindable
  protected ClassShopDetailCourseAdapter.OnItemClickListener mCallback;

  /**
   * Position handed back to the listener on a click. It is a plain int that reads 0 until
   * setPosition is called.
   */
  @Bindable
  protected int mPosition;

  /**
   * The order must match the subclass's slots. name and type are both TextViews, so swapping them
   * would compile but mislabel the row.
   */
  protected ItemClassshopdetailcourseadapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, View line2, RecyclerView list, TextView name,
      LinearLayout title, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.line2 = line2;
    this.list = list;
    this.name = name;
    this.title = title;
    this.type = type;
  }

  public abstract void setData(@Nullable EntityShopDetailBean.CoursesBean data);

  @Nullable
  public EntityShopDetailBean.CoursesBean getData() {
    return mData;
  }

  public abstract void setCallback(@Nullable ClassShopDetailCourseAdapter.OnItemClickListener callback);

  @Nullable
  public ClassShopDetailCourseAdapter.OnItemClickListener getCallback() {
    return mCallback;
  }

  /**
   * Takes a primitive, so a position is always present. It is only reported back on a click and is
   * never shown.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Default component. attachToRoot false leaves attaching to the RecyclerView or other parent,
   * while root still supplies layout parameters.
   */
  @NonNull
  public static ItemClassshopdetailcourseadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassshopdetailcourseadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassshopdetailcourseadapterBinding>inflateInternal(inflater, R.layout.item_classshopdetailcourseadapter, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against one.
   */
  @NonNull
  public static ItemClassshopdetailcourseadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassshopdetailcourseadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClassshopdetailcourseadapterBinding>inflateInternal(inflater, R.layout.item_classshopdetailcourseadapter, null, false, component);
  }

  public static ItemClassshopdetailcourseadapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_classshopdetailcourseadapter layout. The result
   * is cast to this type.
   */
  @Deprecated
  public static ItemClassshopdetailcourseadapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemClassshopdetailcourseadapterBinding)bind(component, view, R.layout.item_classshopdetailcourseadapter);
  }
}
