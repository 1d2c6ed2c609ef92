/*
 * Gives typed access to the six views of layout_fragment_update: the leftIconClick image, the
 * progress bar and four text views. It also provides the static factories that create this
 * binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_fragment_update, and each bind overload ends in the base class's bind with that
 * id. The caller's component is used, or DataBindingUtil's default one.
 * LayoutFragmentUpdateBindingImpl fills the fields. Progress, version and button text are not
 * bound here; the owning screen sets them directly on these fields.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;

/**
 * Binding for R.layout.layout_fragment_update, the app update page: version, download button,
 * progress bar with its percentage, the link line and the back icon. The layout declares no
 * variables.
 */
public abstract class LayoutFragmentUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIconClick;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvBottom2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvVersion;

  /**
   * The parameter order is fixed: LayoutFragmentUpdateBindingImpl passes slots 1 to 6 in this
   * order. A type mismatch fails at the cast in that class before this constructor runs.
   */
  protected LayoutFragmentUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIconClick,
      ProgressBar progress,
      TextView tvBottom2,
      TextView tvNext,
      TextView tvProgress,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIconClick = leftIconClick;
    this.progress = progress;
    this.tvBottom2 = tvBottom2;
    this.tvNext = tvNext;
    this.tvProgress = tvProgress;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static LayoutFragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; pass attachToRoot false when the container, for example a
    // fragment's, adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutFragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parented inflates reach this line, and the layout id here decides which XML the fields
    // are read from.
    return ViewDataBinding.<LayoutFragmentUpdateBinding>inflateInternal(inflater, R.layout.layout_fragment_update, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutFragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached tree with null parent and attachToRoot false.
    return ViewDataBinding.<LayoutFragmentUpdateBinding>inflateInternal(inflater, R.layout.layout_fragment_update, null, false, component);
  }

  /**
   * The view passed in is expected to be the root of an inflated layout_fragment_update.
   */
  public static LayoutFragmentUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutFragmentUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFragmentUpdateBinding)bind(component, view, R.layout.layout_fragment_update);
  }
}
