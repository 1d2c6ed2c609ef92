/*
 * Wraps the thirteen views of frag_graduation_layout, most of them EditText inputs, in public
 * typed fields, and adds static factories that inflate that layout or attach to an existing view.
 * Inflation ends in ViewDataBinding.inflateInternal with R.layout.frag_graduation_layout, and
 * binding ends in the base bind with the same id. The non-deprecated forms supply
 * DataBindingUtil.getDefaultComponent(). FragGraduationLayoutBindingImpl finds the views and
 * passes them into the protected constructor; the fields are final, so each keeps the same view
 * for the binding's lifetime.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;

public abstract class FragGraduationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dateBtn;

  @NonNull
  public final LinearLayout dateSelectLayout;

  @NonNull
  public final EditText gradCardEt;

  /**
   * gradDateEt is typed as TextView, unlike the grad fields declared as EditText, so code reading
   * or writing its text must use the TextView API.
   */
  @NonNull
  public final TextView gradDateEt;

  @NonNull
  public final EditText gradEmailEt;

  @NonNull
  public final EditText gradMechaEt;

  @NonNull
  public final EditText gradMobileEt;

  @NonNull
  public final EditText gradNameEt;

  @NonNull
  public final EditText gradPwdEt;

  @NonNull
  public final EditText gradRemarkEt;

  /**
   * modifyBtn is a TextView, so any click handling has to be set on it by the caller.
   */
  @NonNull
  public final TextView modifyBtn;

  /**
   * topLine is held only as a plain View.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView topTitle;

  /**
   * There are seven EditText parameters and three TextView parameters, and their order must match
   * the casts in the subclass constructor. Swapping gradNameEt and gradPwdEt, for example, would
   * compile but point each field at the other input.
   */
  protected FragGraduationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dateBtn, LinearLayout dateSelectLayout, EditText gradCardEt, TextView gradDateEt,
      EditText gradEmailEt, EditText gradMechaEt, EditText gradMobileEt, EditText gradNameEt,
      EditText gradPwdEt, EditText gradRemarkEt, TextView modifyBtn, View topLine,
      TextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateBtn = dateBtn;
    this.dateSelectLayout = dateSelectLayout;
    this.gradCardEt = gradCardEt;
    this.gradDateEt = gradDateEt;
    this.gradEmailEt = gradEmailEt;
    this.gradMechaEt = gradMechaEt;
    this.gradMobileEt = gradMobileEt;
    this.gradNameEt = gradNameEt;
    this.gradPwdEt = gradPwdEt;
    this.gradRemarkEt = gradRemarkEt;
    this.modifyBtn = modifyBtn;
    this.topLine = topLine;
    this.topTitle = topTitle;
  }

  @NonNull
  public static FragGraduationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the
    // result.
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
  public static FragGraduationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragGraduationLayoutBinding>inflateInternal(
        inflater, R.layout.frag_graduation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragGraduationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is unattached and has no parent layout
    // parameters.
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
  public static FragGraduationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragGraduationLayoutBinding>inflateInternal(
        inflater, R.layout.frag_graduation_layout, null, false, component);
  }

  public static FragGraduationLayoutBinding bind(@NonNull View view) {
    // The view passed in must be the root of a frag_graduation_layout that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static FragGraduationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base bind returns a binding for this layout id.
    return (FragGraduationLayoutBinding)bind(component, view, R.layout.frag_graduation_layout);
  }
}
