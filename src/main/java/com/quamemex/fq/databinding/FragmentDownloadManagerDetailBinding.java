/*
 * Declares the views of the download-manager detail layout as final fields, plus the bindable
 * viewmodel slot, and leaves setViewmodel to a subclass. Every static inflate and bind helper ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_download_manager_detail and
 * casts the result. The helpers therefore only fit that layout, and the non-deprecated ones fill
 * in the default DataBindingComponent from DataBindingUtil.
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
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDownloadManagerDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView checkAll;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout deleteBg;
    @NonNull
    public final TextView done;
    @NonNull
    public final com.google.android.material.button.MaterialButton downloadMore;
    @NonNull
    public final TextView fileDelete;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fileRecycler;
    /**
     * The included loading_state layout, held as a binding of its own rather than as a plain view.
     */
    @NonNull
    public final com.quamemex.fq.databinding.LoadingStateBinding loadingStatus;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView save;
    @NonNull
    public final TextView title;
    @Bindable
    protected com.quamemex.fq.ui.download.viewmodel.DownloadManagerViewModel mViewmodel;

    /**
     * Receives views already located by the subclass; _localFieldCount is the number of observable
     * slots that subclass watches, and the view arguments must arrive in exactly this order.
     */
    protected FragmentDownloadManagerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, ImageView checkAll, androidx.constraintlayout.widget.ConstraintLayout deleteBg, TextView done, com.google.android.material.button.MaterialButton downloadMore, TextView fileDelete, androidx.recyclerview.widget.RecyclerView fileRecycler, com.quamemex.fq.databinding.LoadingStateBinding loadingStatus, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, TextView save, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.checkAll = checkAll;
        this.deleteBg = deleteBg;
        this.done = done;
        this.downloadMore = downloadMore;
        this.fileDelete = fileDelete;
        this.fileRecycler = fileRecycler;
        this.loadingStatus = loadingStatus;
        // Registers the included binding as a child of this one, so the base class tracks it
        // together with this binding.
        setContainedBinding(this.loadingStatus);
        this.refreshLayout = refreshLayout;
        this.save = save;
        this.title = title;
    }

    @NonNull
    public static FragmentDownloadManagerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDownloadManagerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentDownloadManagerDetailBinding) (ViewDataBinding.inflateInternal(inflater, com.quamemex.fq.R.layout.fragment_download_manager_detail, root, attachToRoot, component)));
    }

    @NonNull
    public static FragmentDownloadManagerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDownloadManagerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the caller must place the returned
        // root view itself.
        return ((FragmentDownloadManagerDetailBinding) (ViewDataBinding.inflateInternal(inflater, com.quamemex.fq.R.layout.fragment_download_manager_detail, null, false, component)));
    }

    public static FragmentDownloadManagerDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDownloadManagerDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of fragment_download_manager_detail, since that layout id decides
        // which binding comes back from bind before the cast.
        return ((FragmentDownloadManagerDetailBinding) (bind(component, view, com.quamemex.fq.R.layout.fragment_download_manager_detail)));
    }

    @Nullable
    public com.quamemex.fq.ui.download.viewmodel.DownloadManagerViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Implementations store the viewmodel, mark it dirty and schedule a rebind.
     */
    public abstract void setViewmodel(@Nullable com.quamemex.fq.ui.download.viewmodel.DownloadManagerViewModel Viewmodel);
}
