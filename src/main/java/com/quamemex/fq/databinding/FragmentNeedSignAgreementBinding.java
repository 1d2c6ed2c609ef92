/*
 * Gives typed access to the views of the fragment_need_sign_agreement layout: a title bar with its
 * left icon and click area, a list, and several text, image and layout views. It has no bound
 * variables. inflate builds the tree from the layout through ViewDataBinding helpers, and bind
 * wraps one that already exists. Callers fill and wire the views themselves through the public
 * fields.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;

public abstract class FragmentNeedSignAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView customerservice;

  @NonNull
  public final LinearLayout customerservicell;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final View leftIconClick;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView signNameBtn;

  @NonNull
  public final TextView timer;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleName;

  /**
   * Keeps each view found by the concrete subclass in a final field. Arguments are matched by
   * position, so their order must match the subclass call.
   */
  protected FragmentNeedSignAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView customerservice, LinearLayout customerservicell,
      ImageView ivPic, ImageView leftIcon, View leftIconClick, RecyclerView list, TextView phone,
      TextView signNameBtn, TextView timer, RelativeLayout titleBar, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerservice = customerservice;
    this.customerservicell = customerservicell;
    this.ivPic = ivPic;
    this.leftIcon = leftIcon;
    this.leftIconClick = leftIconClick;
    this.list = list;
    this.phone = phone;
    this.signNameBtn = signNameBtn;
    this.timer = timer;
    this.titleBar = titleBar;
    this.titleName = titleName;
  }

  @NonNull
  public static FragmentNeedSignAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNeedSignAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is false it only supplies layout parameters.
    return ViewDataBinding.<FragmentNeedSignAgreementBinding>inflateInternal(inflater, R.layout.fragment_need_sign_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNeedSignAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNeedSignAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNeedSignAgreementBinding>inflateInternal(inflater, R.layout.fragment_need_sign_agreement, null, false, component);
  }

  public static FragmentNeedSignAgreementBinding bind(@NonNull View view) {
    // view must be the root of a fragment_need_sign_agreement tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNeedSignAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by this layout id, so the cast holds only for a tree of
    // this layout.
    return (FragmentNeedSignAgreementBinding)bind(component, view, R.layout.fragment_need_sign_agreement);
  }
}
