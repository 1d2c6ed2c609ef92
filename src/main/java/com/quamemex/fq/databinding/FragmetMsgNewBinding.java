/*
 * Declares the typed view holder for the message list layout, exposing its RecyclerView and title
 * TextView as final fields. Inflate overloads resolve to inflateInternal with
 * R.layout.fragmet_msg_new, and bind wraps an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;

public abstract class FragmetMsgNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final TextView title;

  /**
   * Both views are assigned once here and never replaced, so callers can hold on to them for the
   * binding's lifetime.
   */
  protected FragmetMsgNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listview, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
    this.title = title;
  }

  /**
   * The view is added to root only when attachToRoot is true; otherwise root supplies only layout
   * parameters.
   */
  @NonNull
  public static FragmetMsgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmetMsgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as an Object and may be null.
    return ViewDataBinding.<FragmetMsgNewBinding>inflateInternal(inflater, R.layout.fragmet_msg_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmetMsgNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmetMsgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is detached and must be added by the caller.
    return ViewDataBinding.<FragmetMsgNewBinding>inflateInternal(inflater, R.layout.fragmet_msg_new, null, false, component);
  }

  @NonNull
  public static FragmetMsgNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmetMsgNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result, so the view must come from fragmet_msg_new for the cast to hold.
    return (FragmetMsgNewBinding)bind(component, view, R.layout.fragmet_msg_new);
  }
}
