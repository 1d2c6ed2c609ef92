/*
 * Gives typed access to the cancel, hq and sq text views of dialog_audio_definition and the static
 * ways to get a binding for it. Each inflate and bind overload leads into ViewDataBinding, through
 * inflateInternal or the protected bind, always with R.layout.dialog_audio_definition. Where the
 * caller passes no component, the default one from DataBindingUtil is used.
 * DialogAudioDefinitionBindingImpl finds the views and passes them to the constructor. The fields
 * are final, so a binding keeps the same view references for its whole life.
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
 * Binding for R.layout.dialog_audio_definition, the audio quality sheet: the standard (sq) and high
 * (hq) options and cancel. The layout declares no variables.
 */
public abstract class DialogAudioDefinitionBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView hq;

  @NonNull
  public final TextView sq;

  /**
   * Subclasses pass views already found in the inflated tree, plus the number of observable local
   * fields the base class must watch; DialogAudioDefinitionBindingImpl passes 0.
   */
  protected DialogAudioDefinitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView hq,
      TextView sq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.hq = hq;
    this.sq = sq;
  }

  @NonNull
  public static DialogAudioDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogAudioDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAudioDefinitionBinding>inflateInternal(inflater, R.layout.dialog_audio_definition, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogAudioDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAudioDefinitionBinding>inflateInternal(inflater, R.layout.dialog_audio_definition, null, false, component);
  }

  /**
   * The view should be the root of an inflated dialog_audio_definition, because the lookup uses
   * that layout id.
   */
  public static DialogAudioDefinitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogAudioDefinitionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAudioDefinitionBinding)bind(component, view, R.layout.dialog_audio_definition);
  }
}
