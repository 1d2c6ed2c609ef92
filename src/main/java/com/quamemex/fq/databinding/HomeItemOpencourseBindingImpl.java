/*
 * Shows a HomeCourseBean as an open-course row: its course name, its description and its cover
 * image. setItemData and invalidateAll mark bits in mDirtyFlags (0x1 for a new item, 0x2 for a
 * full refresh) and request a rebind. executeBindings snapshots and clears those bits, reads the
 * three properties once and writes them to the views. Any set bit redraws all three views.
 */
package com.quamemex.fq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeItemOpencourseBindingImpl extends HomeItemOpencourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HomeItemOpencourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, image at 1, title at 2, description at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeItemOpencourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.quamemex.fq.widget.NiceImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.desp.setTag(null);
        this.ivPic.setTag(null);
        this.parent.setTag(null);
        this.tvNewClassTitle.setTag(null);
        setRootTag(root);
        // The first full bind runs with no item, so both texts and the image URL start out null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, because a full refresh already covers it.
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
        boolean variableSet = true;
        // Only id 13 is accepted, matching the id that setItemData notifies. Other ids return
        // false.
        if (13 == variableId) {
            setItemData((com.quamemex.fq.bean.HomeCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.quamemex.fq.bean.HomeCourseBean ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a setter racing with binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDatadespString = null;
        com.quamemex.fq.bean.HomeCourseBean itemData = mItemData;
        java.lang.String itemDataCoverUrl = null;
        java.lang.String itemDataCourseName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three values null, and those nulls are written to the
                // views as is.
                if (itemData != null) {
                    // read itemData.courseName
                    itemDataCourseName = itemData.getCourseName();
                    // read itemData.desp
                    itemDatadespString = itemData.getDesp();
                    // read itemData.coverUrl
                    itemDataCoverUrl = itemData.getCoverUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desp, itemDatadespString);
            com.quamemex.fq.ui.base.ImageAdapter.loadImage(this.ivPic, itemDataCoverUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewClassTitle, itemDataCourseName);
        }
    }
    /**
     * Every bit starts set, but invalidateAll in the constructor replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
