/*
 * Exposes the views of fragment_base_binding_list as final typed fields: a title bar with a left
 * icon and a separate click view, a SmartRefreshLayout, a RecyclerView, a bottom FrameLayout and a
 * loading panel. A subclass constructor supplies each view once, so the references stay fixed for
 * the binding's life. Static inflate overloads create a binding by inflating the layout resource,
 * and bind overloads attach one to a view already inflated from it. The overloads without a
 * component forward to the ones that take one, passing DataBindingUtil's default component.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;

public abstract class FragmentBaseBindingListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout bottomview;

    @NonNull
    public final android.widget.ImageView leftIcon;

    @NonNull
    public final android.view.View leftIconClick;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    @NonNull
    public final android.widget.LinearLayout loading;

    @NonNull
    public final android.widget.ImageView loadingAnimation;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final android.widget.RelativeLayout titleBar;

    @NonNull
    public final android.widget.TextView titleName;

    @NonNull
    public final android.widget.TextView tvLoadingInfo;

    /**
     * _localFieldCount is the number of observable fields the subclass will track. The view
     * arguments arrive in alphabetical field order, and the subclass maps its array slots onto
     * them.
     */
    protected FragmentBaseBindingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout bottomview
        , android.widget.ImageView leftIcon
        , android.view.View leftIconClick
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.LinearLayout loading
        , android.widget.ImageView loadingAnimation
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.RelativeLayout titleBar
        , android.widget.TextView titleName
        , android.widget.TextView tvLoadingInfo
    ) {
        // The parent constructor must run before the fields are assigned. It takes the component,
        // the root and the field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomview = bottomview;
        this.leftIcon = leftIcon;
        this.leftIconClick = leftIconClick;
        this.list = list;
        this.loading = loading;
        this.loadingAnimation = loadingAnimation;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.titleName = titleName;
        this.tvLoadingInfo = tvLoadingInfo;
    }

    @NonNull
    public static FragmentBaseBindingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component was set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBaseBindingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_base_binding_list. When attachToRoot is true the inflated
        // tree is added to root, and when it is false root only supplies layout parameters.
        return ViewDataBinding.<FragmentBaseBindingListBinding>inflateInternal(inflater, R.layout.fragment_base_binding_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBaseBindingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBaseBindingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the views are neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<FragmentBaseBindingListBinding>inflateInternal(inflater, R.layout.fragment_base_binding_list, null, false, component);
    }

    /**
     * For a view that was already inflated from this layout, for example by a fragment's own
     * inflation.
     */
    public static FragmentBaseBindingListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBaseBindingListBinding bind(@NonNull View view, @Nullable Object component) {
        // bind checks the view against this layout id. The result is cast to this abstract type,
        // with the concrete subclass behind it.
        return (FragmentBaseBindingListBinding)bind(component, view, R.layout.fragment_base_binding_list);
    }
}
