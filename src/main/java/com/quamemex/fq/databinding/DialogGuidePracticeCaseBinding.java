/*
 * Holds typed references to the open and close containers of dialog_guide_practice_case and the
 * button inside each. It also supplies the inflate and bind entry points that create a binding.
 * All of those entry points pass R.layout.dialog_guide_practice_case to ViewDataBinding. The
 * default component from DataBindingUtil is used unless the caller passes one.
 * DialogGuidePracticeCaseBindingImpl maps the layout's views and passes them to the constructor in
 * a fixed order. Showing or hiding the two containers is left to the code that uses this binding.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;

/**
 * Binding for R.layout.dialog_guide_practice_case, the two-step case-question guide: the "open" step
 * and the "close" step, each with its own button. The layout declares no variables.
 */
public abstract class DialogGuidePracticeCaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout close;

  @NonNull
  public final TextView konwClose;

  @NonNull
  public final TextView konwOpen;

  @NonNull
  public final ConstraintLayout open;

  /**
   * The argument order here must match the order in which DialogGuidePracticeCaseBindingImpl
   * passes its mapped views: close, konwClose, konwOpen, open.
   */
  protected DialogGuidePracticeCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout close,
      TextView konwClose,
      TextView konwOpen,
      ConstraintLayout open) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.konwClose = konwClose;
    this.konwOpen = konwOpen;
    this.open = open;
  }

  @NonNull
  public static DialogGuidePracticeCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogGuidePracticeCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the parented inflate calls; root may be null when attachToRoot is false.
    return ViewDataBinding.<DialogGuidePracticeCaseBinding>inflateInternal(inflater, R.layout.dialog_guide_practice_case, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGuidePracticeCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogGuidePracticeCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate: no layout parameters come from a container, so those the XML root
    // declares for a parent are not applied.
    return ViewDataBinding.<DialogGuidePracticeCaseBinding>inflateInternal(inflater, R.layout.dialog_guide_practice_case, null, false, component);
  }

  public static DialogGuidePracticeCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogGuidePracticeCaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view and casts the result, so the view must come from
    // dialog_guide_practice_case.
    return (DialogGuidePracticeCaseBinding)bind(component, view, R.layout.dialog_guide_practice_case);
  }
}
