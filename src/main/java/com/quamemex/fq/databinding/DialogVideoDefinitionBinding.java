/*
 * Gives typed access to the eight views of dialog_video_definition and to one bindable String,
 * mDefaultDefinition. The string is read through getDefaultDefinition and written by the abstract
 * setDefaultDefinition that DialogVideoDefinitionBindingImpl implements. The static inflate and
 * bind overloads all end in the base inflateInternal or bind with
 * R.layout.dialog_video_definition. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent(). The subclass finds the views, passes them to the
 * protected constructor in a fixed order, and owns the dirty-flag logic.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;

public abstract class DialogVideoDefinitionBinding extends ViewDataBinding {
  @NonNull
  public final TextView biaoqing;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView chaoqing;

  @NonNull
  public final TextView gaoqing;

  /**
   * line, line1 and line2 are typed only as View, so callers get no widget-specific methods
   * through them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView liucahng;

  /**
   * This field stays null until setDefaultDefinition or setVariable stores a value, and the getter
   * returns it unchanged.
   */
  @Bindable
  protected String mDefaultDefinition;

  /**
   * There are five TextView and three View parameters, and their order must match the casts in the
   * subclass. Swapping two parameters of the same type, such as cancel and chaoqing, would compile
   * but bind the wrong view.
   */
  protected DialogVideoDefinitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView biaoqing, TextView cancel, TextView chaoqing, TextView gaoqing, View line,
      View line1, View line2, TextView liucahng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biaoqing = biaoqing;
    this.cancel = cancel;
    this.chaoqing = chaoqing;
    this.gaoqing = gaoqing;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.liucahng = liucahng;
  }

  /**
   * A null value is allowed. The subclass implementation only stores the value and does not
   * request a rebind.
   */
  public abstract void setDefaultDefinition(@Nullable String DefaultDefinition);

  @Nullable
  public String getDefaultDefinition() {
    // Returns the last value set, or null if nothing has been stored yet.
    return mDefaultDefinition;
  }

  @NonNull
  public static DialogVideoDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static DialogVideoDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVideoDefinitionBinding>inflateInternal(
        inflater, R.layout.dialog_video_definition, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVideoDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the resulting root has no parent layout parameters until the
    // caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static DialogVideoDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVideoDefinitionBinding>inflateInternal(
        inflater, R.layout.dialog_video_definition, null, false, component);
  }

  public static DialogVideoDefinitionBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated dialog_video_definition layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogVideoDefinitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogVideoDefinitionBinding)bind(component, view, R.layout.dialog_video_definition);
  }
}
