/*
 * Declares the typed view handles and the observable state field of the page state overlay, plus
 * inflate and bind entry points that all route to ViewDataBinding with R.layout.loading_state.
 * Callers write the state through setState. LoadingStateBindingImpl implements it by storing the
 * value into mState, marking it dirty and scheduling a rebind; getState only reads the stored
 * value.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;

/**
 * Binding for R.layout.loading_state, the page state overlay included by the download manager
 * layouts. Its variable state uses the page codes of the app: 1 loading, 2 content (overlay
 * hidden), 3 empty, 4 error.
 */
public abstract class LoadingStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvLoadingText;

  @Bindable
  protected int mState;

  protected LoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoading,
      TextView tvLoadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.tvLoadingText = tvLoadingText;
  }

  /**
   * Abstract so that the generated subclass can flag the change and trigger executeBindings;
   * assigning mState directly would not update the views.
   */
  public abstract void setState(int state);

  /**
   * Returns the last value given to setState, or 0 before the first call.
   */
  public int getState() {
    return mState;
  }

  /**
   * With attachToRoot true, the inflated overlay is added to root at once; with false, root only
   * lends layout params.
   */
  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingStateBinding>inflateInternal(inflater, R.layout.loading_state, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoadingStateBinding>inflateInternal(inflater, R.layout.loading_state, null, false, component);
  }

  /**
   * Use this on a view already inflated from loading_state, for example one pulled in through an
   * include, to get its binding without inflating again.
   */
  public static LoadingStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LoadingStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingStateBinding)bind(component, view, R.layout.loading_state);
  }
}
