/*
 * Keeps the desp text of one item_video_version_select view in step with the CourseVersionsBean
 * given as data. setData or setVariable stores the bean, sets dirty bit 0x1 and asks for a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings takes the bits under the lock and reads
 * versionName only when bit 0x1 or 0x2 is set. It then passes that value, or null when there is no
 * bean, to TextViewBindingAdapter. The layout has no observable fields, so a change to versionName
 * inside the same bean does not refresh desp until data is set again or the binding is
 * invalidated.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Concrete binding for item_video_version_select: desp shows the row's data.versionName.
 */
public class ItemVideoVersionSelectBindingImpl extends ItemVideoVersionSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quamemex.fq.R.id.desp, 1);
    }

    public ItemVideoVersionSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the one view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemVideoVersionSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is allBg (slot 0); desp is slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.allBg.setTag(null);
        setRootTag(root);
        // Sets a full rebind pending, so desp is filled, or cleared when no data is set yet, at
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, not 0x1, and any pending data bit is dropped. This is
                // harmless because executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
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
        // Any id other than 5 is left alone and reported as not handled by returning false.
        boolean variableSet = true;
        // 5 is BR.data.
        if (5 == variableId) {
            setData((com.quamemex.fq.bean.CourseVersionsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.quamemex.fq.bean.CourseVersionsBean Data) {
        // The field is written before the dirty bit is raised, so the rebind that follows reads
        // the new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises the property change before the rebind; desp only changes when bindings next run.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setData arriving during this
            // pass raises bits again and starts another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.quamemex.fq.bean.CourseVersionsBean data = mData;
        java.lang.String dataVersionName = null;

        // 0x3 covers both bits. After construction the bits are 0x2, and 0x2 & 0x3 is 2, so the
        // text is set; after setData alone they are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.versionName
                    dataVersionName = data.versionName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.desp, dataVersionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
