/*
 * Declares the binding for activity_classify1_content, a card built from a ShadowView with a title
 * and a description TextView. It carries two bindable variables, an OnAdapterItemClickListener and
 * a GoodsCategories item, whose setters a subclass implements so it can mark views for refresh.
 * The static inflate and bind overloads pass this layout id to ViewDataBinding, and the shorter
 * ones fill in DataBindingUtil's default component.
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
import com.quamemex.fq.bean.GoodsCategories;
import com.quamemex.fq.listener.OnAdapterItemClickListener;
import com.loopeer.shadow.ShadowView;

public abstract class ActivityClassify1ContentBinding extends ViewDataBinding {
  @NonNull
  public final ShadowView shadowViwe;

  @NonNull
  public final TextView tvClassify1LevelDesc;

  @NonNull
  public final TextView tvClassify1LevelTitle;

  /**
   * The getters return whatever was last set, which may be null. The subclass reads both fields
   * when it binds and when the card is clicked.
   */
  @Bindable
  protected OnAdapterItemClickListener mListener;

  @Bindable
  protected GoodsCategories mData;

  /**
   * Receives the card and its two text views from the inflated tree. _localFieldCount goes to
   * ViewDataBinding as the number of observed local fields.
   */
  protected ActivityClassify1ContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowView shadowViwe, TextView tvClassify1LevelDesc,
      TextView tvClassify1LevelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowViwe = shadowViwe;
    this.tvClassify1LevelDesc = tvClassify1LevelDesc;
    this.tvClassify1LevelTitle = tvClassify1LevelTitle;
  }

  /**
   * The subclass sets a dirty bit and requests a rebind here, so a new value reaches the views on
   * the next executeBindings.
   */
  public abstract void setListener(@Nullable OnAdapterItemClickListener listener);

  public abstract void setData(@Nullable GoodsCategories data);

  @Nullable
  public OnAdapterItemClickListener getListener() {
    return mListener;
  }

  @Nullable
  public GoodsCategories getData() {
    return mData;
  }

  @NonNull
  public static ActivityClassify1ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassify1ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassify1ContentBinding>inflateInternal(inflater, R.layout.activity_classify1_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassify1ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassify1ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassify1ContentBinding>inflateInternal(inflater, R.layout.activity_classify1_content, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from activity_classify1_content.
   */
  public static ActivityClassify1ContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassify1ContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityClassify1ContentBinding)bind(component, view, R.layout.activity_classify1_content);
  }
}
