/*
 * Binds a list view model's refresh status, layout manager, adapter and item decoration, each held
 * in a MutableLiveData, to a SmartRefreshLayout and a RecyclerView. setViewModel, invalidateAll
 * and the LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, reads only the LiveData whose bits are set,
 * re-registers observers on the current LiveData objects and pushes the values through
 * BindingAdapters. Bits are 0x1 refresh status, 0x2 layout manager, 0x4 adapter, 0x8 item
 * decoration, 0x10 view model and 0x20 full invalidation, and each view mask joins its own bit
 * with 0x10 and 0x20.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityListLayoutBindingImpl extends ActivityListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x20, which
     * still matches every mask in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityListLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the view array mapBindings fills from root; the casts below show
        // index 0 is the SmartRefreshLayout and index 1 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots, one for each LiveData id 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
        );
        this.recyclerView.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // Forces the first pass to push values to every view, even with no view model set, in
        // which case the adapters receive null and a refresh status of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because 0x20 alone is part of all four view masks
            // (0x31, 0x32, 0x34, 0x38).
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including one from a LiveData change that no pass has applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 20 is the view model variable, the same id that setViewModel passes to
        // notifyPropertyChanged; any other id returns false so the caller learns this layout has
        // no such variable, and a value that is not a BaseListViewModel fails the cast.
        if (20 == variableId) {
            setViewModel((com.quamemex.fq.base.model.BaseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quamemex.fq.base.model.BaseListViewModel ViewModel) {
        // Bit 0x10 sits in all four masks, so a new view model, or null, makes the next pass
        // re-read and re-register all four LiveData fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each slot maps to one
        // dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8; unknown slots return false and
        // schedule nothing.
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
        // A LiveData change arrives with fieldId 0; returning true lets the base class schedule a
        // rebind, while any other fieldId is ignored.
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
        // Copying and clearing under the lock means a change that lands during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when there is no view model or no value, and safeUnbox also turns a null Integer
        // into 0.
        int viewModelRefreshStatusLiveDataGetValue = 0;
        com.quamemex.fq.base.model.BaseListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.chad.library.adapter.base.BaseQuickAdapter> viewModelLiveAdapter = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRefreshStatusLiveData = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelLiveLayoutManagerGetValue = null;
        androidx.lifecycle.MutableLiveData<androidx.recyclerview.widget.RecyclerView.LayoutManager> viewModelLiveLayoutManager = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelLiveItemDecorationGetValue = null;
        com.chad.library.adapter.base.BaseQuickAdapter viewModelLiveAdapterGetValue = null;
        androidx.lifecycle.MutableLiveData<androidx.recyclerview.widget.RecyclerView.ItemDecoration> viewModelLiveItemDecoration = null;

        // 0x3f is the union of all six bits, so no LiveData is touched when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a refresh status change sets only 0x1, and 0x1 & 0x31 is nonzero while 0x1
            // & 0x32, 0x34 and 0x38 are zero, so only this block and setRefreshStatus run.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.refreshStatusLiveData
                        viewModelRefreshStatusLiveData = viewModel.refreshStatusLiveData;
                    }
                    // Runs even when the LiveData is null, so slot 0 drops its observer on a
                    // previous view model's LiveData.
                    updateLiveDataRegistration(0, viewModelRefreshStatusLiveData);


                    if (viewModelRefreshStatusLiveData != null) {
                        // read viewModel.refreshStatusLiveData.getValue()
                        viewModelRefreshStatusLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelRefreshStatusLiveData.getValue());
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
        // When several bits are set, the RecyclerView gets its item decoration first, then its
        // adapter, then its layout manager; reordering these calls changes the order the
        // BindingAdapters see.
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
            // Receives 0 when there is no view model or the LiveData holds no value.
            com.quamemex.fq.base.tools.BindingAdapters.setRefreshStatus(this.smartRefreshLayout, viewModelRefreshStatusLiveDataGetValue);
        }
    }
}
