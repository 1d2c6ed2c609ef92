/*
 * Fills the single TextView of the classify1evel_title layout with a GoodsCategories name. setData
 * stores the value, raises flag 0x1 and schedules a pass, while invalidateAll raises flag 0x2.
 * executeBindings takes and clears the flags under the lock, then rewrites the text when either
 * flag is set. Both views are found by their binding tags, since sViewsWithIds is null.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class Classify1evelTitleBindingImpl extends Classify1evelTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id entry; mapBindings locates both views through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public Classify1evelTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @Nullable View root) {
        // Two slots: 0 for the root ConstraintLayout and 1 for the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private Classify1evelTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the marker tag that mapBindings used to find this TextView.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag. executeBindings treats it like a data change, so
                // the text is reapplied from whatever mData holds.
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
        // 5 is the generated id of the "data" variable
        if (5 == variableId) {
            setData((com.quamemex.fq.bean.GoodsCategories) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell that the variable does not belong to
            // this binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.quamemex.fq.bean.GoodsCategories Data) {
        // The field is written before the flag is raised, so the scheduled pass reads the new
        // value. notifyPropertyChanged(5) then tells listeners that the data property changed.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setData arriving during the
            // pass raises the flag again, and the next pass handles it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quamemex.fq.bean.GoodsCategories data = mData;
        java.lang.String dataCategoryName = null;

        // The 0x3 mask covers both flags. After setData alone, dirtyFlags is 0x1 and 0x1 & 0x3 =
        // 0x1, so the name is read. After invalidateAll alone, 0x2 & 0x3 = 0x2, so the text is
        // refreshed as well.
        if ((dirtyFlags & 0x3L) != 0) {
                // With null data the name stays null, so the TextView ends up showing no text.
                if (data != null) {
                    // read data.categoryName
                    dataCategoryName = data.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the shown text already has the
            // same content.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
