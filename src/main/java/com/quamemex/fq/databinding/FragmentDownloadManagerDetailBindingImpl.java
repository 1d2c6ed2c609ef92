/*
 * Binds the detail screen to a DownloadManagerViewModel. It reads selectedAll, isShown, the list
 * LiveData and loadingState, and turns them into the check-all state, edit-mode visibility, save
 * visibility and the included loading state. Each source owns one bit of mDirtyFlags, set by
 * setViewmodel, invalidateAll or onFieldChange. executeBindings clears the flags under the lock
 * and recomputes only the outputs whose masks hit those bits. Invalidation, pending checks, the
 * lifecycle owner and execution are forwarded to the included loading_state binding.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.quamemex.fq.BR;
import com.quamemex.fq.R;

public class FragmentDownloadManagerDetailBindingImpl extends FragmentDownloadManagerDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: 0 is the root, 1 to 5 are views driven by the viewmodel, 6 is the included
        // layout under the root, and 7 to 11 are views known only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"loading_state"}, new int[]{6}, new int[]{R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.file_recycler, 10);
        sViewsWithIds.put(R.id.file_delete, 11);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 selectedAll, 0x2 isShown, 0x4 included binding, 0x8 list LiveData, 0x10
     * loadingState, 0x20 viewmodel, 0x40 full invalidation. The initial -1 keeps every bit set
     * until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentDownloadManagerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
        // 21 must match the id setViewmodel notifies with; any other id is left unset and false is
        // returned.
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
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this one.
        loadingStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is the slot number passed to updateRegistration or updateLiveDataRegistration
        // in executeBindings. Renumbering one means changing both places and the dirty bit the
        // handler sets.
        switch(localFieldId) {
            case 0:
                {
                    return onChangeViewmodelSelectedAll((androidx.databinding.ObservableBoolean) object, fieldId);
                }
            case 1:
                {
                    return onChangeViewmodelIsShown((androidx.databinding.ObservableBoolean) object, fieldId);
                }
            case 2:
                {
                    return onChangeLoadingStatus((com.quamemex.fq.databinding.LoadingStateBinding) object, fieldId);
                }
            case 3:
                {
                    return onChangeViewmodelDownloadResourcesInCategorys((androidx.lifecycle.LiveData<java.util.List<com.quamemex.fq.database.table.NewAliVodDownloadResource>>) object, fieldId);
                }
            case 4:
                {
                    return onChangeViewmodelLoadingState((androidx.databinding.ObservableInt) object, fieldId);
                }
        }
        return false;
    }

    private FragmentDownloadManagerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of watched slots handled in onFieldChange. Every index cast here must
        // line up with the order of the base constructor's view parameters.
        super(bindingComponent, root, 5, (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.TextView) bindings[2], (com.google.android.material.button.MaterialButton) bindings[3],
        (android.widget.TextView) bindings[11], (androidx.recyclerview.widget.RecyclerView) bindings[10], (com.quamemex.fq.databinding.LoadingStateBinding) bindings[6], (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[8]);
        this.checkAll.setTag(null);
        this.deleteBg.setTag(null);
        this.done.setTag(null);
        this.downloadMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // Starts with every output dirty, so the first pass fills all views.
        invalidateAll();
    }

    private boolean onChangeViewmodelSelectedAll(androidx.databinding.ObservableBoolean ViewmodelSelectedAll, int fieldId) {
        // Only BR._all marks the flag; any other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelIsShown(androidx.databinding.ObservableBoolean ViewmodelIsShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingStatus(com.quamemex.fq.databinding.LoadingStateBinding LoadingStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelDownloadResourcesInCategorys(androidx.lifecycle.LiveData<java.util.List<com.quamemex.fq.database.table.NewAliVodDownloadResource>> ViewmodelDownloadResourcesInCategorys, int fieldId) {
        // The LiveData slot reports through this same path, so a new list value arrives here and
        // sets 0x8.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelLoadingState(androidx.databinding.ObservableInt ViewmodelLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together lets a change during this pass queue a fresh
            // rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quamemex.fq.ui.download.viewmodel.DownloadManagerViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.util.List<com.quamemex.fq.database.table.NewAliVodDownloadResource>> viewmodelDownloadResourcesInCategorys = null;
        java.util.List<com.quamemex.fq.database.table.NewAliVodDownloadResource> viewmodelDownloadResourcesInCategorysValue = null;
        int viewmodelDownloadResourcesInCategorysValueSize = 0;
        int viewmodelLoadingStateGet = 0;
        androidx.databinding.ObservableBoolean viewmodelSelectedAll = null;
        androidx.databinding.ObservableBoolean viewmodelIsShown = null;
        boolean viewmodelIsShownGet = false;
        boolean viewmodelIsShownGetNot = false;
        boolean showSave = false;
        androidx.databinding.ObservableInt viewmodelLoadingState = null;
        boolean viewmodelSelectedAllGet = false;
        // 0x7b is every bit except 0x4, so a change reported only by the included binding skips
        // all reads and goes straight to executeBindingsOn.
        if ((dirtyFlags & 0x7bL) != 0) {
            // 0x61 is selectedAll, viewmodel or invalidation.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.selectedAll
                    viewmodelSelectedAll = viewmodel.selectedAll;
                }
                updateRegistration(0, viewmodelSelectedAll);
                if (viewmodelSelectedAll != null) {
                    // read viewmodel.selectedAll.get()
                    viewmodelSelectedAllGet = viewmodelSelectedAll.get();
                }
            }
            // 0x6a groups isShown, the list, viewmodel and invalidation, because showSave needs
            // both isShown and the list size.
            if ((dirtyFlags & 0x6aL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isShown
                    viewmodelIsShown = viewmodel.isShown;
                    // read viewmodel.downloadResourcesInCategorys
                    viewmodelDownloadResourcesInCategorys = viewmodel.getDownloadResourcesInCategorys();
                }
                updateRegistration(1, viewmodelIsShown);
                // The LiveData is observed through the lifecycle owner given to setLifecycleOwner;
                // a null LiveData drops the observer in slot 3.
                updateLiveDataRegistration(3, viewmodelDownloadResourcesInCategorys);
                if (viewmodelIsShown != null) {
                    // read viewmodel.isShown.get()
                    viewmodelIsShownGet = viewmodelIsShown.get();
                }
                if (viewmodelDownloadResourcesInCategorys != null) {
                    // read viewmodel.downloadResourcesInCategorys.getValue()
                    viewmodelDownloadResourcesInCategorysValue = viewmodelDownloadResourcesInCategorys.getValue();
                }
                // A null viewmodel, a null LiveData or a null value all give size 0.
                viewmodelDownloadResourcesInCategorysValueSize = viewmodelDownloadResourcesInCategorysValue != null ? viewmodelDownloadResourcesInCategorysValue.size() : 0;
                // Example: isShown false with 3 items gives showSave true; isShown true, or an
                // empty or missing list, gives false.
                viewmodelIsShownGetNot = !viewmodelIsShownGet;
                // save is shown only outside edit mode and when there are resources
                showSave = viewmodelIsShownGetNot & viewmodelDownloadResourcesInCategorysValueSize > 0;
            }
            // 0x70 is loadingState, viewmodel or invalidation.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.loadingState
                    viewmodelLoadingState = viewmodel.loadingState;
                }
                updateRegistration(4, viewmodelLoadingState);
                if (viewmodelLoadingState != null) {
                    // read viewmodel.loadingState.get()
                    viewmodelLoadingStateGet = viewmodelLoadingState.get();
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.quamemex.fq.base.tools.BindingAdapters.setSelect(this.checkAll, viewmodelSelectedAllGet);
        }
        // 0x62 is a subset of 0x6a, so the isShown values read above are fresh whenever this runs.
        // A list-only change (0x8) leaves these three views alone.
        if ((dirtyFlags & 0x62L) != 0) {
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.deleteBg, viewmodelIsShownGet);
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.done, viewmodelIsShownGet);
            // downloadMore gets the opposite of isShown, so it is shown exactly when deleteBg and
            // done are hidden.
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.downloadMore, viewmodelIsShownGetNot);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // With no viewmodel or no loadingState field, the state pushed is 0.
            this.loadingStatus.setState(viewmodelLoadingStateGet);
        }
        // Example: the LiveData posts an empty list, onFieldChange sets 0x8, 0x8 & 0x6a is
        // nonzero, the size becomes 0, and save is passed false.
        if ((dirtyFlags & 0x6aL) != 0) {
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.save, showSave);
        }
        // Lets the included binding apply the state set earlier in this same pass.
        executeBindingsOn(loadingStatus);
    }

}
