/*
 * Declares the binding for the item_flow layout, whose only view is a RadioButton exposed as
 * tvFlow. The static factories inflate the layout or bind an existing view, always through
 * ViewDataBinding, and use the default component when the caller passes none.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;

public abstract class ItemFlowBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton tvFlow;

  protected ItemFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton tvFlow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFlow = tvFlow;
  }

  @NonNull
  public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component so this overload inflates the same way as the four-argument
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding that belongs to the item_flow layout and casts it to
    // this type.
    return ViewDataBinding.<ItemFlowBinding>inflateInternal(inflater, R.layout.item_flow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a view tree.
    return ViewDataBinding.<ItemFlowBinding>inflateInternal(inflater, R.layout.item_flow, null, false, component);
  }

  public static ItemFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_flow layout, so that the matching binding is returned.
    return (ItemFlowBinding)bind(component, view, R.layout.item_flow);
  }
}
