/*
 * Gives typed access to the title bar, its left icon and click area, the title text and the list
 * of the fragment_my_agreements layout, with no bound variables. The inflate methods build the
 * tree from that layout through ViewDataBinding helpers, and bind wraps a tree that already
 * exists. Callers then use the public view fields directly.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;

public abstract class FragmentMyAgreementsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final View leftIconClick;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleName;

  /**
   * Keeps the views handed in by the concrete subclass in final fields, so they always refer to
   * this one tree.
   */
  protected FragmentMyAgreementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, View leftIconClick, RecyclerView list, RelativeLayout titleBar,
      TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.leftIconClick = leftIconClick;
    this.list = list;
    this.titleBar = titleBar;
    this.titleName = titleName;
  }

  @NonNull
  public static FragmentMyAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is false it only supplies layout parameters.
    return ViewDataBinding.<FragmentMyAgreementsBinding>inflateInternal(inflater, R.layout.fragment_my_agreements, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAgreementsBinding>inflateInternal(inflater, R.layout.fragment_my_agreements, null, false, component);
  }

  public static FragmentMyAgreementsBinding bind(@NonNull View view) {
    // view must be the root of a fragment_my_agreements tree, or the cast in the overload below
    // fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAgreementsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyAgreementsBinding)bind(component, view, R.layout.fragment_my_agreements);
  }
}
