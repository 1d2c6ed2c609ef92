/*
 * Gives typed access to the views of the fragment_msg_detail layout and holds the
 * MsgDetailViewModle bound to it. The static inflate methods build the view tree from that layout.
 * The bind methods wrap a tree that already exists. Both routes end in ViewDataBinding helpers
 * keyed by the layout id. Callers read the public view fields directly and pass the model through
 * setViewmodle, whose concrete form updates the views.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.quamemex.fq.R;
import com.quamemex.fq.ui.msg.viewmodel.MsgDetailViewModle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMsgDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allBg;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView connectState;

  @NonNull
  public final FrameLayout emojicons;

  @NonNull
  public final ImageView expression;

  @NonNull
  public final ImageView goods;

  @NonNull
  public final View guide;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final CardView inputBg;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView order;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final TextView title;

  @Bindable
  protected MsgDetailViewModle mViewmodle;

  /**
   * Takes each view already located by the concrete subclass and keeps it in a final field.
   * _localFieldCount tells the base class how many observables this binding may track.
   */
  protected FragmentMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout allBg, ImageView back, TextView connectState, FrameLayout emojicons,
      ImageView expression, ImageView goods, View guide, TextInputEditText input,
      CardView inputBg, View line, RecyclerView listView, ImageView order, ImageView photo,
      ImageView picture, SmartRefreshLayout refreshLayout, MaterialButton send, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allBg = allBg;
    this.back = back;
    this.connectState = connectState;
    this.emojicons = emojicons;
    this.expression = expression;
    this.goods = goods;
    this.guide = guide;
    this.input = input;
    this.inputBg = inputBg;
    this.line = line;
    this.listView = listView;
    this.order = order;
    this.photo = photo;
    this.picture = picture;
    this.refreshLayout = refreshLayout;
    this.send = send;
    this.title = title;
  }

  /**
   * Abstract so the concrete subclass can store the model, flag it changed and request a rebind.
   * Null is accepted and leads to null text in the bound views.
   */
  public abstract void setViewmodle(@Nullable MsgDetailViewModle viewmodle);

  @Nullable
  public MsgDetailViewModle getViewmodle() {
    // Returns the last model passed to setViewmodle, or null if none has been set yet.
    return mViewmodle;
  }

  @NonNull
  public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_msg_detail. When attachToRoot is false, root may still supply layout
    // parameters, and it may be null.
    return ViewDataBinding.<FragmentMsgDetailBinding>inflateInternal(inflater, R.layout.fragment_msg_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMsgDetailBinding>inflateInternal(inflater, R.layout.fragment_msg_detail, null, false, component);
  }

  public static FragmentMsgDetailBinding bind(@NonNull View view) {
    // Wraps an existing view tree that was inflated from fragment_msg_detail, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMsgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_msg_detail tree, because the base bind
    // looks it up by that layout id.
    return (FragmentMsgDetailBinding)bind(component, view, R.layout.fragment_msg_detail);
  }
}
