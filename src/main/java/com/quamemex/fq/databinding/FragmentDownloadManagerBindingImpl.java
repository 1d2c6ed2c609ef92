/*
 * Binds the download-manager layout to a DownloadManagerViewModel. Its only data-driven output is
 * the viewmodel's loadingState value, which it pushes into the included loading_state binding.
 * setViewmodel, invalidateAll and onFieldChange each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears the flags under the lock and refreshes only what
 * those bits touch. Invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to the included binding.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.quamemex.fq.BR;
import com.quamemex.fq.R;

public class FragmentDownloadManagerBindingImpl extends FragmentDownloadManagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 is the included loading_state placed under the root, and 2
        // and 3 are the views known only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"loading_state"}, new int[]{1}, new int[]{R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rv_my_video, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 is the included binding, 0x2 viewmodel.loadingState, 0x4 a new viewmodel and 0x8
     * full invalidation. The initial -1 keeps every bit set until the constructor runs
     * invalidateAll, which leaves only 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentDownloadManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        loadingStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 21 must match the id setViewmodel notifies with; any other id returns false.
        if (21 == variableId) {
            setViewmodel((com.quamemex.fq.ui.download.viewmodel.DownloadManagerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.quamemex.fq.ui.download.viewmodel.DownloadManagerViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is the slot used with updateRegistration: 0 is the included binding, 1 is
        // viewmodel.loadingState.
        switch(localFieldId) {
            case 0:
                {
                    return onChangeLoadingStatus((com.quamemex.fq.databinding.LoadingStateBinding) object, fieldId);
                }
            case 1:
                {
                    return onChangeViewmodelLoadingState((androidx.databinding.ObservableInt) object, fieldId);
                }
        }
        return false;
    }

    private FragmentDownloadManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of watched slots; the casts reorder slots 1, 3 and 2 into the base
        // constructor's parameter order.
        super(bindingComponent, root, 2,
        (com.quamemex.fq.databinding.LoadingStateBinding) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[3], (com.quamemex.fq.widget.TitleView) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeLoadingStatus(com.quamemex.fq.databinding.LoadingStateBinding LoadingStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelLoadingState(androidx.databinding.ObservableInt ViewmodelLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a change arriving during this pass queues a
        // fresh rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quamemex.fq.ui.download.viewmodel.DownloadManagerViewModel viewmodel = mViewmodel;
        int viewmodelLoadingStateGet = 0;
        androidx.databinding.ObservableInt viewmodelLoadingState = null;
        // 0xe is loadingState, viewmodel or invalidation, so a 0x1 change alone skips this block.
        // Example: setViewmodel sets 0x4, 0x4 & 0xe is nonzero, so loadingState is read again.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewmodel != null) {
                // read viewmodel.loadingState
                viewmodelLoadingState = viewmodel.loadingState;
            }
            // Moves slot 1's listener to the current ObservableInt, or drops it when that is null,
            // so later set() calls reach onFieldChange case 1.
            updateRegistration(1, viewmodelLoadingState);
            if (viewmodelLoadingState != null) {
                // read viewmodel.loadingState.get()
                viewmodelLoadingStateGet = viewmodelLoadingState.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no viewmodel or no loadingState field, state 0 is pushed.
            this.loadingStatus.setState(viewmodelLoadingStateGet);
        }
        // Lets the included binding apply the state just set, within this same pass.
        executeBindingsOn(loadingStatus);
    }

}
