/*
 * Exposes the one number label of testbinding_fragment as a typed field and offers the inflate and
 * bind entry points. Each of them reaches ViewDataBinding with R.layout.testbinding_fragment. The
 * runtime returns the generated subclass, which hands the mapped TextView to the protected
 * constructor.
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

import com.quamemex.fq.R;

/**
 * Binding for R.layout.testbinding_fragment, a single number label. The layout declares no variables.
 */
public abstract class TestbindingFragmentBinding extends ViewDataBinding {
  /**
   * Since the layout has no variables, any text on this label must be set directly on the view
   * rather than through the binding.
   */
  @NonNull
  public final TextView tvNumber;

  protected TestbindingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNumber) {
    // _localFieldCount counts the observable fields the binding watches; a layout without
    // variables has none to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNumber = tvNumber;
  }

  /**
   * In a fragment's onCreateView, pass the container with attachToRoot false, because the fragment
   * manager adds the returned root itself.
   */
  @NonNull
  public static TestbindingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static TestbindingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestbindingFragmentBinding>inflateInternal(inflater, R.layout.testbinding_fragment, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout size attributes stay unused until the view is added to a
   * container.
   */
  @NonNull
  public static TestbindingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static TestbindingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TestbindingFragmentBinding>inflateInternal(inflater, R.layout.testbinding_fragment, null, false, component);
  }

  /**
   * Works only on a view inflated from testbinding_fragment; it reuses that tree rather than
   * creating a new one.
   */
  public static TestbindingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static TestbindingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TestbindingFragmentBinding)bind(component, view, R.layout.testbinding_fragment);
  }
}
