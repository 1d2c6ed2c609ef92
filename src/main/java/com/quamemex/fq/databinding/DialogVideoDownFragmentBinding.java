/*
 * Exposes typed references to the seven views of dialog_video_down_fragment, including a
 * RecyclerView and two ImageViews, and provides static factories to inflate that layout or attach
 * to an existing view. Each inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.dialog_video_down_fragment. Each bind overload funnels into the base bind with the same
 * id. The non-deprecated forms pass DataBindingUtil.getDefaultComponent().
 * DialogVideoDownFragmentBindingImpl looks up the views and supplies them to the protected
 * constructor, and it handles the dirty flag.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;

public abstract class DialogVideoDownFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView guide;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  /**
   * Nothing here sets an adapter or layout manager on rvList, so the caller must attach both
   * before any items appear.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView xiala;

  /**
   * The parameter order must match the casts in the subclass. guide, tvDesc and tvTitle are all
   * TextView, and ivClose and xiala are both ImageView, so a swap within either group compiles
   * silently.
   */
  protected DialogVideoDownFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView guide, ImageView ivClose, View line, RecyclerView rvList,
      TextView tvDesc, TextView tvTitle, ImageView xiala) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide = guide;
    this.ivClose = ivClose;
    this.line = line;
    this.rvList = rvList;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.xiala = xiala;
  }

  @NonNull
  public static DialogVideoDownFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root may be null and only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static DialogVideoDownFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVideoDownFragmentBinding>inflateInternal(
        inflater, R.layout.dialog_video_down_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVideoDownFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, and the caller is responsible for placing it in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static DialogVideoDownFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVideoDownFragmentBinding>inflateInternal(
        inflater, R.layout.dialog_video_down_fragment, null, false, component);
  }

  public static DialogVideoDownFragmentBinding bind(@NonNull View view) {
    // Binds to a view that is already the root of a dialog_video_down_fragment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogVideoDownFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogVideoDownFragmentBinding)bind(component, view, R.layout.dialog_video_down_fragment);
  }
}
