/*
 * Declares typed references to the views of the item_video_down layout and two bindable variables,
 * a click callback and a VideoDownBean. It also offers static factories that inflate or bind that
 * layout. ItemVideoDownBindingImpl receives the looked-up views through the protected constructor,
 * implements setCallback and setData, and turns them into view updates; the getters here return
 * the last stored values. Each inflate overload without a component forwards to its deprecated
 * counterpart with DataBindingUtil's default component. Every inflate path ends in inflateInternal
 * with R.layout.item_video_down.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.VideoDownBean;
import com.quamemex.fq.ui.download.adapter.VideoDownDialogFragmentAdapter;

public abstract class ItemVideoDownBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allBg;

  @NonNull
  public final TextView guide;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvReady;

  @NonNull
  public final TextView tvWait;

  /**
   * The subclass reads this when a click happens, not during rebinds.
   */
  @Bindable
  protected VideoDownDialogFragmentAdapter.OnItemClickListener mCallback;

  @Bindable
  protected VideoDownBean mData;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected ItemVideoDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout allBg, TextView guide, ImageView imgDone, ImageView ivDown, TextView tvDesc,
      TextView tvError, TextView tvName, TextView tvPause, TextView tvReady, TextView tvWait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allBg = allBg;
    this.guide = guide;
    this.imgDone = imgDone;
    this.ivDown = ivDown;
    this.tvDesc = tvDesc;
    this.tvError = tvError;
    this.tvName = tvName;
    this.tvPause = tvPause;
    this.tvReady = tvReady;
    this.tvWait = tvWait;
  }

  public abstract void setCallback(@Nullable VideoDownDialogFragmentAdapter.OnItemClickListener callback);

  public abstract void setData(@Nullable VideoDownBean data);

  @Nullable
  public VideoDownBean getData() {
    return mData;
  }

  @Nullable
  public VideoDownDialogFragmentAdapter.OnItemClickListener getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemVideoDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoDownBinding>inflateInternal(inflater, R.layout.item_video_down, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated view has no parent and is not attached anywhere.
    return ViewDataBinding.<ItemVideoDownBinding>inflateInternal(inflater, R.layout.item_video_down, null, false, component);
  }

  public static ItemVideoDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoDownBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of a view already inflated from item_video_down; the cast holds only
    // for a view of that layout.
    return (ItemVideoDownBinding)bind(component, view, R.layout.item_video_down);
  }
}
