/*
 * Exposes the views of fragment_base_layout: a FrameLayout and three ViewStubs wrapped in
 * ViewStubProxy, for the empty, error and loading views. It also declares a BaseCommViewModel
 * variable. Each proxy lets callers inflate its stub later and reach the resulting view and its
 * binding. The variable's setter is abstract and implemented by the subclass, while getBaseVm
 * reads the field that setter stores. Static inflate and bind overloads build the binding from the
 * layout resource, and the overloads without a component pass DataBindingUtil's default component.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;

public abstract class FragmentBaseLayoutBinding extends ViewDataBinding {

    /**
     * A proxy rather than a view: it holds the stub until the stub inflates, then gives access to
     * the inflated view.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy emptyViewStub;

    @NonNull
    public final androidx.databinding.ViewStubProxy errorViewSub;

    @NonNull
    public final android.widget.FrameLayout frameLayout;

    @NonNull
    public final androidx.databinding.ViewStubProxy loadingViewStubNew;

    @Bindable
    protected com.quamemex.fq.base.model.BaseCommViewModel mBaseVm;

    /**
     * The constructor receives the proxies already built around their ViewStubs, plus the frame
     * layout.
     */
    protected FragmentBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.databinding.ViewStubProxy emptyViewStub
        , androidx.databinding.ViewStubProxy errorViewSub
        , android.widget.FrameLayout frameLayout
        , androidx.databinding.ViewStubProxy loadingViewStubNew
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyViewStub = emptyViewStub;
        this.errorViewSub = errorViewSub;
        this.frameLayout = frameLayout;
        this.loadingViewStubNew = loadingViewStubNew;
    }

//getters and abstract setters
    public abstract void setBaseVm(@Nullable com.quamemex.fq.base.model.BaseCommViewModel BaseVm);

    /**
     * Returns whatever the setter last stored, or null if it was never called.
     */
    @Nullable
    public com.quamemex.fq.base.model.BaseCommViewModel getBaseVm() {
        return mBaseVm;
    }

    @NonNull
    public static FragmentBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_base_layout. attachToRoot decides whether the tree is added
        // to root or only takes its layout parameters.
        return ViewDataBinding.<FragmentBaseLayoutBinding>inflateInternal(inflater, R.layout.fragment_base_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the views are neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<FragmentBaseLayoutBinding>inflateInternal(inflater, R.layout.fragment_base_layout, null, false, component);
    }

    public static FragmentBaseLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_base_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds against this layout id and casts the result to the abstract type.
        return (FragmentBaseLayoutBinding)bind(component, view, R.layout.fragment_base_layout);
    }
}
