/*
 * Exposes the eleven views of the fragment_dark_set layout as final, non-null fields and offers
 * static factories that either inflate that layout or wrap a view already inflated from it.
 * Overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to those
 * that take one, which pass R.layout.fragment_dark_set to ViewDataBinding. The layout has no
 * bindable variables; a subclass locates the views and passes them to the protected constructor.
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

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public abstract class FragmentDarkSetBinding extends ViewDataBinding {
  @NonNull
  public final View bar1;

  @NonNull
  public final View darkBg;

  @NonNull
  public final View followSystemBg;

  @NonNull
  public final ImageView imgDark;

  @NonNull
  public final ImageView imgFollowSystem;

  @NonNull
  public final ImageView imgNormal;

  @NonNull
  public final View normalBg;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDark;

  @NonNull
  public final TextView tvFollowSystem;

  @NonNull
  public final TextView tvNormal;

  /**
   * The view arguments are stored by parameter position, so a subclass must pass them in this
   * exact order.
   */
  protected FragmentDarkSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bar1, View darkBg, View followSystemBg, ImageView imgDark, ImageView imgFollowSystem,
      ImageView imgNormal, View normalBg, TitleView titleView, TextView tvDark,
      TextView tvFollowSystem, TextView tvNormal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar1 = bar1;
    this.darkBg = darkBg;
    this.followSystemBg = followSystemBg;
    this.imgDark = imgDark;
    this.imgFollowSystem = imgFollowSystem;
    this.imgNormal = imgNormal;
    this.normalBg = normalBg;
    this.titleView = titleView;
    this.tvDark = tvDark;
    this.tvFollowSystem = tvFollowSystem;
    this.tvNormal = tvNormal;
  }

  @NonNull
  public static FragmentDarkSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters for the inflated root, which is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDarkSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload yields a binding for
    // fragment_dark_set; component may be null.
    return ViewDataBinding.<FragmentDarkSetBinding>inflateInternal(inflater, R.layout.fragment_dark_set, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDarkSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDarkSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is not attached and gets no parent
    // layout parameters.
    return ViewDataBinding.<FragmentDarkSetBinding>inflateInternal(inflater, R.layout.fragment_dark_set, null, false, component);
  }

  public static FragmentDarkSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDarkSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view comes from fragment_dark_set, the layout id passed here.
    return (FragmentDarkSetBinding)bind(component, view, R.layout.fragment_dark_set);
  }
}
