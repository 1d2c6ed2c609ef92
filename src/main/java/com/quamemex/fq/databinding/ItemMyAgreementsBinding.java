/*
 * Gives typed access to the views of the item_my_agreements layout and to two bindable variables,
 * a String index and an AgreementBean.Agreement. Every static factory funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.item_my_agreements, using either the
 * default binding component or the one passed in. The setters are abstract, so the subclass
 * chooses which views each variable refreshes. The getters only return the stored fields.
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
import com.quamemex.fq.bean.AgreementBean;

public abstract class ItemMyAgreementsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ic;

  /**
   * The subclass writes this view from the agreement's name.
   */
  @NonNull
  public final TextView name;

  /**
   * This view is exposed for direct use, and no binding expression in ItemMyAgreementsBindingImpl
   * writes to it.
   */
  @NonNull
  public final TextView riqi;

  /**
   * The subclass writes this view from the agreement's creation time, formatted as text.
   */
  @NonNull
  public final TextView time;

  /**
   * setDataindex stores this value, but none of this layout's bindings read it.
   */
  @Bindable
  protected String mDataindex;

  /**
   * This may be null. The subclass then writes null as the name and formats a time of 0.
   */
  @Bindable
  protected AgreementBean.Agreement mData;

  /**
   * The subclass passes the views it found, together with 0 as the count of watched observable
   * fields.
   */
  protected ItemMyAgreementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ic, TextView name, TextView riqi, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ic = ic;
    this.name = name;
    this.riqi = riqi;
    this.time = time;
  }

  /**
   * The implementation only stores the value, so changing it never redraws a view.
   */
  public abstract void setDataindex(@Nullable String dataindex);

  @Nullable
  public String getDataindex() {
    return mDataindex;
  }

  /**
   * The implementation marks the data dirty and requests a rebind. Writing mData directly skips
   * that refresh.
   */
  public abstract void setData(@Nullable AgreementBean.Agreement data);

  @Nullable
  public AgreementBean.Agreement getData() {
    return mData;
  }

  /**
   * This uses the default binding component. The optional parent supplies layout params even when
   * attachToRoot is false.
   */
  @NonNull
  public static ItemMyAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_my_agreements, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMyAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_agreements, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent, so the row view gets no container layout params.
   */
  @NonNull
  public static ItemMyAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_my_agreements, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMyAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyAgreementsBinding>inflateInternal(inflater, R.layout.item_my_agreements, null, false, component);
  }

  /**
   * This wraps a view already inflated from item_my_agreements instead of inflating a new one.
   */
  public static ItemMyAgreementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemMyAgreementsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyAgreementsBinding)bind(component, view, R.layout.item_my_agreements);
  }
}
