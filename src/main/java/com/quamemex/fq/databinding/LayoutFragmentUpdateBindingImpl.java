/*
 * Finds the six id-bearing views of layout_fragment_update once and passes them to the abstract
 * base as typed fields. The layout has no variables or observables, so the dirty bits only track
 * whether a rebind is pending. invalidateAll sets the one bit 0x1 and requests a rebind.
 * executeBindings clears the bit and has nothing else to apply. setVariable accepts any id without
 * storing anything, and onFieldChange never reports a change.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for layout_fragment_update. The layout has no variables and no expressions, so there is
 * nothing to execute; every view with an id is looked up once (slot 0 is the root).
 */
public class LayoutFragmentUpdateBindingImpl extends LayoutFragmentUpdateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are array slots for mapBindings: each view with one of these ids is stored
        // at the given index, and slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quamemex.fq.R.id.left_icon_click, 1);
        sViewsWithIds.put(com.quamemex.fq.R.id.progress, 2);
        sViewsWithIds.put(com.quamemex.fq.R.id.tv_bottom2, 3);
        sViewsWithIds.put(com.quamemex.fq.R.id.tv_next, 4);
        sViewsWithIds.put(com.quamemex.fq.R.id.tv_progress, 5);
        sViewsWithIds.put(com.quamemex.fq.R.id.tv_version, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutFragmentUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 is the root plus the six ids listed in sViewsWithIds; it must be at least
        // one more than the largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fail with a ClassCastException if the layout changes the type of any mapped
        // view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's marker tag from the root; setRootTag then stores this binding on the
        // root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag exists, so any invalidation only marks one empty pass as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Pending means only that invalidateAll ran and no executeBindings has cleared the
                // flag yet.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the id and value are ignored and true is returned for
        // every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Local field count is 0, so no observable is ever registered and this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is the only effect; afterwards hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
