/*
 * Exposes the single konw text view of dialog_guide_practice and the static factories that produce
 * a binding for it. Inflating with a parent, inflating alone, and binding an existing view each
 * pass R.layout.dialog_guide_practice to ViewDataBinding. The caller's component is used, or
 * DataBindingUtil's default component when none is given. The concrete
 * DialogGuidePracticeBindingImpl looks up konw by id and hands it to the protected constructor.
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
 * Binding for R.layout.dialog_guide_practice, the first-practice guide with its "got it" button.
 * The layout declares no variables.
 */
public abstract class DialogGuidePracticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView konw;

  /**
   * The local field count goes to the base class unchanged; DialogGuidePracticeBindingImpl passes
   * 0 because the layout has nothing to observe.
   */
  protected DialogGuidePracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView konw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.konw = konw;
  }

  @NonNull
  public static DialogGuidePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogGuidePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parented inflate ends here, so the layout id used below decides which XML the binding
    // gets.
    return ViewDataBinding.<DialogGuidePracticeBinding>inflateInternal(inflater, R.layout.dialog_guide_practice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGuidePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogGuidePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<DialogGuidePracticeBinding>inflateInternal(inflater, R.layout.dialog_guide_practice, null, false, component);
  }

  public static DialogGuidePracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogGuidePracticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class returns a DialogGuidePracticeBinding for this layout id.
    return (DialogGuidePracticeBinding)bind(component, view, R.layout.dialog_guide_practice);
  }
}
