/*
 * Declares the views and bindable variables of the home_item_goods_categories layout and leaves
 * the setters to a generated subclass. Static inflate and bind helpers create or attach the
 * binding through ViewDataBinding, using DataBindingUtil's default component unless one is passed.
 * Callers get the icon and name views as typed fields and hand in a GoodsCategories item and a
 * click listener through the setters.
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
import com.quamemex.fq.bean.GoodsCategories;
import com.quamemex.fq.listener.OnAdapterItemClickListener;

public abstract class HomeItemGoodsCategoriesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView categoriesIcon;
    @NonNull
    public final TextView tvCategoriesName;
    /**
     * Held here so the subclass's click callback can read the current listener and item at the
     * moment the row is tapped.
     */
    @Bindable
    protected OnAdapterItemClickListener mClickListener;
    @Bindable
    protected GoodsCategories mItem;
    protected HomeItemGoodsCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView categoriesIcon, TextView tvCategoriesName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoriesIcon = categoriesIcon;
        this.tvCategoriesName = tvCategoriesName;
    }
    /**
     * HomeItemGoodsCategoriesBindingImpl stores the value, sets a dirty bit and schedules a
     * rebind.
     */
    public abstract void setClickListener(@Nullable OnAdapterItemClickListener clickListener);
    @Nullable
    public OnAdapterItemClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setItem(@Nullable GoodsCategories item);
    @Nullable
    public GoodsCategories getItem() {
        return mItem;
    }
    @NonNull
    public static HomeItemGoodsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the deprecated overloads below take one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeItemGoodsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it; attachToRoot
        // decides whether the new view is added to root.
        return ViewDataBinding.<HomeItemGoodsCategoriesBinding>inflateInternal(inflater, R.layout.home_item_goods_categories, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeItemGoodsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeItemGoodsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflated with no parent and left unattached, so the caller must add getRoot() to a
        // container itself.
        return ViewDataBinding.<HomeItemGoodsCategoriesBinding>inflateInternal(inflater, R.layout.home_item_goods_categories, null, false, bindingComponent);
    }
    @NonNull
    public static HomeItemGoodsCategoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeItemGoodsCategoriesBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Attaches to a view that is already inflated; the cast assumes the view came from
        // home_item_goods_categories.
        return (HomeItemGoodsCategoriesBinding)bind(bindingComponent, view, R.layout.home_item_goods_categories);
    }
}
