/*
 * Exposes the views of fragment_customer_service_detail as final fields, holds one bindable
 * ConcatinfoBean, and offers static factories that inflate the layout or wrap an existing view.
 * After obtaining a binding, a caller passes the bean to setData; the concrete subclass stores it
 * in mData and, on the next binding pass, writes its fields into headbg, teacher, wxnumber and
 * wxqrcode. getData returns the last bean set, or null before any setData call.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.ConcatinfoBean;
import com.quamemex.fq.widget.NiceImageView;

public abstract class FragmentCustomerServiceDetailBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setData, which notifies property id 5 for it after each change.
   */
  @Bindable
  protected ConcatinfoBean mData;

  @NonNull
  public final TextView copywx;

  @NonNull
  public final NiceImageView headbg;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final View leftIconClick;

  @NonNull
  public final TextView savewx;

  @NonNull
  public final ConstraintLayout screenshotbg;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView wxBg;

  @NonNull
  public final TextView wxnumber;

  @NonNull
  public final ImageView wxqrcode;

  /**
   * Views are stored by parameter position, which the subclass must match when reading its binding
   * slots.
   */
  protected FragmentCustomerServiceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView copywx, NiceImageView headbg, TextView help,
      ImageView leftIcon, View leftIconClick, TextView savewx, ConstraintLayout screenshotbg,
      TextView teacher, RelativeLayout titleBar, TextView titleName, ImageView wxBg,
      TextView wxnumber, ImageView wxqrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copywx = copywx;
    this.headbg = headbg;
    this.help = help;
    this.leftIcon = leftIcon;
    this.leftIconClick = leftIconClick;
    this.savewx = savewx;
    this.screenshotbg = screenshotbg;
    this.teacher = teacher;
    this.titleBar = titleBar;
    this.titleName = titleName;
    this.wxBg = wxBg;
    this.wxnumber = wxnumber;
    this.wxqrcode = wxqrcode;
  }

  /**
   * A null bean is accepted; the subclass then passes null text and null image sources to the
   * bound views.
   */
  public abstract void setData(@Nullable ConcatinfoBean data);

  @Nullable
  public ConcatinfoBean getData() {
    return mData;
  }

  @NonNull
  public static FragmentCustomerServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters for the inflated root, which is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomerServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // mData stays null after inflation until setData is called.
    return ViewDataBinding.<FragmentCustomerServiceDetailBinding>inflateInternal(inflater, R.layout.fragment_customer_service_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomerServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is not attached and receives no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentCustomerServiceDetailBinding>inflateInternal(inflater, R.layout.fragment_customer_service_detail, null, false, component);
  }

  public static FragmentCustomerServiceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerServiceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_customer_service_detail, the layout id
    // passed here.
    return (FragmentCustomerServiceDetailBinding)bind(component, view, R.layout.fragment_customer_service_detail);
  }
}
