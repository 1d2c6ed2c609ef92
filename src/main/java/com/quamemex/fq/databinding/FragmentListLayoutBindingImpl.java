/*
 * Keeps a RecyclerView and a SmartRefreshLayout in step with four MutableLiveData fields of a
 * BaseListViewModel: refresh status, layout manager, adapter and item decoration. setViewModel and
 * each live-data change set dirty bits and request a rebind. executeBindings then re-reads only
 * the dirty sources, re-registers their observers and pushes the values through BindingAdapters.
 * Local field ids 0 to 3 name the observed live data and own bits 0x1 to 0x8. Bit 0x10 marks a new
 * view model and 0x20 a full invalidation.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentListLayoutBindingImpl extends FragmentListLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so mapBindings locates both views by their binding tags alone.
        sViewsWithIds = null;
    }

    public FragmentListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four observer slots, matching the local field ids used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 appears in every mask in executeBindings, so one pass reloads all four
                // properties.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted. Any other id returns false.
        if (20 == variableId) {
            setViewModel((com.quamemex.fq.base.model.BaseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.quamemex.fq.base.model.BaseListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four masks, so a new view model, or null, refreshes every
            // property and moves every observer onto the new live data.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Only a fieldId of 0,
        // meaning the whole value changed, sets that slot's dirty bit and returns true, and true
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefreshStatusLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLiveLayoutManager((androidx.lifecycle.MutableLiveData<androidx.recyclerview.widget.RecyclerView.LayoutManager>) object, fieldId);
            case 2 :
                return onChangeViewModelLiveAdapter((androidx.lifecycle.MutableLiveData<com.chad.library.adapter.base.BaseQuickAdapter>) object, fieldId);
            case 3 :
                return onChangeViewModelLiveItemDecoration((androidx.lifecycle.MutableLiveData<androidx.recyclerview.widget.RecyclerView.ItemDecoration>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefreshStatusLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRefreshStatusLiveData, int fieldId) {
        // Slot 0, the refresh status, sets bit 0x1. The next three handlers follow the same
        // pattern with 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveLayoutManager(androidx.lifecycle.MutableLiveData<androidx.recyclerview.widget.RecyclerView.LayoutManager> ViewModelLiveLayoutManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveAdapter(androidx.lifecycle.MutableLiveData<com.chad.library.adapter.base.BaseQuickAdapter> ViewModelLiveAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveItemDecoration(androidx.lifecycle.MutableLiveData<androidx.recyclerview.widget.RecyclerView.ItemDecoration> ViewModelLiveItemDecoration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes that arrive mid-pass set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.chad.library.adapter.base.BaseQuickAdapter> viewModelLiveAdapter = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRefreshStatusLiveData = null;
        int viewModelRefreshStatus = 0;
        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelLiveLayoutManagerGetValue = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelLiveItemDecorationGetValue = null;
        androidx.lifecycle.MutableLiveData<androidx.recyclerview.widget.RecyclerView.ItemDecoration> viewModelLiveItemDecoration = null;
        com.chad.library.adapter.base.BaseQuickAdapter viewModelLiveAdapterGetValue = null;
        androidx.lifecycle.MutableLiveData<androidx.recyclerview.widget.RecyclerView.LayoutManager> viewModelLiveLayoutManager = null;
        com.quamemex.fq.base.model.BaseListViewModel viewModel = mViewModel;

        // 0x3f is the union of all six bits, so when none is set nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 covers the refresh status (0x1), the view model (0x10) and full
            // invalidation (0x20). Example: refreshStatusLiveData posts a value, onFieldChange(0,
            // ..., 0) sets 0x1, and only this block and the setRefreshStatus call below run.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.refreshStatusLiveData
                        viewModelRefreshStatusLiveData = viewModel.refreshStatusLiveData;
                    }
                    // With a null argument this drops the observer in slot 0. Otherwise the slot
                    // observes the current live data, so later posts reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelRefreshStatusLiveData);


                    if (viewModelRefreshStatusLiveData != null) {
                        // read viewModel.refreshStatusLiveData.getValue()
                        viewModelRefreshStatus = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshStatusLiveData.getValue());
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.liveLayoutManager
                        viewModelLiveLayoutManager = viewModel.liveLayoutManager;
                    }
                    updateLiveDataRegistration(1, viewModelLiveLayoutManager);


                    if (viewModelLiveLayoutManager != null) {
                        // read viewModel.liveLayoutManager.getValue()
                        viewModelLiveLayoutManagerGetValue = viewModelLiveLayoutManager.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.liveAdapter
                        viewModelLiveAdapter = viewModel.liveAdapter;
                    }
                    updateLiveDataRegistration(2, viewModelLiveAdapter);


                    if (viewModelLiveAdapter != null) {
                        // read viewModel.liveAdapter.getValue()
                        viewModelLiveAdapterGetValue = viewModelLiveAdapter.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.liveItemDecoration
                        viewModelLiveItemDecoration = viewModel.liveItemDecoration;
                    }
                    updateLiveDataRegistration(3, viewModelLiveItemDecoration);


                    if (viewModelLiveItemDecoration != null) {
                        // read viewModel.liveItemDecoration.getValue()
                        viewModelLiveItemDecorationGetValue = viewModelLiveItemDecoration.getValue();
                    }
            }
        }
        // Values are applied in this order: item decoration, adapter, layout manager, refresh
        // status. Each call runs when its own bit, the view model bit or the full bit is set.
        if ((dirtyFlags & 0x38L) != 0) {
            com.quamemex.fq.base.tools.BindingAdapters.setItemDecoration(this.recyclerView, viewModelLiveItemDecorationGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.quamemex.fq.base.tools.BindingAdapters.setAdapter(this.recyclerView, viewModelLiveAdapterGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.quamemex.fq.base.tools.BindingAdapters.setLayoutManager(this.recyclerView, viewModelLiveLayoutManagerGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.quamemex.fq.base.tools.BindingAdapters.setRefreshStatus(this.smartRefreshLayout, viewModelRefreshStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshStatusLiveData
        flag 1 (0x2L): viewModel.liveLayoutManager
        flag 2 (0x4L): viewModel.liveAdapter
        flag 3 (0x8L): viewModel.liveItemDecoration
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
