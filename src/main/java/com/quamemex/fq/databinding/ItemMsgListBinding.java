/*
 * Gives typed access to the views of the item_msg_list layout and to its two bindable variables, a
 * MsgUserVo row and a MsgListAdapter.OnItemClickListener. Every static inflate or bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.item_msg_list, and the result is
 * cast to this type. The shorter overloads fill in the default binding component, a null parent or
 * no attachment. The setters are abstract, so the subclass decides how a change is marked and
 * redrawn. The getters only return the protected fields that the subclass writes.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.database.table.MsgUserVo;
import com.quamemex.fq.ui.msg.adapter.MsgListAdapter;

/**
 * ItemMsgListBindingImpl extends this class. It fills these fields from the inflated layout and
 * writes mData into the text views.
 */
public abstract class ItemMsgListBinding extends ViewDataBinding {
  @NonNull
  public final View guideCenter;

  @NonNull
  public final CardView headBg;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final CardView numBg;

  @NonNull
  public final TextView time;

  /**
   * This is the row shown by the item. It is read when bindings run and again when the root is
   * clicked, and it may be null at either time.
   */
  @Bindable
  protected MsgUserVo mData;

  /**
   * This may stay null. In that case a click on the item reaches no listener.
   */
  @Bindable
  protected MsgListAdapter.OnItemClickListener mCallback;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0. Each view arrives already found in the inflated layout.
   */
  protected ItemMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View guideCenter, CardView headBg, TextView msg, TextView name, TextView num,
      CardView numBg, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideCenter = guideCenter;
    this.headBg = headBg;
    this.msg = msg;
    this.name = name;
    this.num = num;
    this.numBg = numBg;
    this.time = time;
  }

  /**
   * The implementation marks the row dirty and requests a rebind. Assigning mData directly would
   * leave the views unchanged.
   */
  public abstract void setData(@Nullable MsgUserVo data);

  @Nullable
  public MsgUserVo getData() {
    return mData;
  }

  public abstract void setCallback(@Nullable MsgListAdapter.OnItemClickListener callback);

  @Nullable
  public MsgListAdapter.OnItemClickListener getCallback() {
    return mCallback;
  }

  /**
   * This uses the default binding component. The parent, when given, supplies layout params even
   * if attachToRoot is false.
   */
  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_msg_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_list, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent, so the item view gets no layout params from a container.
   */
  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_msg_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMsgListBinding>inflateInternal(inflater, R.layout.item_msg_list, null, false, component);
  }

  /**
   * This wraps a view already inflated from item_msg_list instead of inflating a new one.
   */
  public static ItemMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMsgListBinding)bind(component, view, R.layout.item_msg_list);
  }
}
