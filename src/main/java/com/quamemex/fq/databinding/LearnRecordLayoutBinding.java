/*
 * Gives typed access to the learning record list layout without findViewById. Every inflate and
 * bind overload ends in a ViewDataBinding call that carries R.layout.learn_record_layout. The data
 * binding runtime then builds LearnRecordLayoutBindingImpl, whose constructor passes the views it
 * looked up into the final fields of this class.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.learn_record_layout: the learning record list inside its refresh layout.
 * The layout declares no variables.
 */
public abstract class LearnRecordLayoutBinding extends ViewDataBinding {
  /**
   * Both view fields are filled from the slots that mapBindings found by id, so they cannot be
   * replaced later.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete class
   * passes 0 because the layout has no variables.
   */
  protected LearnRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * With attachToRoot true, the new tree is added to root at once; with false, root only supplies
   * layout params, and the caller adds getRoot() itself.
   */
  @NonNull
  public static LearnRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LearnRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the three-argument and four-argument forms end here, so every inflate path with a
    // parent uses this one layout id.
    return ViewDataBinding.<LearnRecordLayoutBinding>inflateInternal(inflater, R.layout.learn_record_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_width and layout_height are not turned into LayoutParams
   * until the caller adds the view to a container.
   */
  @NonNull
  public static LearnRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LearnRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LearnRecordLayoutBinding>inflateInternal(inflater, R.layout.learn_record_layout, null, false, component);
  }

  /**
   * The view must be the root of an already inflated learn_record_layout; bind reads the views
   * from that tree instead of inflating a new one.
   */
  public static LearnRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LearnRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LearnRecordLayoutBinding)bind(component, view, R.layout.learn_record_layout);
  }
}
