/*
 * Gives typed access to the views of the item_nned_sign layout and to two bindable variables, a
 * String index and an AgreementBean.Agreement. All static inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or bind with R.layout.item_nned_sign. The shorter overloads
 * supply the default binding component and no parent. The setters are abstract, so the subclass
 * marks each variable separately and redraws only the view that variable feeds.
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

public abstract class ItemNnedSignBinding extends ViewDataBinding {
  @NonNull
  public final TextView chakan;

  @NonNull
  public final ImageView ic;

  /**
   * This view shows mDataindex exactly as given, with no formatting.
   */
  @NonNull
  public final TextView index;

  /**
   * This view shows the agreement's name, or null when no agreement is set.
   */
  @NonNull
  public final TextView name;

  @Bindable
  protected String mDataindex;

  @Bindable
  protected AgreementBean.Agreement mData;

  /**
   * The subclass supplies the views it found and 0 as the number of watched observable fields.
   */
  protected ItemNnedSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chakan, ImageView ic, TextView index, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chakan = chakan;
    this.ic = ic;
    this.index = index;
    this.name = name;
  }

  /**
   * The implementation sets dirty bit 0x1, so only the index text is refreshed.
   */
  public abstract void setDataindex(@Nullable String dataindex);

  @Nullable
  public String getDataindex() {
    return mDataindex;
  }

  /**
   * The implementation sets dirty bit 0x2, so only the name text is refreshed.
   */
  public abstract void setData(@Nullable AgreementBean.Agreement data);

  @Nullable
  public AgreementBean.Agreement getData() {
    return mData;
  }

  /**
   * This uses the default binding component. The parent, if given, provides layout params even
   * without attaching.
   */
  @NonNull
  public static ItemNnedSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_nned_sign, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemNnedSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_nned_sign, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent and no attachment.
   */
  @NonNull
  public static ItemNnedSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_nned_sign, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemNnedSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNnedSignBinding>inflateInternal(inflater, R.layout.item_nned_sign, null, false, component);
  }

  /**
   * This wraps a view already inflated from item_nned_sign.
   */
  public static ItemNnedSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemNnedSignBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNnedSignBinding)bind(component, view, R.layout.item_nned_sign);
  }
}
