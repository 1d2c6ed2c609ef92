/*
 * Exposes the donow card of the item_customer_servicelist layout and one bindable value, a
 * GroupLearnBean kept in mData. The subclass implements setData to store the bean and schedule a
 * rebind, and getData reads the field back. The static inflate and bind methods create a binding
 * for that layout or attach one to an existing view. The forms without a component supply
 * DataBindingUtil's default.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.GroupLearnBean;

@SuppressWarnings("unchecked")
public abstract class ItemCustomerServicelistBinding extends ViewDataBinding {
  /**
   * Read by the subclass on each rebind to fill the category text. Only setData should write it,
   * so the change is flagged.
   */
  @Bindable
  protected GroupLearnBean mData;

  /**
   * The only view exposed publicly; the root and the bound text view stay private to the subclass.
   */
  @NonNull
  public final CardView donow;

  protected ItemCustomerServicelistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView donow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.donow = donow;
  }

  /**
   * Abstract so the implementation can mark its dirty flag and request a rebind whenever the value
   * changes.
   */
  public abstract void setData(@Nullable GroupLearnBean data);

  @Nullable
  public GroupLearnBean getData() {
    return mData;
  }

  @NonNull
  public static ItemCustomerServicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both inflate paths share one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCustomerServicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomerServicelistBinding>inflateInternal(inflater, R.layout.item_customer_servicelist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomerServicelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCustomerServicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCustomerServicelistBinding>inflateInternal(inflater, R.layout.item_customer_servicelist, null, false, component);
  }

  public static ItemCustomerServicelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomerServicelistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_customer_servicelist.
    return (ItemCustomerServicelistBinding)bind(component, view, R.layout.item_customer_servicelist);
  }
}
